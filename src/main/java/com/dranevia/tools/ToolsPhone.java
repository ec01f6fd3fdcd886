/*
 * Reads device, system and app details through static methods, most of which go through one shared
 * static Context that starts as the MApplication instance. Constructing an instance, which
 * getInstance does once, replaces that Context with the one passed in, and later static calls use
 * it. Build values are copied into constants when the class loads. Other values are read fresh on
 * each call from system services, the package manager or /proc.
 */
package com.dranevia.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dranevia.MApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

/**
 * 获取设备的基本信息工具类
 * 
 */
public final class ToolsPhone {
	private static ToolsPhone instance;
	private static Context context = MApplication.getInstance();
	private static final String TAG = ToolsPhone.class.getSimpleName();
	/**
	 * One DisplayMetrics object is refilled by every getDisplayMetrics call and returned each
	 * time, so a result a caller kept changes when the method is next called.
	 */
	private static final DisplayMetrics mDisplayMetrics = new DisplayMetrics();

	/**
	 * Overwrites the static context used by every method, not just this instance's.
	 */
	public ToolsPhone(Context context) {
		ToolsPhone.context = context;
	}

	/**
	 * 获取单例工具类
	 * 
	 * @param c
	 * @return
	 */
	public static ToolsPhone getInstance(Context c) {
		// Only the first call creates the instance and swaps the context; later calls ignore their
		// argument.
		if (instance == null) {
			instance = new ToolsPhone(c);
		}
		return instance;
	}

	/**
	 * 获取Activity传递值的key
	 */
	public static final String ACTIVITY_DTO_KEY = "ACTIVITY_DTO_KEY";
	/**
	 * 获得设备的型号
	 */
	public static final String MODEL_NUMBER = android.os.Build.MODEL;

	/**
	 * 获得设备的系统ID
	 */
	public static final String DISPLAY_NAME = android.os.Build.DISPLAY;
	/**
	 * 获得系统版本号
	 */
	public static final String OS_VERSION = android.os.Build.VERSION.RELEASE;
	/**
	 * 获得系统SDK版本
	 */
	public static final String SDK = android.os.Build.VERSION.SDK;

	/**
	 * 获得当前的系统SDK版本号
	 */
	public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

	/**
	 * 获取屏幕分辨率,以及语言等多项设备信息的工具类
	 * 
	 * @return dm---DisplayMetrics
	 */
	public static DisplayMetrics getDisplayMetrics() {
		WindowManager windowMgr = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		windowMgr.getDefaultDisplay().getMetrics(mDisplayMetrics);
		return mDisplayMetrics;
	}

	/**
	 * 获得系统可用作拍照的相机的预览尺寸List
	 * 
	 * @param camera
	 *            相机
	 * @return Camera.Size
	 */
	public static List<Camera.Size> getSupportedPreviewSizes(Camera camera) {
		Camera.Parameters params = camera.getParameters();
		List<Camera.Size> sizes = params.getSupportedPreviewSizes();
		return sizes;
	}

	/**
	 * 获取设备的唯一标识码 imei，移动台唯一的标识码。 sim 卡，UICC 卡，通用集成电路卡
	 * 
	 * @return
	 */
	 public static String getPhoneDeviceID() {
	 String deviceId = "";
	 TelephonyManager telManager = (TelephonyManager) context
	 .getSystemService(Context.TELEPHONY_SERVICE);
	 // 唯一的设备ID： GSM手机的 IMEI 和 CDMA手机的 MEID. Return null if device ID is not
	 // available.
	 try {
	 // Any exception is printed and the empty string set above is returned instead.
	 deviceId = telManager.getDeviceId();
	 } catch (Exception e) {
	 e.printStackTrace();
	 }
	 return deviceId;
	 }

	/**
	 * 获取应用程序的version版本号
	 * 
	 * @return
	 */
	public static String getVersion() {
		PackageManager pm = context.getPackageManager();
		PackageInfo pi;
		try {
			// Flags 0 are enough here because only versionName is read; if the lookup fails, the
			// method returns "".
			pi = pm.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "获取应用程序版本失败，原因：" + e.getMessage());
			return "";
		}
		return pi.versionName;
	}

	/**
	 * 获取应用程序的version号码
	 * 
	 * @return
	 */
	public static int getVersionCode() {
		PackageManager pm = context.getPackageManager();
		PackageInfo pinfo = null;
		try {
			pinfo = pm.getPackageInfo(context.getPackageName(),
					PackageManager.GET_CONFIGURATIONS);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return pinfo.versionCode;
	}

	/**
	 * 获取系统内核版本
	 * 
	 * @return
	 */
	public static String getKernelVersion() {
		String kernelVersion = "";
		Exception ex;
		FileReader mFileReader = null;
		BufferedReader mBufferedReader = null;
		try {
			mFileReader = new FileReader("/proc/version");
			mBufferedReader = new BufferedReader(mFileReader, 8 * 1024);
			// The first line is split on runs of whitespace and the third token is taken: "Linux
			// version 4.4.0 (build@host) ..." gives "4.4.0". A missing file, an empty file or
			// fewer than three tokens all land in the catch below and leave "".
			kernelVersion = mBufferedReader.readLine().split("\\s+")[2];
		} catch (Exception e) {
			ex = e;
			Log.e(TAG, "获取系统内核版本失败，原因：" + ex.getMessage());
		} finally {
			try {
				// Closing the BufferedReader also closes the FileReader under it.
				if (mBufferedReader != null) {
					mBufferedReader.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return kernelVersion;
	}

	/**
	 * 获取设备MAC地址
	 * 
	 * @return
	 */
	public static String getMacAddress() {
		WifiManager wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		// A null MAC address is turned into "" so callers always get a non-null string.
		return wifiInfo.getMacAddress() != null ? wifiInfo.getMacAddress() : "";
	}

	// 开机时间
	public static long getRunTimes() {
		// 秒
		long ut = SystemClock.elapsedRealtime() / 1000;
		// Uptime is whole seconds since boot and is never 0: 800 ms gives 800 / 1000 = 0, which is
		// raised to 1.
		if (ut == 0) {
			ut = 1;
		}
		return ut;
	}

}
