/*
 * Works on app storage: clears the internal files directory, the internal cache directory and the
 * external cache directory, adds up directory sizes, and formats byte counts in two text styles.
 * Each directory is cleared recursively, but the directory itself is kept.
 */
package com.dranevia.tools;

import android.content.Context;
import android.os.Build;

import com.dranevia.MApplication;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用缓存：计算大小、清除
 */
public class ToolCacheFile {

    public static void clearAppCache() {
        // This overload uses the application instance, so it works without an Activity.
        clearAppCache(MApplication.getInstance());
    }

    /**
     * 清除应用的内部文件、缓存目录以及外部缓存目录里的内容
     */
    public static void clearAppCache(Context context) {
        clearDir(context.getFilesDir());
        clearDir(context.getCacheDir());
        // The external cache is cleared only when MApplication.isMethodsCompat accepts the FROYO
        // version code.
        if (MApplication.isMethodsCompat(Build.VERSION_CODES.FROYO)) {
            clearDir(MethodsCompat.getExternalCacheDir(context));
        }
    }

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    private static void clearDir(File dir) {
        // A null path, a missing path or a plain file is skipped without error.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the directory cannot be read, so that case is treated as
        // empty.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A subdirectory is emptied first, because File.delete removes only empty
                // directories.
                clearDir(child);
            }
            // The delete result is ignored, so files that cannot be deleted stay where they are
            // without any report.
            child.delete();
        }
    }

    /**
     * 目录（含子目录）中所有文件的字节数
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            // An unreadable directory counts as 0 bytes.
            return 0;
        }
        for (File file : files) {
            if (file.isFile()) {
                size += file.length();
            } else if (file.isDirectory()) {
                // Subdirectories are added recursively. An entry that is neither a file nor a
                // directory is skipped.
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * 字节数转为 "12.50KB" 这样的文字
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Each threshold is 1024 times the one before. 1536 gives "1.50KB", and 500 gives "500B"
        // with no decimals.
        if (fileS < 1024) {
            return fileS + "B";
        } else if (fileS < 1048576) {
            return df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            return df.format((double) fileS / 1048576) + "MB";
        } else {
            return df.format((double) fileS / 1073741824) + "GB";
        }
    }

    /**
     * 字节数转为 "12.5 KB" 这样的文字（一位小数，带空格）
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // The loop divides by 1024 until the value drops below 1024 or the unit reaches TB. 1536
        // becomes 1.5, giving "1.5 KB".
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // The "0.#" pattern drops a trailing zero, so 1024 gives "1 KB". DecimalFormat uses the
        // default locale's decimal separator.
        return new DecimalFormat("0.#").format(value) + " " + units[unit];
    }
}
