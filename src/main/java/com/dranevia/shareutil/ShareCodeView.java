/*
 * Shows a two-step product share flow built on the Umeng share library. postShare stores the
 * product details, builds a UMWeb link card and opens a first dialog whose buttons go to onClick,
 * which sends that link to the chosen platform with shareListener. The code button instead opens a
 * second dialog (popupchooseDialog1) that renders price, title, image, user name, rank and a QR
 * code of the page URL. That dialog's buttons, handled by onlickliste, capture the card view as a
 * bitmap and either share it through shareListener1 or save it to storage. Both listeners report
 * the outcome through AppShare and close their own dialog. postShare must run before any click,
 * because every handler reads the dialog, web object and fields it sets.
 */
package com.dranevia.shareutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dranevia.R;
import com.dranevia.code.EncodingHandler;
import com.dranevia.code.ToolsCode;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * Use:商品详情分享界面
 *
 */
@NBSInstrumented
public class ShareCodeView implements View.OnClickListener {
    /**
     * Hosting activity: it supplies the Context for images, toasts and preference reads, and is
     * the source passed to every ShareAction.
     */
    private Activity mActivity;
    /**
     * Built in postShare and reused by each link share in onClick, so it stays null until
     * postShare has run.
     */
    UMWeb web;//网页链接
    private UMImage img;//网页预览图
    private UMImage ShareImg;//截图分享图片
    /**
     * Link-share dialog created in postShare; shareListener, the dismiss button and the code
     * button are what close it.
     */
    Dialog dialog;//分享弹出框
    /**
     * Holds the latest card capture; each screenshot share or save replaces it.
     */
    Bitmap mBitmap =null;
    private String imgg="";//图片地址
    private String Content="";//页面标题
    private String url="";//页面链接地址
    private String title="";//内容标题
    private String jiage="";//价格
    private String mUserName="";//用户名称
    String C_name="";
    /**
     * Rank number; zero hides the sales and rank row in the card dialog, and any other value shows
     * it.
     */
    int Pm=0;
    String Sales_count="";
    /**
     * Set by saveCroppedImage to the timestamped output path, which is also reused as the
     * MediaStore title.
     */
    String  newFilePath="";//截图保存路径
    /**
     * Sent as the id query parameter of every AppShare report.
     */
    private String pageName="";//页面名称

    /**
     * Only keeps the activity; nothing is shown until postShare is called.
     */
    public ShareCodeView(Activity activity){
        this.mActivity = activity;

    }
    @SuppressLint("DefaultLocale")
    public void postShare(String imgg, String Content, String url, String title, String jiage, String C_name,int Pm,String Sales_count,String name,String pageName) {
        // Copies every argument into fields first, because popupchooseDialog1 and the share
        // listeners read them later, after this call has returned.
        try{
            this.imgg=  imgg;
            this.Content=  Content;
            this.url=  url;
            this.title=  title;
            this.jiage=  jiage;
            this.C_name=  C_name;
            this.Pm=  Pm;
            this.Sales_count=  Sales_count;
            this.mUserName=  name;
            this.pageName=  pageName;
            // The thumbnail is loaded from the imgg address, and the same UMWeb carries the url,
            // title and Content into every link share.
            img = new UMImage(mActivity, imgg);
            web = new UMWeb(url);
            web.setTitle(title);//标题
            web.setThumb(img);  //缩略图
            web.setDescription(Content);//描述

            RelativeLayout mLayout = (RelativeLayout) LayoutInflater.from(mActivity).inflate(R.layout.share_code_view, null);

            // Non-cancelable, so back and outside taps do nothing and the dialog only closes
            // through the dismiss, code or share paths.
            dialog = new AlertDialog.Builder(mActivity, R.style.ShareDialog).create();
            dialog.setCancelable(false);
            if (dialog instanceof Dialog) {
                VdsAgent.showDialog(dialog);
            } else {
                dialog.show();
            }
            // The content view is replaced only after show, because an AlertDialog installs its
            // own layout when first shown and would otherwise overwrite it.
            dialog.getWindow().setContentView(mLayout);
            mLayout.findViewById(R.id.dismiss).setOnClickListener(this);
            mLayout.findViewById(R.id.wechat).setOnClickListener(this);
            mLayout.findViewById(R.id.wechat_circle).setOnClickListener(this);
            mLayout.findViewById(R.id.qzone).setOnClickListener(this);
            mLayout.findViewById(R.id.sina).setOnClickListener(this);
            mLayout.findViewById(R.id.wechat_img).setOnClickListener(this);
            mLayout.findViewById(R.id.wechat_circle_img).setOnClickListener(this);
            mLayout.findViewById(R.id.qzone_img).setOnClickListener(this);
            mLayout.findViewById(R.id.sina_img).setOnClickListener(this);
            mLayout.findViewById(R.id.code).setOnClickListener(this);
            mLayout.findViewById(R.id.code_img).setOnClickListener(this);
            mLayout.findViewById(R.id.qq).setOnClickListener(this);
            mLayout.findViewById(R.id.qq_img).setOnClickListener(this);
        }catch (Exception e){
            e.fillInStackTrace();
        }
    }


