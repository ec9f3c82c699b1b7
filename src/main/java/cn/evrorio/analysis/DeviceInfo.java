/*
 * Static helpers that read device, app, screen, storage, memory, CPU and location facts from
 * Android services, Build constants and /proc or /sys files. Most lookups catch their own
 * exceptions, log through ErrorLogger and return null, 0, -1 or an empty value instead of
 * throwing. Several results are cached in static fields for the life of the process, so later
 * calls ignore changes made after the first successful lookup. Storage totals chain
 * getStoragePaths into getStorageSizes, and requestLocation's listener refreshes the same cached
 * pair that getLastLocation returns.
 */
package cn.evrorio.analysis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 
 * Get some device information.
 * 
 *
 */
public class DeviceInfo {

	// version
	private static String appVersion = "";
	/**
	 * These caches are filled lazily by their getters; an empty string makes the getter query
	 * again on the next call, so a failed lookup is retried rather than cached.
	 */
	private static String countryCode = "";
	private static String language = "";
	/**
	 * Null means not yet computed; after getProcessName runs once it holds a non-empty name.
	 */
	private static String processName;
	/**
	 * Boxed so that null can mean not yet computed; once set, it never changes.
	 */
	private static Boolean mainProcessFlag;
	/**
	 * First element is longitude, second is latitude; written both by getLastLocation and by the
	 * listener that requestLocation registers.
	 */
	private static Pair<Double, Double> lastLocation;

	/**
	 * 转换px 到 sp
	 * 
	 * @param px
	 * @return
	 */
	@SuppressLint("NewApi")
	public static float pxToSp(float px) {
		// Uses the system resources rather than an app context, so the result follows the system's
		// font scale and density.
		return (px / Resources.getSystem()
				.getDisplayMetrics().scaledDensity);
	}

