package net.selnolin.speedservice.bindingadapter;

import android.annotation.TargetApi;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import net.selnolin.mobile.lib_common.image.GlideHelper;
import net.selnolin.mobile.lib_common.log.LOG;
import net.selnolin.speedservice.R;

/**
 * Static binding adapters for layout XML attributes. Every image load goes through GlideHelper
 * with the target view's own context.
 */
public final class ViewBindingAdapter {

    private static final String TAG = "ViewBindingAdapter";

    /**
     * 加载Bitmap图片
     *
     * @param iv    控件
     * @param bitmap 图片
     */
    @BindingAdapter("imgBitmap")
    public static void setImgBitmap(ImageView iv, Bitmap bitmap) {
        GlideHelper.loadImgBitmap(iv.getContext(), bitmap, iv);
    }

    /**
     * 加载本地图片
     *
     * @param iv    控件
     * @param resId 图片资源
     */
    @BindingAdapter("imgId")
    public static void setImgResId(ImageView iv, int resId) {
        // "imgId" has an int and a Drawable overload. Data binding picks one by the type of the
        // bound expression, so a resource id and a Drawable are both accepted.
        GlideHelper.loadImgId(iv.getContext(), resId, iv);
    }

    /**
     * 加载网络头像
     *
     * @param iv    控件
     * @param url 图片地址
     */
    @BindingAdapter("imgHeadUrl")
    public static void setImgHeadUrl(ImageView iv, String url) {
        LOG.d(TAG, "setImgHeadUrl: url===" + url);
        if (!TextUtils.isEmpty(url)) {
            // Head images fall back to person_tx, while setImgUrl falls back to nopic.
            GlideHelper.loadImgUrl(iv.getContext(), url, iv, R.drawable.person_tx);
        }
    }

    /**
     * 加载网络图片
     *
     * @param iv    控件
     * @param url 图片地址
     */
    @BindingAdapter("imgUrl")
    public static void setImgUrl(ImageView iv, String url) {
        LOG.d(TAG, "setImgUrl: url===" + url);
        if (!TextUtils.isEmpty(url)) {
            GlideHelper.loadImgUrl(iv.getContext(), url, iv, R.mipmap.nopic);
        }
    }

    /**
     * 加载本地图片
     *
     * @param iv    控件
     * @param resId 图片资源
     */
    @BindingAdapter("imgId")
    public static void setImgResId(ImageView iv, Drawable resId) {
        GlideHelper.loadImgId(iv.getContext(), resId, iv);
    }

    /**
     * 加载本地gif图片
     *
     * @param iv       控件
     * @param gifResId 图片资源
     */
    @BindingAdapter("gifId")
    public static void setImgGifId(ImageView iv, int gifResId) {
        // "gifId" also has int and Drawable overloads, chosen by the type of the expression.
        GlideHelper.loadGifLocal(iv.getContext(), gifResId, iv);
    }

    /**
     * 加载本地gif图片
     *
     * @param iv       控件
     * @param gifResId 图片资源
     */
    @BindingAdapter("gifId")
    public static void setImgGifId(ImageView iv, Drawable gifResId) {
        GlideHelper.loadGifLocal(iv.getContext(), gifResId, iv);
    }

    /**
     * 加载帧动画
     *
     * @param iv       控件
     * @param resId 动画资源
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @BindingAdapter("frameAnim")
    public static void startFrameAnim(ImageView iv, Drawable resId) {
        // setBackground needs API 16, hence the JELLY_BEAN target. The drawable is read back as
        // the background and must be an AnimationDrawable, otherwise the cast throws
        // ClassCastException.
        iv.setBackground(resId);
        AnimationDrawable animationDrawable = (AnimationDrawable) iv.getBackground();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }
}
