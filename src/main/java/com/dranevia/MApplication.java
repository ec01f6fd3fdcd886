/*
 * Sets up process-wide state when the app starts. onCreate stores the application as a static
 * singleton, creates the shared ACache, starts the push SDK with DemoIntentService as its
 * receiving service, and registers share-platform keys with the Umeng share SDK. getInstance and
 * getAcache return null until onCreate has run. ACache keeps each string in its own file under the
 * app cache directory, with an expiry timestamp in front of it. getAsString deletes any file that
 * has expired or whose header does not parse.
 */
package com.dranevia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.dranevia.service.DemoIntentService;
import com.igexin.sdk.PushManager;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化推送、分享，提供字符串缓存和页面记录
 */
public class MApplication extends Application {

    /**
     * Assigned only in onCreate, so it is null for any code that runs before the application is
     * created.
     */
    private static MApplication instance;
    private static ACache mAcache;
    private List<Activity> activityList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This is the only place the cache is built; getAcache returns null before this line runs.
        mAcache = new ACache(this);
        // 个推
        PushManager.getInstance().initialize(getApplicationContext());
        // Push events from the SDK are delivered to DemoIntentService.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), DemoIntentService.class);
        // 友盟分享
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "YOUR_WEIBO_REDIRECT_URL");
    }

    public static MApplication getInstance() {
        return instance;
    }

    public static ACache getAcache() {
        return mAcache;
    }

    public void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * 当前系统版本是否不低于 VersionCode
     */
    public static boolean isMethodsCompat(int VersionCode) {
        // Returns true when the device API level is equal to or above the argument: SDK_INT 21
        // with VersionCode 19 gives true, and 19 with 19 also gives true.
        return Build.VERSION.SDK_INT >= VersionCode;
    }

    /**
     * 带过期时间的字符串缓存，存放在应用缓存目录下（清除缓存时一并清除）
     */
    public static class ACache {
        private final File cacheDir;

        ACache(Context context) {
            // This only builds the path. The directory is created on the first put.
            cacheDir = new File(context.getCacheDir(), "ACache");
        }

        private File fileOf(String key) {
            // The file name is the decimal hashCode of the key, so "abc" maps to file "96354". Two
            // keys with the same hash share one file, and the later put overwrites the earlier
            // value.
            return new File(cacheDir, String.valueOf(key.hashCode()));
        }

        /**
         * 保存 value，saveTime 秒后过期
         */
        public synchronized void put(String key, String value, int saveTime) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            // saveTime is in seconds; 60 gives now + 60000 ms. The 1000L keeps the multiplication
            // in long, so large saveTime values do not overflow int. A saveTime of 0 expires as
            // soon as the clock moves past the write time.
            long deadline = System.currentTimeMillis() + saveTime * 1000L;
            OutputStream out = null;
            try {
                out = new FileOutputStream(fileOf(key));
                // The file layout is the decimal deadline, a newline, then the value. The reader
                // splits at the first newline, so the value itself may contain newlines.
                out.write((deadline + "\n" + value).getBytes("UTF-8"));
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Write errors are only printed, so the caller gets no sign that the value was not
                // stored.
                close(out);
            }
        }

        /**
         * 读取缓存，不存在或已过期时返回 null
         */
        public synchronized String getAsString(String key) {
            File file = fileOf(key);
            if (!file.exists()) {
                return null;
            }
            InputStream in = null;
            String text;
            try {
                in = new FileInputStream(file);
                // The buffer is sized from the current file length, which the int cast limits to
                // int range.
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                // A single read may return fewer bytes than asked for, so reading loops until the
                // buffer is full or end of stream comes first.
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                text = new String(data, 0, read, "UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                close(in);
            }
            // If there is no newline, split is -1 and the substring below throws. That exception
            // is caught as a RuntimeException: the file is deleted and null is returned.
            int split = text.indexOf('\n');
            long deadline;
            try {
                // For text "5000\nhi", split is 4, deadline is 5000 and the method returns "hi"
                // while the clock is at or before 5000.
                deadline = Long.parseLong(text.substring(0, split));
            } catch (RuntimeException e) {
                file.delete();
                return null;
            }
            // The comparison is strict, so a read at exactly the deadline millisecond still
            // returns the value.
            if (System.currentTimeMillis() > deadline) {
                file.delete();
                return null;
            }
            return text.substring(split + 1);
        }

        /**
         * The null check lets the finally blocks call this even when opening the stream failed.
         */
        private static void close(java.io.Closeable c) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