	/**
	 * 转换dip到px
	 * 
	 * @param context
	 * @param dipValue
	 * @return
	 */
	public static int dipToPx(Context context, float dipValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds positive values to the nearest pixel, e.g. 3 dip at
		// density 1.5 gives 4.5 + 0.5 = 5.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 转换px到dip
	 * 
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int pxToDip(Context context, int pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Same rounding as dipToPx, e.g. 5 px at density 1.5 gives 3.33 + 0.5 = 3.83, truncated to
		// 3.
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 获取设备信息TelephonyManager
	 * 
	 * @param context
	 * @return
	 */
	public static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 厂商
	 * 
	 * @return
	 */
	public static String getBrand() {
		return Build.BRAND;
	}

	/**
	 * 判断权限
	 * 
	 * @param context
	 * @param permission
	 * @return
	 */
	public static boolean hasPermission(Context context, String permission) {
		// Stays false if the package manager throws, so callers treat a failed check as a missing
		// permission.
		boolean result = false;
		try {
			if (context.getPackageManager().checkPermission(permission,
					context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				result = true;
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return result;
	}

	/**
	 * 根据路径计算存储空间
	 * 
	 * @param path
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static long[] getStorageSizes(String path) {
		// Index 0 is total size and index 1 is available size, both in KB; both stay 0 if StatFs
		// fails, e.g. for a path that does not exist.
		long[] result = { 0, 0 };

		try {
			StatFs statFs = new StatFs(path);

			long totalSize;
			long availableBlocks;

			// The long-returning StatFs getters exist only from API 18; the older int getters are
			// widened before multiplying so the product cannot overflow int.
			if (Build.VERSION.SDK_INT >= 18) {
				totalSize = statFs.getBlockCountLong()
						* statFs.getBlockSizeLong();
				availableBlocks = statFs.getAvailableBlocksLong()
						* statFs.getBlockSizeLong();
			} else {
				totalSize = (long) statFs.getBlockCount() * statFs.getBlockSize();
				availableBlocks = (long) statFs.getAvailableBlocks()
						* statFs.getBlockSize();
			}

			// Bytes to KB, e.g. 1000 blocks of 4096 bytes = 4096000 bytes = 4000 KB.
			result[0] = totalSize / 1024;
			result[1] = availableBlocks / 1024;
		} catch (Exception e) {
			ErrorLogger.logWarning("statfs failed - unable to get storage information");
		}

		return result;
	}

	/**
	 * 生产厂商名称
	 * 
	 * @return
	 */
	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * 获取设备类型
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceType(Context context) {
		// Returns "pad" for large or xlarge screen layouts, else "mobile".
		if (isPadScreen(context)) {
			return "pad";
		} else {
			return "mobile";
		}
	}

	/**
	 * 机型
	 * 
	 * @return
	 */
	public static String getModel() {
		return Build.MODEL;
	}

	/**
	 * 应用名
	 * 
	 * @param context
	 * @return
	 */
	public synchronized static String getAppName(Context context) {
		String appName = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			// A labelRes of 0 (label given as plain text) makes getString throw, which is caught
			// and leaves the result null.
			int labelRes = packageInfo.applicationInfo.labelRes;
			appName = context.getResources().getString(labelRes);
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return appName;
	}

	/**
	 * 获取sdk version
	 * 
	 * @return
	 */
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 获取IMEI
	 * 
	 * @param context
	 * @return
	 */
	public static String getImei(Context context) {
		String imei = null;
		try {
			if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
				TelephonyManager telephonyManager = getTelephonyManager(context);
				imei = telephonyManager.getDeviceId();
			}

			// A string of zeros is treated like no value, so callers get null both without
			// permission and for an all-zero id.
			if (TextUtils.isEmpty(imei) || imei.matches("0+")) {
				ErrorLogger
						.logMessage("There is no access to obtain imei or imei is zeros");
				imei = null;
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return imei;
	}

	/**
	 * 获取版本信息
	 * 
	 * @param context
	 * @return
	 */
	public static PackageInfo getPackageInfo(Context context) {
		PackageInfo packagerInfo = null;
		try {
			packagerInfo = context.getPackageManager().getPackageInfo(
					getPackageName(context), 0);
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return packagerInfo;
	}

	/**
	 * 获取OS Version
	 */
	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * 获取cpu数量
	 * 
	 */

	public static int getCpuCount() {
		int cpuCount;

		// Devices at API 10 or lower are reported as single-core without reading the file system.
		if (Build.VERSION.SDK_INT <= 10) {
			// only one core up to API 10.
			cpuCount = 1;
		} else {
			// get the number of cores after API 10.
			cpuCount = -1;

			try {
				cpuCount = new File("/sys/devices/system/cpu/")
						.listFiles(new FileFilter() {
							public boolean accept(File pathname) {
								final String fileName = pathname.getName();
								// Accepts entries such as cpu0 or cpu12 and rejects siblings such
								// as cpufreq or cpuidle, because every character after "cpu" must
								// be a digit.
								if (!fileName.startsWith("cpu")) {
									return false;
								}

								// Check if filename is "cpu", followed by
								// digits only
								for (int digit = 3; digit < fileName.length(); digit++) {
									if ((fileName.charAt(digit) < '0')
											|| (fileName.charAt(digit) > '9')) {
										return false;
									}
								}
								return true;
							}
						}).length;
			} catch (Exception e) {
			}
		}

		return cpuCount;
	}

	@SuppressLint("DefaultLocale")
	public static String getAppVersion(Context context) {

		// A non-empty cached value is returned without touching the package manager.
		if (!TextUtils.isEmpty(appVersion)) {
			return appVersion;
		}
		try {
			// If getPackageInfo returned null this throws and the catch returns "0"; a null
			// versionName is also reported as "0" but leaves the cache empty, so the next call
			// queries again.
			appVersion = getPackageInfo(context).versionName;
			return appVersion == null ? "0" : appVersion;
		} catch (Exception e) {
			ErrorLogger.logException(e);
			return "0";
		}
	}

	/**
	 * Returns the applications package name.
	 * 
	 * @param context
	 *            应用上下文
	 * @return 应用包名
	 */
	public static String getPackageName(Context context) {
		return context.getPackageName();
	}

	public static Map<String, String> getCpuInfo() {
		Map<String, String> cpuInfo = null;
		try {
			// Returns null if the file cannot be read or parsed.
			cpuInfo = FileParser.parseToMap(new File("/proc/cpuinfo"));
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
		return cpuInfo;
	}

	/**
	 * 获取当前语言
	 * 
	 * @param context
	 *            应用上下文
	 * @return 语言编码
	 */
	@SuppressLint("DefaultLocale")
	public static String getLanguage(Context context) {
		// Cached after the first call, so a later locale change is not reflected.
		if (TextUtils.isEmpty(language)) {
			Locale locale = context.getResources().getConfiguration().locale;
			language = locale.getLanguage().toLowerCase();
		}
		return language;
	}

	/**
	 * 获取CPU的abi
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static List<String> getCpuAbiList() {
		List<String> result = null;

		// From API 21 the returned list is a fixed-size view of the Build array, or null when that
		// array is empty; before API 21 it is a growable list that may be empty.
		if (Build.VERSION.SDK_INT >= 21) {
			String[] abis = Build.SUPPORTED_ABIS;
			if (abis != null && abis.length > 0) {
				result = Arrays.asList(abis);
			}
		} else {
			result = new ArrayList<String>();
			String abi = Build.CPU_ABI;
			String abi2 = Build.CPU_ABI2;
			if (!TextUtils.isEmpty(abi)) {
				result.add(abi);
			}
			if (!TextUtils.isEmpty(abi2)) {
				result.add(abi2);
			}
		}

		return result;
	}

	/**
	 * 获取当前运营商提供的国家编码
	 * 
	 * @param context
	 *            应用上下文
	 * @return 国家编码
	 */
	public static String getCountryCode(Context context) {
		if (TextUtils.isEmpty(countryCode)) {
			try {
				TelephonyManager tm = getTelephonyManager(context);
				// If the network reports an empty country code the cache stays empty and the next
				// call asks again.
				if (tm != null)
					countryCode = tm.getNetworkCountryIso().toLowerCase();
			} catch (Exception e) {
				ErrorLogger.logException(e);
			}
		}
		return countryCode;
	}

	@SuppressLint("NewApi")
	public static Point getScreenSize(Context context) {
		Point size = null;
		try {
			// getRealSize includes system decorations and exists only from API 17; older devices,
			// or a failure here, fall back to the display metrics below.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				WindowManager wm = (WindowManager) context
						.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				if (display != null) {
					size = new Point();
					display.getRealSize(size);
				}
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}

		if (size == null) {
			DisplayMetrics dm = context.getResources().getDisplayMetrics();
			size = new Point(dm.widthPixels, dm.heightPixels);
		}
		return size;
	}

	/**
	 * 获取屏幕对角线尺寸（英寸），保留一位小数
	 * 
	 * @param ctx
	 * @return 屏幕对角线尺寸
	 */
	public static Double getScreenInches(Context ctx) {
		Double d;
		try {
			WindowManager wm = (WindowManager) ctx
					.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			display.getMetrics(dm);
			int screenWidth = 0;
			int screenHeight = 0;

			// Raw pixel size is read by getRealSize from API 17, by reflective
			// getRawWidth/getRawHeight on API 14 to 16, and from display metrics otherwise.
			if (Build.VERSION.SDK_INT >= 17) {
				if (display != null) {
					Point p = new Point();
					display.getRealSize(p);
					screenWidth = p.x;
					screenHeight = p.y;
				} else {
					screenWidth = dm.widthPixels;
					screenHeight = dm.heightPixels;
				}
			} else if (Build.VERSION.SDK_INT < 17
					&& Build.VERSION.SDK_INT >= 14) {
				Method mGetRawH = Display.class.getMethod("getRawHeight");
				Method mGetRawW = Display.class.getMethod("getRawWidth");
				screenWidth = (Integer) mGetRawW.invoke(display);
				screenHeight = (Integer) mGetRawH.invoke(display);
			} else {
				screenWidth = dm.widthPixels;
				screenHeight = dm.heightPixels;
			}

			// Pixels are divided by physical dots per inch on each axis, then combined by
			// Pythagoras, e.g. 1080x1920 at 400 dpi gives 2.7 and 4.8 inches and a diagonal of
			// about 5.507.
			float xinch = screenWidth / dm.xdpi;
			float yinch = screenHeight / dm.ydpi;
			double inch = Math.sqrt(xinch * xinch + yinch * yinch);
			BigDecimal bd = new BigDecimal(inch);
			// Rounding mode 4 is half-up, so 5.507 becomes 5.5; any exception above makes the
			// method return null.
			d = bd.setScale(1, 4).doubleValue();
		} catch (Exception ex) {
			ex.printStackTrace();
			d = null;
		}
		return d;
	}

	/**
	 * 获取屏幕的密度dpi
	 * 
	 * @param context
	 *            应用上下文
	 * @return 密度
	 */
	public static int getDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	/**
	 * Returns the current process name.
	 * 
	 * @param context
	 *            应用上下文
	 * @return 当前进程名
	 */
	public static String getProcessName(Context context) {
		if (processName != null) {
			return processName;
		}

		// Marks the lookup as started; if no running process matches this pid, the package name is
		// used below, so the cached name is never empty afterwards.
		processName = "";
		try {
			int pid = android.os.Process.myPid();

			ActivityManager mActivityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			// Matches this process by pid among the running app processes to get its declared
			// process name.
			for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
					.getRunningAppProcesses()) {
				if (appProcess.pid == pid) {
					processName = appProcess.processName;
					break;
				}
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}

		if (TextUtils.isEmpty(processName)) {
			processName = context.getPackageName();
		}

		return processName;
	}

	public static boolean isMainProcess(Context context) {
		if (mainProcessFlag == null) {
			// The main process runs under the package name, so any other process name (e.g. one
			// with a ":suffix") yields false.
			mainProcessFlag = getProcessName(context).equals(
					context.getPackageName());
		}

		return mainProcessFlag;
	}

	/**
	 * 获取内存容量信息
	 * 
	 * @param context
	 * @return
	 */
	public static long[] getMemoryInfo(Context context) {
		// Index 0 is total, 1 is available and 2 is used memory, all in KB.
		long[] result = new long[3];

		try {
			ActivityManager am = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(outInfo);

			// availMem is in bytes, so dividing by 1024 puts it in the same KB unit as MemTotal.
			long availMemory = outInfo.availMem / 1024;
			long totalMemory = -1;
			Map<String, String> memoryInfo = FileParser.parseToMap(new File(
					"/proc/meminfo"));

			String value = memoryInfo.get("MemTotal");
			if (!TextUtils.isEmpty(value)) {
				try {
					// MemTotal reads like "3848720 kB"; stripping non-digits leaves 3848720.
					value = value.replaceAll("[^0-9]", "");
					totalMemory = Integer.parseInt(value);
				} catch (Exception e) {
					ErrorLogger.logException(e);
				}
			}

			// Used memory is -1 when MemTotal was missing or unparsable, e.g. 3848720 total and
			// 1500000 available give 2348720 used.
			long usedMemory = (totalMemory != -1) ? totalMemory - availMemory
					: -1;
			result[0] = totalMemory;
			result[1] = availMemory;
			result[2] = usedMemory;
		} catch (Exception e) {
			ErrorLogger.logException(e);
			// Any failure reading the memory service or /proc/meminfo reports all three values as
			// 0.
			result = new long[] { 0, 0, 0 };
		}

		return result;
	}

	/**
	 * 获取手机的总容量、可用容量信息 返回数组为统一单位为KB的数组 内置存储、外置存储之和
	 * 
	 * @param context
	 * @return
	 */
	public static long[] getTotalStorageSizes(Context context) {
		long[] result = new long[3];
		long totalSize = 0;
		long usableSize = 0;

		// Each storage volume path contributes its own total and available KB; a path that fails
		// adds 0 to both sums.
		for (String path : getStoragePaths(context)) {
			long[] size = getStorageSizes(path);
			totalSize += size[0];
			usableSize += size[1];
		}

		result[0] = totalSize;
		result[1] = usableSize;
		// Index 2 is the used space, e.g. 64000 total and 24000 available give 40000 KB used.
		result[2] = totalSize - usableSize;
		return result;
	}

	/**
	 * 获取内存储储和外置存储路径集合
	 * 
	 * @param context
	 * @return
	 */
	public static List<String> getStoragePaths(Context context) {
		List<String> list = new ArrayList<String>();

		StorageManager storageManager = (StorageManager) context
				.getSystemService(Context.STORAGE_SERVICE);
		try {
			// getVolumeList and StorageVolume.getPath are called by reflection; if a call fails
			// part way, the paths already collected are still returned.
			Class<?> classType = Class
					.forName("android.os.storage.StorageVolume");
			Method getVolumeList = storageManager.getClass().getMethod(
					"getVolumeList");
			Method getPath = classType.getMethod("getPath");
			Object getVolumeListObjects = getVolumeList
					.invoke(storageManager);
			for (int i = 0, length = Array.getLength(getVolumeListObjects); i < length; i++) {
				list.add((String) getPath.invoke(Array
						.get(getVolumeListObjects, i)));
			}

		} catch (Exception e) {
			ErrorLogger.logException(e);
		}

		return list;
	}

	/**
	 * 获取上次的位置，单位是经纬度
	 * 
	 * @param context
	 * @return
	 */
	public static Pair<Double, Double> getLastLocation(Context context) {
		try {
			// Once any location has been stored it is returned without checking permissions or
			// providers again.
			if (lastLocation != null) {
				return lastLocation;
			}

			if (!DeviceInfo.hasPermission(context,
					Manifest.permission.ACCESS_FINE_LOCATION)
					&& !DeviceInfo.hasPermission(context,
							Manifest.permission.ACCESS_COARSE_LOCATION)) {
				return null;
			}

			LocationManager locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			if (locationManager == null) {
				return null;
			}
			// Asks for an enabled provider matching fine accuracy with bearing; if none qualifies,
			// null is returned.
			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_FINE);
			criteria.setBearingRequired(true);
			String bestProvider = locationManager.getBestProvider(criteria,
					true);
			if (bestProvider == null) {
				return null;
			}

			Location location = locationManager
					.getLastKnownLocation(bestProvider);
			if (location != null) {
				// Stored as (longitude, latitude), the same order the listener in requestLocation
				// uses.
				lastLocation = new Pair<Double, Double>(location.getLongitude(),
						location.getLatitude());
				return lastLocation;
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}

		return null;
	}

	/**
	 * 请求新的地址
	 * 
	 * @param context
	 */
	@SuppressWarnings("unlikely-arg-type")
	@SuppressLint("MissingPermission")
	public static void requestLocation(Context context) {
		try {
			if (!DeviceInfo.hasPermission(context,
					Manifest.permission.ACCESS_FINE_LOCATION)
					&& !DeviceInfo.hasPermission(context,
							Manifest.permission.ACCESS_COARSE_LOCATION)) {
				return;
			}

			LocationManager locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
			if (locationManager == null)
				return;
			String provider = null;
			// GPS is chosen only with fine-location permission and an enabled GPS provider;
			// otherwise the network provider is used if enabled, and nothing is registered when
			// neither applies.
			if (DeviceInfo.hasPermission(context,
					Manifest.permission.ACCESS_FINE_LOCATION)
					&& locationManager
							.isProviderEnabled(LocationManager.GPS_PROVIDER))
				provider = LocationManager.GPS_PROVIDER;
			else if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
				provider = LocationManager.NETWORK_PROVIDER;

			if (provider != null) {
				// Asks for updates at most every 5 * 60 * 1000 = 300000 ms with no minimum
				// distance; the listener only refreshes the shared lastLocation.
				locationManager.requestLocationUpdates(provider, 5 * 60 * 1000,
						0, new LocationListener() {
							public void onLocationChanged(Location location) {
								if (location != null) {
									lastLocation = new Pair<Double, Double>(
											location.getLongitude(),
											location.getLatitude());
								}
							}

							public void onProviderDisabled(String provider) {
							}

							public void onProviderEnabled(String provider) {
							}

							public void onStatusChanged(String provider,
									int status, Bundle extras) {
							}
						});
			}
		} catch (Exception e) {
			ErrorLogger.logException(e);
		}
	}

	private static boolean isPadScreen(Context context) {
		int screenLayout = context.getResources().getConfiguration().screenLayout;
		// Masked size values are 1 small, 2 normal, 3 large and 4 xlarge, so large and xlarge
		// count as a pad.
		return (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
	}
}