    /**
     * These card views are assigned only in popupchooseDialog1; onlickliste and shareListener1
     * dereference them, so they depend on the code button having opened that dialog first.
     */
    private View mVi_dialogOrderView1;//弹出框视图
    private Dialog mDig_OrderDialog1;//底部弹出框
    private Window mWindow1;//弹出框位置控制
    RelativeLayout rl_dialog;//整体视图
    ImageView img_dialog;//商品图片
    ImageView off;//关闭
    TextView title_dialog;//商品标题
    TextView content_dialog;//商品内容
    TextView user_nsme_dialog;//用户名称
    TextView you_dialog;//用户名称前的 您
    TextView share_dialog;//二维码上的“下单购买，我能赚钱”
    ImageView code_dialog;//二维码
    TextView xiao_dialog;//销量
    TextView no_dialog;//排名
    LinearLayout sales_lin;//销量排名区域

    /**
     * 分享弹出框视图
     * */
    private void popupchooseDialog1() {
        // The Dialog is shown before its window content is set, then each card view is looked up
        // and filled from the fields that postShare stored.
        try {
            mVi_dialogOrderView1 = View.inflate(mActivity, R.layout.dialog_details, null);//布局

            mDig_OrderDialog1 = new Dialog(mActivity, R.style.ShareDialog);
            if (mDig_OrderDialog1 instanceof Dialog) {
                VdsAgent.showDialog(mDig_OrderDialog1);
            } else {
                mDig_OrderDialog1.show();
            }//在setContentView之前调用

            mWindow1 = mDig_OrderDialog1.getWindow();//获取window对象
            mWindow1.setContentView(mVi_dialogOrderView1);//为弹出框窗口
            mDig_OrderDialog1.setCanceledOnTouchOutside(true);//按空白处可以取消
            rl_dialog = (RelativeLayout) mVi_dialogOrderView1.findViewById(R.id.rl_dialog);//整体视图
            img_dialog = (ImageView) mVi_dialogOrderView1.findViewById(R.id.img_dialog);//商品图片
            off = (ImageView) mVi_dialogOrderView1.findViewById(R.id.off);//关闭
            title_dialog = (TextView) mVi_dialogOrderView1.findViewById(R.id.title_dialog);//商品标题
            content_dialog = (TextView) mVi_dialogOrderView1.findViewById(R.id.content_dialog);//商品内容
            user_nsme_dialog = (TextView) mVi_dialogOrderView1.findViewById(R.id.user_nsme_dialog);//用户名称
            you_dialog = (TextView) mVi_dialogOrderView1.findViewById(R.id.you_dialog);//用户名称前的 您
            share_dialog = (TextView) mVi_dialogOrderView1.findViewById(R.id.share_dialog);//二维码上的“下单购买，我能赚钱”
            code_dialog = (ImageView) mVi_dialogOrderView1.findViewById(R.id.code_dialog);//二维码
            RelativeLayout wechat = (RelativeLayout) mVi_dialogOrderView1.findViewById(R.id.wechat);//微信好友
            RelativeLayout wechat_circle = (RelativeLayout) mVi_dialogOrderView1.findViewById(R.id.wechat_circle);//微信朋友圈
            RelativeLayout save = (RelativeLayout) mVi_dialogOrderView1.findViewById(R.id.save_rl);//保存
            ImageButton wechat_img = (ImageButton) mVi_dialogOrderView1.findViewById(R.id.wechat_img);//微信好友图标
            ImageButton wechat_circle_img = (ImageButton) mVi_dialogOrderView1.findViewById(R.id.wechat_circle_img);//微信朋友圈图标
            ImageButton save_ = (ImageButton) mVi_dialogOrderView1.findViewById(R.id.save_);//保存图标
            xiao_dialog = (TextView) mVi_dialogOrderView1.findViewById(R.id.xiao_dialog);//销量
            no_dialog = (TextView) mVi_dialogOrderView1.findViewById(R.id.no_dialog);//排名
            sales_lin = (LinearLayout) mVi_dialogOrderView1.findViewById(R.id.sales_lin);//销量排名区域
            // An empty user name hides both the name and the "您" prefix. The "下单购买，我能赚钱" line
            // stays visible in both branches.
            if(mUserName.equals("")){
                you_dialog.setVisibility(View.GONE);//隐藏
                user_nsme_dialog.setVisibility(View.GONE);//隐藏
                share_dialog.setVisibility(View.VISIBLE);//显示
            }else{
                you_dialog.setVisibility(View.VISIBLE);//显示
                user_nsme_dialog.setVisibility(View.VISIBLE);//显示
                share_dialog.setVisibility(View.VISIBLE);//显示
                user_nsme_dialog.setText(mUserName);//给用户名称赋值
            }
            // With C_name "A" and Pm 3 the rank line reads "ANo.3", because no separator is
            // inserted.
            if(Pm!=0){
                no_dialog.setText(C_name+"No."+Pm);//给排名赋值
                xiao_dialog.setText("上周日本销量:"+Sales_count);//上周日本销量
                sales_lin.setVisibility(View.VISIBLE);//显示
            } else {
                sales_lin.setVisibility(View.GONE);//隐藏
            }
            off.setOnClickListener(onlickliste);//关闭事件
            wechat.setOnClickListener(onlickliste);//微信图标视图事件
            wechat_circle.setOnClickListener(onlickliste);//微信朋友圈图标视图事件
            save.setOnClickListener(onlickliste);//保存图标视图事件
            wechat_img.setOnClickListener(onlickliste);//微信图标事件
            wechat_circle_img.setOnClickListener(onlickliste);//微信朋友圈图标事件
            save_.setOnClickListener(onlickliste);//保存图标事件
            ImageManager mageMananger = new ImageManager(mActivity);//图片加载器

            // The product image loads through ImageManager, so it may arrive after the dialog is
            // already on screen.
            mageMananger.loadUrlImageto(imgg, img_dialog);//加载图片
            title_dialog.setText("￥"+jiage);//给标题赋值
            content_dialog.setText(title);//给内容赋值
            Bitmap qrCodeBitmap= null;//生成二维码
            // On WriterException the QR view is left empty, and the rest of the dialog is still
            // set up.
            try {
                qrCodeBitmap = EncodingHandler.createQRCode(url, 200);//生成二维码的地址
                code_dialog.setImageBitmap(qrCodeBitmap);//二维码图片显示
            } catch (WriterException e) {
                e.printStackTrace();
            }
            // Sets the visible close icon here, since the share handlers later swap it for the
            // touming drawable.
            off.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.share_model_close_btn));//关闭按钮图标
            mDig_OrderDialog1.setCancelable(true);//按返回键可以取消
            // A long press on the whole card hands saving to ToolsCode.saveCurrentImage instead of
            // saveCroppedImage, and returning true consumes the event.
            rl_dialog.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ToolsCode saveCode=new ToolsCode(mActivity);
                    saveCode.saveCurrentImage();//长按保存图片
                    return true;
                }
            });

        }catch (Exception e){
            e.fillInStackTrace();
        }

    }
    /**
     * Click handler for the card dialog. The share and save cases first change the close icon,
     * then capture rl_dialog, so the bitmap shows the view as it is after that change.
     */
    private View.OnClickListener onlickliste=new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            VdsAgent.onClick(this, v);
            switch (v.getId()){
                case R.id.wechat://微信好友视图
                case R.id.wechat_img://微信图标
                    off.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.touming));//透明图标
                    mBitmap = saveViewBitmap(rl_dialog);//截图
                    // A fresh UMImage wraps the capture on each share, so repeated taps never
                    // reuse an older picture.
                    ShareImg=new UMImage(mActivity, mBitmap);
                    new ShareAction(mActivity).withMedia(ShareImg)
                            .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener1).share();
                    break;
                case R.id.wechat_circle://微信朋友圈视图
                case R.id.wechat_circle_img://微信朋友圈图标
                    off.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.touming));
                    mBitmap = saveViewBitmap(rl_dialog);//截图
                    ShareImg=new UMImage(mActivity, mBitmap);
                    new ShareAction(mActivity).withMedia(ShareImg)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener1).share();
                    break;
                case R.id.save_rl://保存视图
                case R.id.save_://保存图标
                    off.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.touming));
                    mBitmap = saveViewBitmap(rl_dialog);//截图
                    // Saving needs no share callback, so no AppShare report is sent for this path.
                    saveCroppedImage(mActivity,mBitmap);//保存到指定目录
                    break;
                case R.id.off://关闭图标视图
                    mDig_OrderDialog1.dismiss();//隐藏消失
                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
    /**
     * Callback for link shares started from onClick. A result reports type "1", while an error or
     * cancel reports "2", and every outcome except onStart closes the link dialog.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            AppShare(pageName,"1");
            dialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            AppShare(pageName,"2");
            dialog.dismiss();
            Toast toast= Toast.makeText(mActivity, "失败" + throwable.getMessage(), Toast.LENGTH_LONG);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
             AppShare(pageName,"2");
            dialog.dismiss();
        }
    };
    /**
     * Callback for screenshot shares. It reports the same way as shareListener but closes the card
     * dialog instead of the link dialog.
     */
    private UMShareListener shareListener1 = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            AppShare(pageName,"1");
            mDig_OrderDialog1.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            AppShare(pageName,"2");
            mDig_OrderDialog1.dismiss();
            Toast toast= Toast.makeText(mActivity, "失败" + throwable.getMessage(), Toast.LENGTH_LONG);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            } else {
                toast.show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            AppShare(pageName,"2");
            mDig_OrderDialog1.dismiss();
        }
    };
    /**
     *
     * Use：视图的点击事件
     *
     **/
    @Override
    @Instrumented
    public void onClick(View view) {
        // Routes taps from the link dialog. Every platform case shares the same UMWeb built in
        // postShare and differs only in its SHARE_MEDIA target.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.wechat://微信
            case R.id.wechat_img://微信图标
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                break;
            case R.id.wechat_circle://微信朋友圈
            case R.id.wechat_circle_img://微信朋友圈图标
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                break;
            case R.id.qq://QQ
            case R.id.qq_img://qq图标
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener).share();
                break;
            case R.id.code://二维码
            case R.id.code_img://二维码图标
                // popupchooseDialog1 must run first, because it assigns rl_dialog; only after that
                // is the link dialog closed, leaving the card dialog on screen.
                popupchooseDialog1();//分享截图界面
                rl_dialog.setVisibility(View.VISIBLE);
                dialog.dismiss();//隐藏

                break;
            case R.id.qzone://QQ空间
            case R.id.qzone_img://QQ空间图标
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener).share();
                break;
            case R.id.dismiss:
                dialog.dismiss();
                break;
            case R.id.sina://微博
            case R.id.sina_img://微博图标
                new ShareAction(mActivity).withMedia(web)
                        .setPlatform(SHARE_MEDIA.SINA).setCallback(shareListener).share();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }



    /**
     *
     * Use:上报分享结果
     * @param id 页面名称
     * @param type 1 成功，2 失败或取消
     */
    private void AppShare(String id, String type) {
        String url="";
        // When no "domain" preference is stored a fixed host is used. Otherwise the stored value
        // is joined directly to "appapi/main/app_share", so it must end with a slash for the path
        // to join correctly.
        if (ToolSP.get(mActivity, "domain").equals("")) {
            url = "https://www.shop.example/appapi/main/app_share"+
                    "?id="+id+"&type="+type;
        } else {
            url = ToolSP.get(mActivity, "domain")+"appapi/main/app_share"+
                    "?id="+id+"&type="+type;
        }
        // Each report builds a new client and sends a GET carrying the stored auth_token header.
        OkHttpClient okHttpClient = new OkHttpClient();

        FormBody.Builder formBody = new FormBody.Builder();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .header("auth_token", ToolSP.get(mActivity, "auth_token"))
                .build();
        final Call call = okHttpClient.newCall(request);
        // The request runs asynchronously. Failures are ignored, and a response is only closed, so
        // the sharing flow never waits on or reacts to the report.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                Message msg = new Message();
                response.close();
            }

        });
    }

    /**
     *
     * Use:截图
     * @param view 视图
     * @return 图片
     */
    private Bitmap saveViewBitmap(View view){
        // The cache is built with high quality on, so the capture is taken from the view as
        // currently drawn rather than from a new layout pass.
        view.setDrawingCacheEnabled(true);       // 启用DrawingCache并创建位图
        view.buildDrawingCache(true);
        // The copy must be taken before the recycle below, because recycling frees the view's
        // cached bitmap; the drawing cache is disabled before that recycle.
        Bitmap bitmap=view.getDrawingCache();   // 创建一个DrawingCache的拷贝，因为DrawingCache得到的位图在禁用后会被回收
        // duplicateBitmap returns null when no cache could be built, and that null then flows into
        // UMImage or saveCroppedImage.
        Bitmap dup =duplicateBitmap(bitmap);
        view.setDrawingCacheEnabled(false);
        if (bitmap != null && !bitmap.isRecycled()) {       // 回收缓存位图
            bitmap.recycle();
        }

        return dup;
    }
    public static Bitmap duplicateBitmap(Bitmap bmpSrc) {
        // A null source gives a null result instead of an empty bitmap.
        if (null == bmpSrc) {
            return null;
        }
        int bmpSrcWidth = bmpSrc.getWidth();
        int bmpSrcHeight = bmpSrc.getHeight();
        // The copy always uses ARGB_8888 at the source size. For a 300×400 source that is
        // 300·400·4 = 480,000 bytes, whatever the source config was.
        Bitmap bmpDest =Bitmap.createBitmap(bmpSrcWidth,bmpSrcHeight,Bitmap.Config.ARGB_8888);
        if (null != bmpDest) {
            Canvas canvas = new Canvas(bmpDest);
            final Rect rect = new Rect(0, 0, bmpSrcWidth, bmpSrcHeight);
            // Using the same rect as source and destination copies the pixels one to one, with no
            // scaling.
            canvas.drawBitmap(bmpSrc, rect, rect, null);
        }
        return bmpDest;
    }

    /**
     * 保存截图
     */
    private void saveCroppedImage(Context context,Bitmap bmp) {
        // Creates the target folder with a single mkdir, so it relies on /sdcard itself already
        // existing.
        File file = new File("/sdcard/ytp");
        if (!file.exists())
            file.mkdir();
        File file1 = new File(("/sdcard/ytp.png").trim());
        String fileName = file1.getName();
        // The name "ytp.png" splits into "ytp" and ".png" at the last dot, giving
        // "/sdcard/ytp/ytp" plus a 14-digit yyyyMMddHHmmss stamp plus ".png". This makes each
        // second's save unique.
        String mName = fileName.substring(0, fileName.lastIndexOf("."));
        String sName = fileName.substring(fileName.lastIndexOf("."));
        Date date = new Date();
        SimpleDateFormat s = new SimpleDateFormat("yyyyMMddHHmmss");
        newFilePath = "/sdcard/ytp/" + mName + s.format(date) + sName;
        File myCaptureFile = new File(newFilePath);
        // The dialog is closed before writing; the bitmap was captured earlier, so closing it does
        // not affect the saved picture.
        mDig_OrderDialog1.dismiss();
        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            // Quality 100 is the maximum for JPEG compression, and the bytes are written under the
            // .png name built above.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            ToolsToast.showLong( "保存成功");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Also registers a copy of the written file with the system media store, using
            // newFilePath as its title. This runs even if the write above failed, in which case it
            // throws FileNotFoundException, which is caught.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),myCaptureFile.getAbsolutePath(), newFilePath, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
