/*
 * Static helpers that hand an image source (a URL, resource id, Drawable or Bitmap) to Glide and
 * bind the loaded image into an ImageView. Each request is built from the application context, so
 * it is not bound to the lifecycle of the Activity or Fragment that calls it. Only the URL and GIF
 * loaders set a disk cache strategy; the others use Glide's defaults.
 */
package net.selnolin.mobile.lib_common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import net.selnolin.mobile.lib_common.log.LOG;

/**
 * @Package: net.selnolin.mobile.lib_common.image
 * @Description: 图片加载框架
 *
 * @如果您想细化管理图片加载器，可以制作一个 ILoader接口
 *
 *              比如在这个接口里面定义：1.loader()  2.clear(); 3.destroy();..等方法
 *
 *              细分一个类 GlideHelper implement ILoader 去实现；
 *
 */

public class GlideHelper{

    private static final String TAG = "GlideHelper";

    /**
     * 加载网络图片
     */
    public static void loadImgUrl(Context context, String imgUrl, ImageView iv, int placeResId) {
        // Logs the requested URL before the load starts, so a blank or wrong image can be matched
        // to the address that was asked for.
        LOG.d(TAG,"loadImgUrl: imgUrl=="+imgUrl);
        // ALL keeps both the downloaded original and the cropped result on disk. centerCrop fills
        // the view and trims any overflow. dontAnimate makes the image replace placeholderResId
        // directly, with no fade.
        Glide.with(context.getApplicationContext())
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .dontAnimate()
                .placeholder(placeResId)
                .into(iv);
    }

    /**
     * 加载本地图片
     * @param context
     * @param imgId
     * @param iv
     */
    public static void loadImgId(Context context, int  imgId, ImageView iv) {
        // Loads a resource id with Glide's defaults: no placeholder, crop or cache strategy is
        // set.
        Glide.with(context.getApplicationContext())
                .load(imgId)
                .into(iv);
    }


    /**
     * Despite the parameter name, this overload takes a Drawable object rather than an id.
     */
    public static void loadImgId(Context context, Drawable imgId, ImageView iv) {
        Glide.with(context.getApplicationContext())
                .load(imgId)
                .into(iv);
    }


    /**
     * The Bitmap is passed as it is, with no transformation or placeholder.
     */
    public static void loadImgBitmap(Context context, Bitmap bitmap, ImageView iv) {
        Glide.with(context.getApplicationContext())
                .load(bitmap)
                .into(iv);
    }

    /**
     *  加载gif动图
     * @param context
     * @param gifResId
     * @param iv
     */
    public static void loadGifLocal(Context context,int gifResId,ImageView iv){
        // SOURCE keeps only the original data on disk and not any resized copies.
        Glide.with(context.getApplicationContext())
                .load(gifResId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }

    /**
     * Drawable overload of the GIF loader, with the same SOURCE caching.
     */
    public static void loadGifLocal(Context context, Drawable gifResId, ImageView iv){
        Glide.with(context.getApplicationContext())
                .load(gifResId)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(iv);
    }

    public static void displayImage(Context mContext,ImageView iv,String url, int errorResId) {
        // Loads with no crop, placeholder or cache strategy; errorResId is shown if loading fails.
        Glide.with(mContext.getApplicationContext()).load(url).error(errorResId).into(iv);

    }




}
