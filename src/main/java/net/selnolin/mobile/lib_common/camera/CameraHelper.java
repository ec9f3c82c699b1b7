/*
 * Starts the camera, the gallery picker and the system crop screen, each by
 * startActivityForResult. The camera and crop methods create a time-named JPEG in the pictures
 * directory and return its file or Uri, which the caller keeps until onActivityResult.
 * getBitmapFromUri then decodes a chosen or produced image.
 */
package net.selnolin.mobile.lib_common.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import net.selnolin.mobile.lib_common.camera.provider.ProviderUtil;

/**
 * 拍照、相册选图、系统裁剪。图片文件放在应用的外部图片目录。
 */
public class CameraHelper {

    /**
     * 打开相机拍照，照片写入返回的文件
     */
    public static File openCamera(Activity activity, int requestCode) {
        // The name includes the current milliseconds, so calls made in different milliseconds get
        // distinct files.
        File file = new File(getPicDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this Uri; keep the returned File to read it back in
        // onActivityResult.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getCameraFileUri(activity, file));
        // The grants let the camera app write through a FileProvider content Uri it could not
        // otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
        return file;
    }

    /**
     * 打开相册选图，结果的 data 为所选图片的 Uri
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 7.0 及以上通过 FileProvider 共享文件，之前直接用 file:// Uri
     */
    public static Uri getCameraFileUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, ProviderUtil.getFileProviderName(context), file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 调用系统裁剪，裁剪结果写入返回的 Uri（file://，可直接取路径）
     */
    public static Uri openSystemCrop(Uri uri, int requestCode, Activity activity) {
        Uri cropUri = Uri.fromFile(new File(getPicDir(activity), "CROP_" + System.currentTimeMillis() + ".jpg"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        // With return-data false, the crop app is asked to write to EXTRA_OUTPUT instead of
        // sending a bitmap back inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
        return cropUri;
    }

    /**
     * 从 Uri 解码位图，失败返回 null
     */
    public static Bitmap getBitmapFromUri(Uri uri, Context context, BitmapFactory.Options options) {
        // The stream is closed automatically. The options can shrink the decode: inSampleSize 4 on
        // a 4000x3000 image gives 1000x750, and inJustDecodeBounds returns null while filling in
        // only the dimensions.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static File getPicDir(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, so internal
        // storage is used instead.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // mkdirs returns false when the directory already exists; the result is not needed.
        dir.mkdirs();
        return dir;
    }
}
