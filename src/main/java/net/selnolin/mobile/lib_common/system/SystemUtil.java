/*
 * Static helpers around Android system services and intents. They check running processes,
 * services and the front task through ActivityManager, and they launch other packages or
 * activities. They also copy one of this app's database files to external storage, open an APK in
 * the installer, and read the manufacturer and version name. The methods do not call each other,
 * except that the two-argument startOtherApp uses getIntent. No state is shared beyond the log
 * tag.
 */
package net.selnolin.mobile.lib_common.system;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import net.selnolin.mobile.lib_common.log.LOG;

public class SystemUtil {


    private static final String TAG = "SystemUtil";

    /**
     * @param mContext 上下文
     * @param appName  app名称
     * @return 是否活着
     */
    public static boolean isAPPALive(Context mContext, String appName) {
        boolean isAPPRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfoList = activityManager
                .getRunningAppProcesses();

        // The process name must equal appName exactly, so a process started under a suffixed name
        // does not match. The method returns false when no entry matches.
        for (ActivityManager.RunningAppProcessInfo appInfo : appProcessInfoList) {
            if (appName.equals(appInfo.processName)) {
                isAPPRunning = true;
                break;
            }
        }
        return isAPPRunning;
    }


    /**
     * 判断服务是否开启
     *
     * @param context
     * @param ServiceName
     * @return
     */
    public static boolean isServiceRunning(Context context, String ServiceName) {
        boolean isSeviceRunning = false;
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first 30 entries returned are searched. Each entry is compared by its fully
        // qualified class name, so ServiceName must include the package, not just the simple class
        // name.
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(30);
        if (runningService.size() > 0) {
            for (int i = 0; i < runningService.size(); i++) {
                if (runningService.get(i).service.getClassName().equals(ServiceName)) {
                    isSeviceRunning = true;
                    break;
                }
            }
            return isSeviceRunning;
        } else {
            return false;
        }
    }

    /**
     * 手机品牌
     *
     * @return
     */
    public static String getMobileType() {
        return Build.MANUFACTURER;
    }

    /**
     * Compares the top activity of the front task with the given class; getRunningTasks(1) yields
     * at most one task. A null context or an empty class name yields false.
     */
    public static boolean isTopActivity(Context context, Class<?> Class) {
        boolean isTop = false;
        String className = Class.getName();

        if (context == null || TextUtils.isEmpty(className)) {
            return isTop;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ComponentName componentInfo = runningTaskInfos.get(0).topActivity;
            if (TextUtils.equals(componentInfo.getClassName(), className)) {
                isTop = true;
            }
        }
        return isTop;
    }

    /**
     * 启动其他app
     *
     * @param context     上下文
     * @param packageName 包名
     */
    public static void startOtherApp(Context context, String
            packageName) {
        PackageManager packageManager = context.getPackageManager();
        // This is null when the package is not installed or has no launcher activity, and then the
        // method does nothing.
        Intent intent = packageManager.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * 启动其他app
     *
     * @param context     上下文
     * @param packageName 包名
     * @param className   类名
     */
    public static void startOtherApp(Context context, String
            packageName, String className) {
        // The class is not checked before starting, so an unknown package or class makes
        // startActivity throw ActivityNotFoundException.
        Intent intent = getIntent(packageName, className);
        context.startActivity(intent);
    }

    /**
     * Builds an explicit intent from a package name and a fully qualified class name. Null is
     * returned only if setComponent throws.
     */
    public static Intent getIntent(String packName, String classname) {
        Intent intent = new Intent();
        ComponentName cn = new ComponentName(packName, classname);
        try {
            intent.setComponent(cn);
        } catch (Exception e) {
            return null;
        }
        return intent;
    }


    /**
     * 拷贝数据库
     *
     * @param context Context
     * @param dbName  数据库名
     */
    public static void copyDb(Context context, String dbName) {
        LOG.d(TAG, "copyDb: 拷贝数据库");

        // The source is <data dir>/data/<package>/databases/<dbName>, which is this app's own
        // databases folder.
        File dbFile = new File(Environment.getDataDirectory().getAbsolutePath() + "/data/" +
                context.getPackageName() + "/databases/" + dbName);
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            inputStream = new FileInputStream(dbFile);
            new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/CopyDb").mkdirs();
            // The copy is named <dbName>_<current millis>_copy.db, so copies made in different
            // milliseconds don't overwrite each other.
            outputStream = new FileOutputStream(Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/CopyDb/" + dbName + "_" + System.currentTimeMillis() + "_copy" +
                    ".db");
            byte[] buff = new byte[2048];
            int len = 0;
            // Copies in 2048-byte chunks until read returns -1. Only len bytes are written on each
            // pass, so a short last chunk is copied as is.
            while (-1 != (len = inputStream.read(buff))) {
                outputStream.write(buff, 0, len);
            }
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 安装APK
     *
     * @param context       上下文
     * @param saveFileName  apk路径
     */
    public static void installApk(Context context, String saveFileName) {
        LOG.e(TAG, "installApk: apk的路径== " + saveFileName);
        File apkfile = new File(saveFileName);
        // A missing file only logs, and no installer screen opens.
        if (!apkfile.exists()) {
            LOG.e(TAG, "installApk: apk不存在");
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        String type = "application/vnd.android.package-archive";
        Uri data;
        if (Build.VERSION.SDK_INT < 24) {
            data = Uri.fromFile(apkfile);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A FileProvider with the authority <package>.provider, whose paths cover the APK,
            // must be declared in the manifest; otherwise getUriForFile throws
            // IllegalArgumentException.
            String authority = context.getPackageName() + ".provider";
            data = FileProvider.getUriForFile(context, authority, apkfile);
            // setFlags replaces earlier flags, so this branch sets the new-task flag and the read grant together.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(data, type);
        context.startActivity(intent);
    }

    /**
     *  版本名称
     */
    public static String getVersionName(Context context) throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = context.getPackageManager();
        // getPackageName()是当前应用的包名
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),
                0);
        // This is null when the manifest defines no version name.
        String version = packInfo.versionName;
        return version;
    }

}
