/*
 * Static helpers for an Android app: dp/px conversion and screen size, storage, network, keyboard
 * and SIM checks, folder creation, manifest meta-data, and device identifiers. Screen width and
 * height, the processed device ID and the IMEI, IMSI and ANDROID_ID values are kept in static
 * fields. Once filled, these fields are returned without asking the system again. getDeviceId
 * builds its string through generateDeviceId from those cached lookups. getUniqueDeviceId keeps
 * one identifier in preferences and on external storage and reuses it across runs. Preference
 * values also override the ABI and supply the city JSON that getNetForm parses.
 */
package com.yr.zjdq.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.js.movie.u1d4eu2c8;
import com.yr.zjdq.AppContext;
import com.yr.zjdq.R;
import com.yr.zjdq.bean.NetCityInfo;
import com.yr.zjdq.preferences.AZJConfigPreferencesHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.TimeZone;
import java.util.UUID;

public class DeviceUtils {

	/**
	 * * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dp2px(Context context, float dpValue) {
		// A null context yields 0 rather than an exception, so callers must treat 0 as an unknown
		// size.
		if (context == null)
			return 0;

		float scale = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before the int cast to round to nearest: at density 1.5, 3 dp gives 4.5 + 0.5 =
		// 5.0, so 5 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 * 
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int px2dp(Context context, float pxValue) {
		if (context == null)
			return 0;

		float scale = context.getResources().getDisplayMetrics().density;
		// Subtracts 0.5 before dividing, then truncates: 20 px at density 2.0 gives 19.5 / 2 =
		// 9.75, so 9 dp.
		return (int) ((pxValue - 0.5f) / scale);
	}

	/**
	 * Returns 0 for a null context even when a width is cached, because px2dp checks the context
	 * itself.
	 */
	public static int deviceWidthDP(Context context) {
		return px2dp(context, deviceWidth(context));
	}

	public static int deviceHeightDP(Context context) {
		return px2dp(context, deviceHeight(context));
	}

	/**
	 * Pixel width cached by the first call that has a context; 0 means it has not been read yet.
	 */
	private static int sWidth;// 缓存

	public static int deviceWidth(Context context) {
		// Once set, the cached value is returned for every later call whatever context is passed,
		// so it reflects the display metrics seen at the first call.
		if (sWidth > 0) {
			return sWidth;
		}
		if (context == null)
			return 0;

		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		sWidth = displayMetrics.widthPixels;
		return sWidth;
	}

	/**
	 * Pixel height cache, filled and reused the same way as sWidth.
	 */
	private static int sHeight;// 缓存

	public static int deviceHeight(Context context) {
		if (sHeight > 0) {
			return sHeight;
		}
		if (context == null)
			return 0;

		DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
		sHeight = displayMetrics.heightPixels;
		return sHeight;
	}

	/**
	 * Unlike deviceWidth, this queries the default display through the application instance on
	 * every call and stores nothing.
	 */
	public static int getScreenWidth() {
		WindowManager wm = (WindowManager) AppContext.getInstance().getSystemService(Context.WINDOW_SERVICE);

		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);

