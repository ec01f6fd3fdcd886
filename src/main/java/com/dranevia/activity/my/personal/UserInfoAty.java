/*
 * Shows the signed-in user's profile and edits gender, birthday and avatar, with taps that open
 * nickname, phone, address, binding and password screens or log out. Each request is an OkHttp
 * call carrying the stored auth_token header. Callbacks run off the main thread, so results reach
 * handler as Message codes: 1000 fills the views, 1001 resets them and U_SUCCESS refetches.
 * onCreate builds the avatar and gender dialogs before the first fetch, since onClick shows them
 * without checking. An avatar change chains activity results: camera (0) or gallery (1), then crop
 * (3), then save and multipart upload, then a refetch.
 */
package com.dranevia.activity.my.personal;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.DialogUtils;
import com.dranevia.entity.BaseEntity;
import com.dranevia.entity.UserInfoEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RounImage;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.limxing.library.AlertView;
import com.limxing.library.OnConfirmeListener;
import com.tencent.stat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 修改头像，昵称等
 */
public class UserInfoAty extends BaseActivity implements OnConfirmeListener {

    @Bind(R.id.base_back)
    RelativeLayout baseBack;
    @Bind(R.id.base_title)
    TextView baseTitle;
    @Bind(R.id.view_in)
    View viewIn;
    @Bind(R.id.texximg)
    TextView texximg;
    @Bind(R.id.head_view)
    RounImage headView;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.lin_name)
    LinearLayout linName;
    @Bind(R.id.gender)
    TextView gender;
    @Bind(R.id.lin_gender)
    LinearLayout linGender;
    @Bind(R.id.brith)
    TextView brith;
    @Bind(R.id.lin_age)
    LinearLayout linAge;
    @Bind(R.id.user_phone)
    TextView userPhone;
    @Bind(R.id.lin_phone)
    LinearLayout linPhone;
    @Bind(R.id.user_address)
    TextView userAddress;
    @Bind(R.id.lin_address)
    LinearLayout linAddress;
    @Bind(R.id.delete_lin)
    LinearLayout deleteLin;
    @Bind(R.id.ly_all)
    RelativeLayout lyAll;

    /**
     * Camera output path chosen in getCameraPic and read back for request code 0; while it is
     * still empty, that branch launches no crop.
     */
    private String mStrfilePath = "";
    /**
     * Path the cropped bitmap is written to and uploaded from; it is rebuilt with a new
     * millisecond suffix on each crop result.
     */
    private String mStrintentpath = "";
    /**
     * Gallery file path resolved from the MediaStore DATA column for request code 1.
     */
    private String mStrgallerypath = "";
    private Dialog mDig_upLoadImageDialog;
    private Dialog mDig_SexDialog;
    String phone;
    /**
     * Shared by both popup builders together with mWindow and mWl; popupSexDialog runs second, so
     * after onCreate all three hold the gender dialog's objects.
     */
    private View mVi_dialogContentView;
    private Window mWindow;
    private WindowManager.LayoutParams mWl;
    private ImageManager imageManager;
    /**
     * Filled by the profile fetch; empty selects the set-password screen and any other value the
     * change-password screen.
     */
    String PassWord = "";//默认无密码
    private String mUserName;
    /**
     * Handler code for a successful gender or birthday update; handling it refetches the profile
     * so the views show the server's values.
     */
    private static final int U_SUCCESS = 1032;
    @Bind(R.id.base_share)
    TextView baseShare;
    @Bind(R.id.lin_banding_phone)
    LinearLayout linBandingPhone;
    @Bind(R.id.lin_seting_pass)
    LinearLayout linSetingPass;


    /**
     * Created during construction on the activity's thread, so handleMessage runs where the views
     * may be touched; the OkHttp callbacks post to it from their worker threads.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // For code 1000, obj is the UserInfoEntity that postParams parsed from a
                    // status 200 reply.
                    UserInfoEntity entity = (UserInfoEntity) msg.obj;

                    PassWord = entity.getData().getPassword();

                    if (entity.getData().getGender() == null) {
                        gender.setText("");
                    } else {
                        // Gender "1" shows 男 and any other non-null value shows 女; the gender
                        // dialog sends 1 and 2.
                        if (entity.getData().getGender().equals("1")) {
                            gender.setText("男");
                        } else {
                            gender.setText("女");
                        }

                    }
                    // An empty nickname shows 无名氏, the same placeholder the 1001 branch uses.
                    if (entity.getData().getNickname().equals("")) {
                        nickname.setText("无名氏");
                    } else {
                        nickname.setText(entity.getData().getNickname());
                    }

                    if (entity.getData().getBirthday().equals("")) {
                        brith.setText("");
                    } else {
                        brith.setText(entity.getData().getBirthday());
                    }

                    if (entity.getData().getMobile().equals("")) {
                        userPhone.setText("");
                    } else {
                        // phone is only assigned when the mobile is non-empty, so otherwise it
                        // keeps an earlier value or stays null.
                        phone = entity.getData().getMobile();
                        userPhone.setText(phone);
                    }
                    // An empty avatar leaves the current image in place; the local ImageManager
                    // shadows the field for this one load.
                    if (!entity.getData().getAvatar().equals("")) {
                        ImageManager imageManager = new ImageManager(UserInfoAty.this);
                        imageManager.loadUrlImage(entity.getData().getAvatar(), headView);

                    }


                    break;
                // Reached for any non-200 status or a null body; PassWord and phone keep their
                // previous values here.
                case 1001:

                    gender.setText("");
                    nickname.setText("无名氏");
                    brith.setText("");
                    userPhone.setText("");
                    break;
                // Sent by updataUserInfo and updataUserInfoData after a 200 reply; the fresh fetch
                // brings the views in line with the server.
                case U_SUCCESS:
                    postParams();
                    break;
            }
        }
    };


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_user_info);
        // Must follow setContentView so every bound id already exists in the inflated layout.
        ButterKnife.bind(this);
        mApplication.addActivity(this);
        imageManager = new ImageManager(this);
        baseTitle.setText("个人信息");
        // Both dialogs are built once here and only shown later from onClick, which assumes they
        // exist.
        popupCameraDialog();
        popupSexDialog();
        // Initial profile load; the views fill in when the 1000 message arrives.
        postParams();


    }


    /**
     * Single handler for the ten listed ids, dispatched on the view id; the binder attaches its
     * listeners.
     */
    @OnClick({R.id.base_back, R.id.lin_gender, R.id.texximg, R.id.lin_name, R.id.lin_age, R.id.lin_phone, R.id.lin_address, R.id.lin_banding_phone, R.id.lin_seting_pass, R.id.delete_lin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.lin_gender://性别
                mDig_SexDialog.show();
                break;
            case R.id.texximg://拍照上传
                mDig_upLoadImageDialog.show();
                break;
            case R.id.lin_name:
                Intent intent = new Intent(UserInfoAty.this, UpdataNameAty.class);
                // Request code 5 refetches the profile when UpdataNameAty returns RESULT_OK.
                startActivityForResult(intent, 5);
                break;
            case R.id.lin_age:
                Calendar calendar = Calendar.getInstance();
                int mYear = calendar.get(Calendar.YEAR);
                // Passes 1980, the current year and this activity as listener; the chosen date
                // comes back through result(String).
                AlertView alertView = new AlertView("请选择日期", UserInfoAty.this, 1980, mYear, UserInfoAty.this);
                alertView.show();
                break;
            case R.id.lin_phone:
                // Passes the current phone, which is still null if the profile has not loaded or
                // had no mobile.
                getOperation().addParameter("phone", phone);
                getOperation().forward(UpdataPhoneAty.class);
                break;
            case R.id.lin_address:
                getOperation().forward(AddressListAty.class);
                break;
            case R.id.lin_banding_phone:
                getOperation().forward(BindingAty.class);
                break;
            case R.id.lin_seting_pass:
                // PassWord starts as "", so until the profile loads the set-password screen is
                // chosen.
                if (!PassWord.equals("")) {//修改密码
                    getOperation().forward(UpdataPassAty.class);
                }  else {//设置密码
                    getOperation().forward(SettingPassPhoneAty.class);
                }
                break;
            case R.id.delete_lin:
                // UserLogout reads auth_token while building its request, so deleting it on the
                // next line does not remove the header from the logout call.
                UserLogout();
                ToolSP.delete(this, "auth_token");
                break;

        }
    }

    /**
     * 获取用户信息
     */
    private void postParams() {
        String url = "https://api.shop.example/appapi/mine/get_userinfo";
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        // Plain GET; ToolSP.get is read on each call, so every fetch uses whatever token is stored
        // at that moment.
        final Request request = new Request.Builder().get()
                .url(url).header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the callback on an OkHttp thread; on a network failure nothing is posted,
        // so the views keep their state.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                //请求失败
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A new Message has what 0, which matches no case in handler; that is what gets
                // sent if parsing throws.
                Message msg = new Message();
                String htmlStr = response.body().string();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        // status is compared as a string; only "200" is parsed into
                        // UserInfoEntity, while 401, 404 and every other value map to 1001.
                        if (status.equals("200")) {
                            UserInfoEntity RootStr = new Gson().fromJson(htmlStr, UserInfoEntity.class);

                            msg.what = 1000;
                            msg.obj = RootStr;
                        } else if (status.equals("401")) {
                            msg.what = 1001;
                        } else if (status.equals("404")) {
                            msg.what = 1001;
                        } else {
                            msg.what = 1001;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = 1001;
                }
                handler.sendMessage(msg);
            }

        });
    }

    /**
     * 修改用户信息，性别
     */
    private void updataUserInfo(int sex) {
        // Posts a form with only the gender field, so sex 2 is sent as gender=2; the dialog has
        // already changed the label before the server answers.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("gender", sex + "").build();
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.shop.example/appapi/mine/modify_userinfo")
                .post(requestBody)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                Message msg = new Message();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        // Only status "200" sets U_SUCCESS; any other status leaves what 0, so
                        // handler ignores the message and the label set by the dialog stays.
                        if (status.equals("200")) {
                            BaseEntity RootStr = new Gson().fromJson(htmlStr, BaseEntity.class);
                            msg.what = U_SUCCESS;
                            msg.obj = RootStr;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = 1001;

                }
                handler.sendMessage(msg);

            }
        });


    }

    /**
     * Client used only by uploadImg; the other requests each build their own OkHttpClient.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Content type sent with the avatar part; saveBitmap writes JPEG data into that file.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");

    /**
     * Okhttp 上传头像
     *
     * @param strgallerypath 头像图片文件路径
     */
    private void uploadImg(String strgallerypath) {
        // Multipart form with one avatar part read from the saved crop file, posted to the same
        // modify_userinfo endpoint the text updates use.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        final File file = new File(strgallerypath);
        builder.addFormDataPart("avatar",
                file.getName(),
                RequestBody.create(MEDIA_TYPE_PNG, file));
        MultipartBody requestBody = builder.build();
        //构建请求
        Request request = new Request.Builder()
                .url("https://api.shop.example/appapi/mine/modify_userinfo")
                .post(requestBody)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("上传失败:e.getLocalizedMessage() = " + e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                Message msg = new Message();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        // On 200 the profile is refetched straight from this worker thread;
                        // postParams only enqueues, so its result still reaches handler.
                        if (status.equals("200")) {
                            postParams();
                        } else if (status.equals("400")) {
                            msg.what = 1001;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = 1001;
                }

            }


        });
    }

    /**
     * 上传生日
     */
    private void updataUserInfoData(String s) {
        // Same flow as updataUserInfo but with a birthday field, in the dashed form that result
        // builds.
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("birthday", s).build();
        RequestBody requestBody = builder.build();
        Request request = new Request.Builder()
                .url("https://api.shop.example/appapi/mine/modify_userinfo")
                .post(requestBody)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                Message msg = new Message();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        if (status.equals("200")) {
                            BaseEntity RootStr = new Gson().fromJson(htmlStr, BaseEntity.class);
                            msg.what = U_SUCCESS;
                            msg.obj = RootStr;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    msg.what = 1001;

                }
                handler.sendMessage(msg);

            }
        });


    }


    /**
     * 退出
     */
    private void UserLogout() {
        FormBody.Builder builder = new FormBody.Builder();
        builder.build();
        // GET carrying the token that is stored when this runs; the request has no body.
        Request request = new Request.Builder().get()
                .url("https://api.shop.example/appapi/mine/user_logout")
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();

        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure only shows a toast; by then onClick has already removed the stored
                // token.
                ToolsToast.showShort("退出失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String htmlStr = response.body().string();
                Message msg = new Message();
                if (htmlStr != null) {
                    try {
                        JSONObject object = new JSONObject(htmlStr);
                        String status = object.getString("status");
                        // Only status 200 finishes the activity; any other reply leaves the screen
                        // open.
                        if (status.equals("200")) {
                            finish();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // This message has what 0, so handler ignores it.
                handler.sendMessage(msg);
            }
        });


    }

    //生日选择
    @Override
    public void result(String s) {
        // Turns the picker's text into dashes: 1990年5月3日 becomes 1990-5月3日, then 1990-5-3日, then
        // 1990-5-3.
        String ri = s.replaceAll("年", "-");
        String ro = ri.replaceAll("月", "-");
        String ra = ro.replaceAll("日", "");

        updataUserInfoData(ra);


    }

    // 返回的结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                // 当requestCode为这请况时，代表是从拍照返回的。
                case 0:
                    // mStrfilePath is still empty if no capture was started, and then no crop is
                    // launched.
                    if (!TextUtils.isEmpty(mStrfilePath)) {
                        // 得到保存的图片文件之后，进行裁剪
                        File file = new File(mStrfilePath);
                        Log.i(getClass().getSimpleName(), "file：" + file);

                        startPhotoZoom(Uri.fromFile(new File(mStrfilePath)));
                    }
                    break;

                // 当requestCode为这请况时，代表是从相册得到选取图片之后返回的。
                case 1:
                    // 取得传过来的图片的信息
                    if (data != null) {
                        Uri originalUri = data.getData();
                        String[] proj = {MediaStore.Images.Media.DATA};

                        // 若activity托管，推荐使用这个方法查询图片得到图片的真实路径
                        Cursor cursor = managedQuery(originalUri, proj, null, null, null);
                        if (cursor == null || !cursor.moveToFirst()) break;

                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        mStrgallerypath = cursor.getString(column_index);

                        // A null DATA value skips the crop, so no upload follows.
                        if (mStrgallerypath != null) {
                            // 得到图片文件路径之后，进行裁剪
                            startPhotoZoom(Uri.fromFile(new File(mStrgallerypath)));
                        }
                    }
                    break;
                // 裁剪返回，保存并上传头像
                case 3:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            // The name is the external storage root plus "/shopapp" and the
                            // current milliseconds, so each crop gets its own file name.
                            mStrintentpath = Environment
                                    .getExternalStorageDirectory()
                                    + "/shopapp"
                                    + Calendar.getInstance().getTimeInMillis() + ".jpg";
                            // The crop intent asked for return-data, so the cropped image arrives
                            // as a bitmap in the "data" extra rather than as a file.
                            Bitmap bitmap = extras.getParcelable("data");
                            // saveBitmap runs synchronously, so the file is written before
                            // uploadImg builds its request from that path.
                            saveBitmap(mStrintentpath, bitmap);
                            uploadImg(mStrintentpath);
                        }
                    }
                    break;
                case 5://昵称修改后重新获取
                    postParams();
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * ***********************************选择头像图片***********************************
     */
    private void popupCameraDialog() {
        mVi_dialogContentView = android.view.View.inflate(this, R.layout.dialog_photo_choose, null);
        mDig_upLoadImageDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mDig_upLoadImageDialog.setContentView(mVi_dialogContentView, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mWindow = mDig_upLoadImageDialog.getWindow();
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // x 0 and y at the full screen height, with full width and wrapped height, set the sheet's
        // window placement; onWindowAttributesChanged applies them.
        mWl.x = 0;
        mWl.y = outMetrics.heightPixels;
        mWl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mWl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mDig_upLoadImageDialog.onWindowAttributesChanged(mWl);
        mDig_upLoadImageDialog.setCanceledOnTouchOutside(true);
        mVi_dialogContentView.findViewById(R.id.ll_gallery).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Any exception from launching the picker is logged, and the dialog is dismissed
                // either way.
                try {
                    getPhonePic();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mDig_upLoadImageDialog.dismiss();
            }
        });
        mVi_dialogContentView.findViewById(R.id.ll_phone).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    getCameraPic();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mDig_upLoadImageDialog.dismiss();
            }
        });
        mVi_dialogContentView.findViewById(R.id.ll_cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mDig_upLoadImageDialog.dismiss();
            }
        });
    }

    /**
     * ACTION_PICK on images; the pick returns as request code 1, with the chosen item's Uri in
     * data.
     */
    private void getPhonePic() {
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setType("image/*");
        // 使用Intent.ACTION_PICK这个Action
        intent.setAction(Intent.ACTION_PICK);

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 取得相片后返回本画面
        startActivityForResult(intent, 1);
    }

    // 调用照相机得到图片
    private void getCameraPic() {
        // 判断是否有sd卡
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Reached only when external storage is mounted; otherwise the tap does nothing and
            // mStrfilePath keeps its old value.
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentFromCapture.putExtra("camerasensortype", 2);
            // The path is fixed before launch so that request code 0 can find the full-size image
            // the camera writes through EXTRA_OUTPUT.
            mStrfilePath = getFileName();
            Log.i(getClass().getSimpleName(), "filePath:" + mStrfilePath);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mStrfilePath)));
            startActivityForResult(intentFromCapture, 0);
        }
    }

    // 定义图片存放的路径, 要使用日期来给图片命名
    @SuppressLint("SimpleDateFormat")
    private String getFileName() {
        String saveDir = Environment.getExternalStorageDirectory()
                + "/shopapp";
        // 新建目录
        File dir = new File(saveDir);
        if (!dir.exists()) {
            // mkdir creates only this last folder level under the storage root.
            dir.mkdir();
        }
        // 文件名称
        Date date = new Date();
        // Names resolve to the second, so two captures within the same second get the same file
        // name.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
        String fileName = saveDir + "/" + formatter.format(date) + ".jpg";
        return fileName;
    }

    // 通过uri将选择好的图片进行裁剪
    public void startPhotoZoom(Uri uri) {
        // System crop action with return-data true, so the result comes back as request code 3
        // carrying a bitmap extra.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 是否可裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    // 把裁剪好的图片进行保存
    private void saveBitmap(String intentpath, Bitmap bitmap) {
        File tempFile = new File(intentpath);
        File temp = new File(Environment.getExternalStorageDirectory()
                + "/shopapp");
        if (!temp.exists()) {
            temp.mkdir();
        }
        try {
            // Writes at JPEG quality 100; any exception is logged and not rethrown, so the caller
            // goes on to uploadImg regardless.
            FileOutputStream oStream = new FileOutputStream(tempFile);
            // 参数1: 图像格式 参数2: 0-100压缩比 参数3: 输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, oStream);
            oStream.flush();
            oStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * **************************设置性别***********************************
     */
    private void popupSexDialog() {
        // Same sheet setup as popupCameraDialog; it reuses and overwrites the shared view, window
        // and attribute fields.
        mVi_dialogContentView = android.view.View.inflate(this, R.layout.dialog_sex, null);
        mDig_SexDialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        mDig_SexDialog.setContentView(mVi_dialogContentView, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mWindow = mDig_SexDialog.getWindow();
        mWindow.setWindowAnimations(R.style.photo_dialog_animstyle);
        mWl = mWindow.getAttributes();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        mWl.x = 0;
        mWl.y = outMetrics.heightPixels;
        mWl.width = LinearLayout.LayoutParams.MATCH_PARENT;
        mWl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mDig_SexDialog.onWindowAttributesChanged(mWl);
        mDig_SexDialog.setCanceledOnTouchOutside(true);
        mVi_dialogContentView.findViewById(R.id.ll_nan).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The label changes at once and the server call follows; a 200 reply then
                // refetches the profile.
                gender.setText("男");
                updataUserInfo(1);//修改用户性别 男为1

                mDig_SexDialog.dismiss();
            }
        });
        mVi_dialogContentView.findViewById(R.id.ll_nv).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                gender.setText("女");
                updataUserInfo(2);//修改用户性别 女为2
                mDig_SexDialog.dismiss();
            }
        });
        mVi_dialogContentView.findViewById(R.id.ll_cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                mDig_SexDialog.dismiss();
            }
        });
    }

    /**
     * Closes this screen when a DialogUtils confirmation is accepted.
     */
    private DialogUtils.OnClickYesListener listenerYes = new DialogUtils.OnClickYesListener() {
        @Override
        public void onClickYes() {
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Glide's clearMemory must run on the main thread, so the call is guarded by this check.
        if (Util.isOnMainThread()) {
            Glide.get(getApplicationContext()).clearMemory();
        }
        // Drops any profile messages still queued so none of them reach the views after
        // destruction.
        handler.removeCallbacksAndMessages(null);


    }


    @Override
    public void onResume() {
        super.onResume();
        // StatService and MobclickAgent each pair this onResume call with the onPause call below
        // to time the visit to this page.
        StatService.onResume(this);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

}
