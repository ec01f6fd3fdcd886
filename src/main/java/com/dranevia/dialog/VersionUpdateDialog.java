/*
 * Shows an update prompt for a new app version, then downloads and installs its APK. initData
 * fills the prompt from a VersionEntity and wires the buttons. The OK button swaps to the progress
 * view and starts downApkThread, which writes the download to a .tmp file under external storage
 * and renames it to .apk when the stream ends. The background thread shares progress, isCancel and
 * the file paths with the handler, and drives it with DOWN_UPDATE, DOWN_OVER and NO_SDCARD
 * messages. installApk launches the installer only when the APK's package name and signature set
 * match the running app.
 */
package com.dranevia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevia.R;
import com.dranevia.adapter.VersionAdapter;
import com.dranevia.entity.VersionEntity;
import com.dranevia.imageutils.ImageManager;
import com.dranevia.imageutils.RoundedImageView;
import com.dranevia.view.CircleProgressBar;
import com.dranevia.view.custormView.CustormListView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class VersionUpdateDialog extends Dialog {
    private ImageManager imageManager;
    private VersionEntity child;
    private Context mContext;
    private TextView mOk;
    private RoundedImageView mImage;
    private TextView mCancel;
    private TextView mVersionNumber;
    private TextView mVersionSize;
    private CustormListView mListView;
    private RelativeLayout mDisplay;
    private RelativeLayout mDown;
    private RelativeLayout mDownCancel;
    private CircleProgressBar mDownBar;
    private TextView mDownCount;
    /**
     * Set only by the download-cancel button and read by the download thread after each chunk,
     * which then stops writing.
     */
    private boolean isCancel;
    private int progress;//进度条的进度数
    private String savePath;//APK文件保存路径
    private String apkFilePath;//彻底APK文件的路径
    /**
     * Starts empty and is set together with apkFilePath once storage is found mounted.
     */
    private String tmpFilePath = "";//即将下载的临时文件的路径
    /**
     * These codes are posted from the download thread and handled by handler on its own thread.
     */
    private static final int NO_SDCARD = 1002;  //无SD卡或下载失败
    private static final int DOWN_UPDATE = 1001;  //更新下载进度
    private static final int DOWN_OVER = 1003;  //下载完成，开始安装


    public VersionUpdateDialog(Context context) {
        super(context);
        init(context);
    }

    /**
     * Unlike the one-argument constructor, this one also creates imageManager.
     */
    public VersionUpdateDialog(Context context, int theme) {
        super(context, theme);
        init(context);
        imageManager = new ImageManager(context);
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean isCancel) {
        this.isCancel = isCancel;
    }

    private void init(Context context) {
        mContext = context;
        // The layout must be set before the findViewById calls, which search it.
        setContentView(R.layout.dialog_version_update);
        mDisplay = (RelativeLayout) findViewById(R.id.version_update_frist_display);
        mDown = (RelativeLayout) findViewById(R.id.version_update_down_view);
        mOk = (TextView) findViewById(R.id.version_update_dialog_ok);
        mImage = (RoundedImageView) findViewById(R.id.img_img);
        mCancel = (TextView) findViewById(R.id.version_update_dialog_cancel);
        mVersionNumber = (TextView) findViewById(R.id.version_update_dialog_name);
        mVersionSize = (TextView) findViewById(R.id.version_update_dialog_size);
        mListView = (CustormListView) findViewById(R.id.version_update_content_listview);
        mDownCancel = (RelativeLayout) findViewById(R.id.version_update_down_view_bottom);
        mDownBar = (CircleProgressBar) findViewById(R.id.version_update_down_view_bar);
    }

    /**
     * Must run before the user taps a button, because the listeners are attached here;
     * entity.getData() must be non-null.
     */
    public void initData(VersionEntity entity) {
        child = entity;
        mVersionNumber.setText("有新版本可升级");
        mVersionSize.setText("V" + child.getData().getVersion());
        mListView.setAdapter(new VersionAdapter(mContext, child.getData().getIntro()));
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDisplay.setVisibility(View.GONE);
                mDown.setVisibility(View.VISIBLE);
                // Hides the prompt and shows the progress view before the download starts on its
                // own thread.
                downApkThread(child.getData().getDownload_link());
            }
        });
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDownCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss so the running loop sees it and stops on its next
                // pass.
                isCancel = true;
                dismiss();
            }
        });

        setCanceledOnTouchOutside(false);
    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that builds
     * the dialog; building the dialog on the main thread lets these cases touch views.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DOWN_UPDATE:
                    // Reads the shared field at handling time, so it may show a later value than
                    // the one current when the message was sent.
                    mDownBar.setProgress(progress);
                    break;
                case DOWN_OVER:
                    dismiss();
                    installApk();
                    break;
                case NO_SDCARD:
                    dismiss();
                    Toast
                            .makeText(mContext, "无法下载安装文件，请检查SD卡是否挂载", Toast.LENGTH_SHORT)
                            .show();
                    break;

            }
        };
    };

    private void downApkThread(final String apkurl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both names come from the version, e.g. version 2.1 gives Health_2.1.apk and
                    // Health_2.1.tmp in the same folder.
                    String apkName = "Health_" + child.getData().getVersion()
                            + ".apk";

                    String tmpApk = "Health_" + child.getData().getVersion()
                            + ".tmp";

                    // 判断SD卡是否已挂载
                    String storageState = Environment.getExternalStorageState();
                    // Paths are set only in this branch, so on a first attempt with storage
                    // unmounted apkFilePath stays null and the check below posts NO_SDCARD.
                    if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                        savePath = Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath()
                                + "/Health/Update/";


                        File file = new File(savePath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        apkFilePath = savePath + apkName;
                        tmpFilePath = savePath + tmpApk;
                    }

                    // 没有挂载SD卡，无法下载文件
                    if (apkFilePath == null || apkFilePath == "") {
                        handler.sendEmptyMessage(NO_SDCARD);
                        return;
                    }

                    File ApkFile = new File(apkFilePath);

                    // 是否已下载更新文件
                    if (ApkFile.exists()) {
                        dismiss();
                        installApk();
                    } else {

                        // 输出临时文件
                        File tmpFile = new File(tmpFilePath);

                        // Opening the stream creates or truncates the .tmp file, so a partial file
                        // from a cancelled run is overwritten.
                        FileOutputStream fos = new FileOutputStream(tmpFile);
                        HttpURLConnection conn = null;
                        InputStream is = null;
                        try {

                        URL url = new URL(apkurl);
                        conn = (HttpURLConnection)NBSInstrumentation.openConnection(url.openConnection());
                        conn.connect();

                        int length = conn.getContentLength();

                        is = conn.getInputStream();

                        int count = 0;
                        byte buf[] = new byte[1024];

                        do {
                            int numread = is.read(buf);
                            count += numread;
                            // 计算进度条位置
                            progress = (int) (((float) count / length) * 100);
                            // 更新进度
                            handler.sendEmptyMessage(DOWN_UPDATE);
                            // A read of zero or less ends the loop; the .tmp is renamed to the
                            // .apk and DOWN_OVER is posted only when the rename succeeds,
                            // otherwise no message is sent.
                            if (numread <= 0) {
                                // 下载完成 - 将临时下载文件转成安装文件
                                if (tmpFile.renameTo(ApkFile)) {
                                    // 通知安装
                                    handler.sendEmptyMessage(DOWN_OVER);
                                }
                                break;
                            }
                            // Only the bytes actually read are written, since the last read may
                            // fill just part of buf.
                            fos.write(buf, 0, numread);
                        } while (!isCancel);// 点击取消退出
                        } finally {
                            // Nested finally blocks close the output stream and disconnect even if
                            // closing the input stream throws.
                            try {
                                if (is != null) {
                                    is.close();
                                }
                            } finally {
                                fos.close();
                                if (conn != null) {
                                    conn.disconnect();
                                }
                            }
                        }
                    }

                } catch (MalformedURLException e) {
                    // A malformed URL is only printed; no message reaches the handler.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                    // Any connection, read or write failure is reported to the user through the
                    // NO_SDCARD toast.
                    handler.sendEmptyMessage(NO_SDCARD);
                }
            }
        }).start();
    }
    /**
     * 安装apk
     */
    private  void installApk(){
        File apkfile = new File(apkFilePath);
        if (!apkfile.exists()) {
            return;
        }
        // A mismatched file is deleted so a later attempt downloads again instead of reusing it.
        if (!isSignedLikeThisApp(apkfile)) {
            apkfile.delete();
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is added because mContext may not be an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
        mContext.startActivity(i);

    }

    /**
     * 校验安装包的包名与签名是否与当前应用一致
     */
    private boolean isSignedLikeThisApp(File apkfile) {
        PackageManager pm = mContext.getPackageManager();
        // Reads the package name and signatures from the downloaded file without installing it; a
        // file that cannot be parsed gives null.
        PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so order and duplicates do not matter; e.g. one certificate in
            // each with equal bytes gives true, while a different or extra certificate gives
            // false.
            return new HashSet<Signature>(Arrays.asList(own.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
