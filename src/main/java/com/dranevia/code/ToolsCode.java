/*
 * Captures the activity's whole window from its drawing cache, writes it as a PNG under a dranevia
 * folder in external storage, then registers that file with the media store and reports the result
 * by toast.
 */
package com.dranevia.code;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.dranevia.tools.ToolsToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 保存当前屏幕截图到相册
 */
public class ToolsCode {

    private Activity mActivity;

    public ToolsCode(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 截取当前页面并保存为 png，写入 dranevia 目录后加入系统相册
     */
    public void saveCurrentImage() {
        View decorView = mActivity.getWindow().getDecorView();
        decorView.setDrawingCacheEnabled(true);
        decorView.buildDrawingCache();
        Bitmap cache = decorView.getDrawingCache();
        // A null cache means nothing could be captured; caching is switched off again before
        // returning.
        if (cache == null) {
            decorView.setDrawingCacheEnabled(false);
            ToolsToast.showShort(mActivity, "保存失败");
            return;
        }
        // The cache is copied before destroyDrawingCache, which releases the cache bitmap the copy
        // would otherwise rely on.
        Bitmap bitmap = Bitmap.createBitmap(cache);
        decorView.destroyDrawingCache();
        decorView.setDrawingCacheEnabled(false);

        File dir = new File(Environment.getExternalStorageDirectory(), "dranevia");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name carries a timestamp down to the second, so it changes at most once per second.
        String name = "share" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()) + ".png";
        File file = new File(dir, name);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 has no effect on lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            ToolsToast.showShort(mActivity, "保存失败");
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // Inserts the saved file into the system gallery by its path; a FileNotFoundException
            // here is only logged.
            MediaStore.Images.Media.insertImage(mActivity.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ToolsToast.showShort(mActivity, "保存成功");
    }
}
