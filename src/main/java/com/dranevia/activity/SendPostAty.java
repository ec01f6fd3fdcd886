/*
 * Writes a post of text plus gallery images and uploads it as a multipart form. The images live in
 * the static list GlobalInfo.pictureUploading: a gallery pick appends to it, the delete dialog
 * removes from it, SendPostAdpter draws it, sendPosts encodes it and onDestroy empties it. The
 * upload callback runs off the main thread, so it reports through handler, which toasts the
 * outcome and closes the screen on success.
 */
package com.dranevia.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dranevia.R;
import com.dranevia.adapter.SendPostAdpter;
import com.dranevia.base.BaseActivity;
import com.dranevia.dialog.DialogUtils;
import com.dranevia.entity.BasePEntity;
import com.dranevia.tools.ToolSP;
import com.dranevia.tools.ToolsToast;
import com.dranevia.view.posted.GlobalInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 发帖：文字和图片（图片存在 GlobalInfo.pictureUploading，由 SendPostAdpter 显示），发到话题 id（"0" 为不属于话题）
 */
public class SendPostAty extends BaseActivity implements View.OnClickListener {
    /**
     * Content type given to every uploaded image part; the bytes themselves are JPEG-compressed in
     * sendPosts.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/jpg");
    /**
     * Message codes that the upload callback sends to handler.
     */
    public static final int S_SUCCESS = 1000;
    public static final int S_ERROR = 1001;
    EditText sendContent;
    SendPostAdpter mSendPostAdpter;
    /**
     * Topic id taken from the "id" extra and sent unchanged as topic_id.
     */
    String id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_send_post);
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.base_title)).setText("发帖");
        findViewById(R.id.base_back).setOnClickListener(this);
        findViewById(R.id.base_share).setOnClickListener(this);
        sendContent = (EditText) findViewById(R.id.send_content);
        GridView gridView = (GridView) findViewById(R.id.send_gridview);
        mSendPostAdpter = new SendPostAdpter(this);
        gridView.setAdapter(mSendPostAdpter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // 最后一格是“添加图片”
                if (position == GlobalInfo.pictureUploading.size()) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    // Request code 1 is the only one onActivityResult accepts.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.base_back:
                finish();
                break;
            case R.id.base_share:
                sendPosts(id, sendContent.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, adds nothing. The chosen image is decoded at full
        // size and stays in memory until it is removed or the screen is destroyed.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            try {
                GlobalInfo.pictureUploading.add(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
                mSendPostAdpter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 图片右上角的删除
     */
    public void showIsDeleteDialog(final int position) {
        // On confirm, removes the picture at the position the adapter passed and refreshes the
        // grid; "取消" does nothing.
        DialogUtils.showThreeDialog(this, "确定要删除这张图片吗？", "取消", "确定", new DialogUtils.OnClickYesListener() {
            @Override
            public void onClickYes() {
                GlobalInfo.pictureUploading.remove(position);
                mSendPostAdpter.notifyDataSetChanged();
            }
        }, null);
    }

    /**
     * Created while the activity is constructed, so messages are handled on the main thread, where
     * toasts and finish() are made.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case S_SUCCESS:
                    ToolsToast.showShort("发表成功");
                    finish();
                    break;
                case S_ERROR:
                    // A server reply puts its msg in obj; the network-failure and parse-failure
                    // paths send no obj, so the default text shows.
                    ToolsToast.showShort(msg.obj == null ? "发表失败" : (String) msg.obj);
                    break;
            }
        }
    };

    /**
     * 发帖：topic_id、content 和图片 pics[]
     */
    private void sendPosts(String topic_id, String content) {
        String url;
        // With no stored domain, the built-in base address is used. Otherwise the stored domain is
        // prefixed directly to the path, so it must end with a slash.
        if (ToolSP.get(this, "domain").equals("")) {
            url = "https://www.shop.example/appapi/party/send_posts";
        } else {
            url = ToolSP.get(this, "domain") + "appapi/party/send_posts";
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("topic_id", topic_id);
        builder.addFormDataPart("content", content);
        // Each image is compressed to JPEG at quality 80 on the calling thread. It is added as a
        // pics[] part named pic0.jpg, pic1.jpg and so on, in list order.
        for (int i = 0; i < GlobalInfo.pictureUploading.size(); i++) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            GlobalInfo.pictureUploading.get(i).compress(Bitmap.CompressFormat.JPEG, 80, out);
            builder.addFormDataPart("pics[]", "pic" + i + ".jpg", RequestBody.create(MEDIA_TYPE_PNG, out.toByteArray()));
        }
        Request request = new Request.Builder()
                .post(builder.build())
                .url(url)
                .header("auth_token", ToolSP.get(this, "auth_token"))
                .build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(S_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Any failure to parse the body as BasePEntity ends as S_ERROR with the default
                // text. A status of 200 sends S_SUCCESS, whose handler ignores the msg.
                String htmlStr = response.body().string();
                try {
                    BasePEntity entity = new Gson().fromJson(htmlStr, BasePEntity.class);
                    handler.sendMessage(handler.obtainMessage(entity.getStatus() == 200 ? S_SUCCESS : S_ERROR, entity.getMsg()));
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(S_ERROR);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 图片只属于这一次发帖
        GlobalInfo.pictureUploading.clear();
    }
}
