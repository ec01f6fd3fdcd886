/*
 * Reads a whole asset file into a UTF-8 string and returns "" when reading fails.
 */
package com.dranevia.tools;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具
 */
public class ToolsFile {

    /**
     * 读取 assets 中的文本文件（UTF-8），失败时返回 ""
     */
    public static String getStringFormAsset(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The asset is copied into memory 4096 bytes at a time, so any file size works.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The text is decoded only after all bytes are collected, so a multi-byte character
            // split across two reads is still decoded correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset gives "" instead of an exception.
            return "";
        } finally {
            // The stream is closed in every case, including after a failure partway through
            // reading.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