		return outMetrics.widthPixels;
	}

	/**
	 * True only when the external storage state is mounted; createFolder uses this to choose
	 * between external storage and the cache directory.
	 */
	public static boolean isSDCardAvailable() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * @Title: isNetworkConnected @Description: 检测当前网络是否可以 @param context
	 *         上下文 @return true 网络可用，false 不可用
	 */
	public static boolean isNetworkConnected(Context context) {
		if (context == null)
			return false;

		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null)
			return false;

		// With no active network the result is false; otherwise the active network's availability
		// decides.
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetworkInfo == null)
			return false;

		return activeNetworkInfo.isAvailable();
	}

	public static String getPhoneBrand() {
		return android.os.Build.BRAND;
	}

	public static String getPhoneModel() {
		return android.os.Build.MODEL;
	}

	public static int getBuildLevel() {
		return android.os.Build.VERSION.SDK_INT;
	}

	public static String getBuildVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * Passes a null detail name, so only the top-level folder is created and its path returned.
	 */
	public static String createFolder(String folderName, Application context) {
		return createFolder(folderName, context, null);
	}

	/**
	 * 获取状态栏高度
	 * 
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(@NonNull final Context context) {
		if (context == null)
			return 0;

		int result = 0;
		int resourceId = 0;
	
			Resources res = context.getResources();
			// Looks up the platform's own status_bar_height dimension by name; if no such id
			// exists the method returns 0.
			resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
			if (resourceId <= 0) {
				return 0;
			}
			try {
				result = res.getDimensionPixelSize(resourceId);
			} catch (Exception e) {
				// A failure while reading the size is passed to u1d4eu2c8.ʼ and leaves the result
				// at 0.
				u1d4eu2c8.ʼ(e);
			}
	
		return result;
	}

	/**
	 * 在SD卡上创建文件夹
	 * 
	 * @param folderName
	 *            String 文件夹名称
	 * @param context
	 *            Context
	 * @return String 返回路径路径
	 */
	public static String createFolder(String folderName, Application context, String detailFolderName) {
		// Returns null unless the folder name is non-empty, the detail name is not empty and the
		// context is present. A null detail name creates only the top folder.
		if (folderName == null || "".equals(folderName) || "".equals(detailFolderName)
				|| context == null)
			return null;

		File sdFile = null;
		File sdFileReal;
		File sdDir = Environment.getExternalStorageDirectory();

		// External storage is used only when it is mounted and its directory is known; otherwise
		// the folder goes under the app cache directory.
		if (isSDCardAvailable() && sdDir != null) {
			sdFile = new File(sdDir, folderName);
		} else {
			sdFile = new File(context.getCacheDir(), folderName);
		}

		if (!sdFile.exists()) {
			// mkdirs also creates any missing parent directories.
			sdFile.mkdirs();
		}

		if (detailFolderName == null) {
			return sdFile.getAbsolutePath();
		}

		sdFileReal = new File(sdFile, detailFolderName);

		if (!sdFileReal.exists()) {
			sdFileReal.mkdirs();
		}
		return sdFileReal.getAbsolutePath();
	}

	/**
	 * Cached result of getDeviceId, set once per process.
	 */
	private static String sProcessedDeviceID;

	public static String getCpuName() {
		String abi = getAbi();
		// Falls back to the literal "unknown abi" when neither the preference nor the build
		// supplies a value.
		if (TextUtils.isEmpty(abi)) {
			abi = "unknown abi";
		}
		return abi;
	}

	public static String getMetaData(Context context, String key) {
		String cpu = null;
		try {
			// Reads the value stored under key in this app's manifest meta-data; only a missing
			// package is caught, and then null is returned.
			ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Bundle meta = appInfo.metaData;
			cpu = meta.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			u1d4eu2c8.ʼ(e);
		}
		return cpu;
	}

	@SuppressWarnings("deprecation")
	public static void copy2Clipboard(Context context, String string) {
		// API 11 and later use the content ClipboardManager with the app name string as clip
		// label; older releases use the deprecated text ClipboardManager.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText(context.getString(R.string.app_main_name), string);
			clipboard.setPrimaryClip(clip);
		} else {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			clipboard.setText(string);
		}
	}

	/**
	 * 键盘是否彈起
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isKeyboardActive(Context context) {
		if (context == null)
			return false;

		InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// isActive is called without a view, so the answer concerns any view being active for
		// input, not one particular view.
		return inputMgr.isActive();
	}

	/**
	 * 隐藏键盘
	 * 
	 * @param context
	 * @param view
	 */
	public static void hideSoftKeyboard(Context context, View view) {
		// Does nothing when either argument is null; the view's window token selects the window
		// whose keyboard is hidden.
		if (context == null || view == null)
			return;

		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * 显示键盘
	 * 
	 * @param context
	 * @param view
	 */
	public static void showSoftKeyboard(Context context, View view) {
		// Only the context is checked; SHOW_FORCED requests the keyboard for view.
		if (context == null)
			return;

		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view,
				InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 切换键盘转态
	 * 
	 * @param context
	 */
	public static void toggleSoftKeyboard(Context context) {
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
				InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 获得设备ID，模拟器返回固定值，否则由IMEI、IMSI和ANDROID_ID拼接生成
	 */
	public static String getDeviceId(Context context) {
		// Computed once: emulators get the fixed "-1,-1,emulator", other devices get the
		// comma-joined IDs from generateDeviceId. The result is kept in sProcessedDeviceID.
		if (sProcessedDeviceID == null) {
			if (isEmulator(context)) {
				sProcessedDeviceID = "-1,-1,emulator";
			} else {
				sProcessedDeviceID = generateDeviceId(context);
			}
		}
		return sProcessedDeviceID;
	}

	public static boolean isEmulator(Context context) {
		boolean isEmulator = false;
		try {
			if (context != null) {
				// An all-zero IMEI marks an emulator; otherwise the build model "sdk" or
				// "google_sdk" does. If the telephony call throws, the result stays false and the
				// model is never checked.
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				String imei = tm.getDeviceId();
				if (imei != null && imei.equals("000000000000000")) {
					isEmulator = true;
				} else {
					isEmulator = Build.MODEL.equals("sdk") || Build.MODEL.equals("google_sdk");
				}
			}
		} catch (Exception e) {
			u1d4eu2c8.ʼ(e);
		}
		return isEmulator;
	}

	/**
	 * Caches for the IMEI, IMSI and ANDROID_ID; each is read from the system only while still
	 * null, so a null lookup is tried again on the next call.
	 */
	private static String sOriginalDeviceID;
	private static String sSubscriberID;
	private static String sAndroidID;

	public static String generateDeviceId(Context context) {
		StringBuilder deviceId = new StringBuilder();
		try {
			// 格式：IMEI,IMSI,ANDROID_ID，缺失的部分用 -1 代替
			String imei = getOriginalDeviceId(context);
			if (imei != null) {
				deviceId.append(imei);
			} else {
				deviceId.append("-1");
			}
			deviceId.append(",");

			String subscriberId = getSIMSubscriberId(context);
			if (subscriberId != null) {
				deviceId.append(subscriberId);
			} else {
				deviceId.append("-1");
			}
			deviceId.append(",");

		} catch (SecurityException se) {
			u1d4eu2c8.ʼ(se);
		} catch (Exception e) {
			u1d4eu2c8.ʼ(e);
		}

		// ANDROID_ID is read outside the try block, so it is appended even if the IMEI or IMSI
		// step throws. Example: no IMEI, IMSI 123 and ANDROID_ID abc give "-1,123,abc".
		String androidId = getAndroidID(context);
		if (androidId != null) {
			deviceId.append(androidId);
		} else {
			deviceId.append("-1");
		}

		return deviceId.toString();
	}

	/**
	 * 获得原生设备ID
	 * 
	 * @return
	 */
	@SuppressLint("MissingPermission")
	public static String getOriginalDeviceId(Context context) {
		try {
			// Reads the IMEI only while the cache is null. A missing permission or other exception
			// is passed to u1d4eu2c8.ʼ, and the cached value, possibly null, is returned.
			if (sOriginalDeviceID == null) {
				TelephonyManager ts = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				sOriginalDeviceID = ts.getDeviceId();
			}
		} catch (Exception e) {
			u1d4eu2c8.ʼ(e);
		}
		return sOriginalDeviceID;

	}

	/**
	 * 运营商ID
	 * 
	 * @return
	 */
	@SuppressLint("MissingPermission")
	protected static String getSIMSubscriberId(Context context) {
		try {
			// Same caching rule as getOriginalDeviceId, applied to the subscriber ID (IMSI).
			if (sSubscriberID == null) {
				TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
				sSubscriberID = tm.getSubscriberId();
			}
		} catch (Exception e) {
			u1d4eu2c8.ʼ(e);
		}
		return sSubscriberID;
	}

	/**
	 * Return pseudo unique ID
	 * 
	 * @return ID
	 */
	protected static String getAndroidID(Context context) {
		// Null is returned straight away only when nothing is cached and no context is given; a
		// cached value is returned even for a null context.
		if (sAndroidID == null && context == null) {
			return null;
		}

		try {
			if (sAndroidID == null) {
				sAndroidID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}
		} catch (Exception e) {
			u1d4eu2c8.ʼ(e);
		}

		return sAndroidID;

	}

	/**
	 * 获得当前时区
	 * 
	 * @return
	 */
	public static String getCurrentTimeZone() {
		// Short standard-time display name of the default zone; daylight saving is ignored.
		return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
	}

	/**
	 * 获取设备唯一标识，处理生成UUID
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized String getUniqueDeviceId(Context context) {
		// Lookup order is preferences, then the copy on external storage, then a new value. Only
		// when preferences were empty is the result written back to both stores, so later calls
		// end at the first step. The method is synchronized so that concurrent first calls cannot
		// each create and store a different value.
		String uniqueDeviceId = AZJConfigPreferencesHelper.getStringSync("sp_key_unique_device_id",
				"");

		// 为空时取SD卡上存的值
		if (StringUtils.isEmpty(uniqueDeviceId)) {
			uniqueDeviceId = FileUtils.recoverDeviceUuidFromSD();
			if (TextUtils.isEmpty(uniqueDeviceId)) {
				// 如果是模拟器，只能生成uuid
				if (isEmulator(context)) {
					// Emulators get the first 15 characters of a random UUID, e.g.
					// 123e4567-e89b-12d3-a456-426614174000 gives 123e4567-e89b-1.
					uniqueDeviceId = UUID.randomUUID().toString().substring(0, 15);
					FileUtils.saveDeviceUuidToSD(uniqueDeviceId);
				}
				else {
					// Real devices use the IMEI, falling back to the same 15-character UUID prefix
					// when the IMEI is empty.
					uniqueDeviceId = getOriginalDeviceId(context);
					if (StringUtils.isEmpty(uniqueDeviceId)) {
						uniqueDeviceId = UUID.randomUUID().toString().substring(0, 15);
					}
				}
			}

			FileUtils.saveDeviceUuidToSD(uniqueDeviceId);
			AZJConfigPreferencesHelper.putStringSync("sp_key_unique_device_id", uniqueDeviceId);
		}

		return uniqueDeviceId;
	}

	/**
	 * 是否有SIM卡
	 * 
	 * @param context
	 * @return
	 */
	public static int hasSimCard(Context context) {
		int result;
		// Maps SIM state to 0 for unknown, 1 for absent and 2 for any other state, such as ready
		// or locked.
		switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimState()) {
		case TelephonyManager.SIM_STATE_UNKNOWN:
			result = 0;
			break;
		case TelephonyManager.SIM_STATE_ABSENT:
			result = 1;
			break;
		default:
			result = 2;
			break;
		}
		return result;

	}

	private static String getAbi() {
		String cpu = "";
		// A non-empty sp_key_abi preference takes precedence over Build.CPU_ABI.
		cpu = AZJConfigPreferencesHelper.getStringSync("sp_key_abi", "");
		if (TextUtils.isEmpty(cpu)) {
			cpu = Build.CPU_ABI;
		}
		return cpu;
	}
	public static long timeStamp(){	
		// Whole seconds since the epoch; integer division drops the milliseconds.
		return System.currentTimeMillis()/1000;
	}
	
	@SuppressLint("MissingPermission") 
	public static String getProvidersName() { 
		TelephonyManager telephonyManager = (TelephonyManager) AppContext.getInstance().getSystemService(Context.TELEPHONY_SERVICE); 
		// Starts at "0" so that an exception leaves a value matching no prefix, which is then
		// returned as "0".
		String IMSI = "0";
		try { 
			IMSI = telephonyManager.getSubscriberId();
		
		} catch (Exception e) { 

		} 
	
	
		// A null subscriber ID returns "unknow" without encoding.
		if (IMSI == null) { 
			return "unknow"; 
		} 
		String operator = IMSI;
		// Prefixes 46000 and 46002 map to "1", 46001 to "2" and 46003 to "3"; any other IMSI is
		// returned whole.
		if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) { 
			operator = "1"; 
		} else if (IMSI.startsWith("46001")) { 
			operator = "2";
		} else if (IMSI.startsWith("46003")) { 
		   operator = "3";
		} 
		try { 
			// URL-encodes the result as UTF-8 before returning it.
			operator = URLEncoder.encode(operator + "", "UTF-8"); 
		} catch (UnsupportedEncodingException e) { 
			u1d4eu2c8.ʼ(e);
		} 
		return operator; 
	}

	public static String getNetForm(){
		// The stored city JSON is URL-encoded, so it is decoded as UTF-8 before Gson parses it
		// into NetCityInfo.
		String cityJson = AZJConfigPreferencesHelper.getStringSync("sp_key_city_js", "");
		Gson gson = new Gson();
		try {
			NetCityInfo cityInfo = gson.fromJson(URLDecoder.decode(cityJson, "UTF-8"), NetCityInfo.class);
			// A null parse result or an empty city returns the marker string "CityNullException".
			if(cityInfo!=null&&!TextUtils.isEmpty(cityInfo.getCity())){ 
				return cityInfo.getCity();
			}
			else {
				return "CityNullException";
			}
		
		} catch (JsonSyntaxException e){
			u1d4eu2c8.ʼ(e);
			// Parse or decode failures return the exception's class name, e.g.
			// "com.google.gson.JsonSyntaxException", so callers always get a string back.
			return e.getClass().getName();
		}catch (Exception e) {
			u1d4eu2c8.ʼ(e);
			return e.getClass().getName();
		} 
	}
}
