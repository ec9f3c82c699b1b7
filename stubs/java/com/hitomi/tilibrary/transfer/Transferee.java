// Stand-in for transferee's Transferee (com.hitomi.tilibrary.transfer): a full-screen dialog with a
// ViewPager over the config's source images (loaded with Glide 3, thumbnail first), opened at
// nowThumbnailIndex. With justLoadHitImage only the page being viewed loads its source image, the others
// show their thumbnail. A tap on an image or Back closes it; onShow/onDismiss go to the listener.
package com.hitomi.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

public class Transferee {
    private final Context mContext;
    private TransferConfig mConfig;

    private Transferee(Context context) {
        mContext = context;
    }

    /**
     * Each call makes a new viewer here, while the library hands out one shared instance.
     */
    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        mConfig = config;
        return this;
    }

    public void show(final OnTransfereeStateChangeListener listener) {
        final TransferConfig c = mConfig;
        final List<String> sources = c.sourceImageList;
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(Color.BLACK);
        final ViewPager pager = new ViewPager(mContext);
        root.addView(pager);
        if (c.indexIndicator != null) c.indexIndicator.attach(root);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return sources == null ? 0 : sources.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(mContext);
                page.setTag(position);
                ImageView image = new ImageView(mContext);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // A tap closes the dialog at once, whereas the library first animates the image
                // back to its thumbnail.
                image.setOnClickListener(v -> dialog.dismiss());
                page.addView(image);
                if (c.progressIndicator != null) c.progressIndicator.attach(page);
                container.addView(page);
                load(page, position, !c.justLoadHitImage || position == pager.getCurrentItem());
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (c.indexIndicator != null) c.indexIndicator.onShow(position, sources.size());
                View page = pager.findViewWithTag(position);
                if (page != null && c.justLoadHitImage) load(page, position, true);
            }
        });
        pager.setCurrentItem(c.nowThumbnailIndex, false);
        if (c.indexIndicator != null) c.indexIndicator.onShow(pager.getCurrentItem(), sources == null ? 0 : sources.size());
        dialog.setContentView(root);
        dialog.setOnShowListener(d -> {
            if (listener != null) listener.onShow();
        });
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onDismiss();
        });
        dialog.show();
    }

    // Loads the page's source image (over its thumbnail) when hit, else only its thumbnail. The
    // application's RequestManager is used, so pausing the activity's Glide requests while the viewer
    // shows does not stop these.
    private void load(View view, int position, boolean hit) {
        FrameLayout page = (FrameLayout) view;
        ImageView image = (ImageView) page.getChildAt(0);
        final View progress = page.getChildCount() > 1 ? page.getChildAt(1) : null;
        if (progress != null) progress.setVisibility(View.VISIBLE);
        List<String> thumbs = mConfig.thumbnailImageList;
        String thumb = thumbs != null && position < thumbs.size() ? thumbs.get(position) : null;
        String url = hit ? mConfig.sourceImageList.get(position) : thumb;
        Context app = mContext.getApplicationContext();
        DrawableRequestBuilder<String> request = Glide.with(app).load(url)
                .placeholder(mConfig.missPlaceHolder).error(mConfig.errorPlaceHolder)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean first) {
                        if (progress != null) progress.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target,
                                                   boolean fromMemoryCache, boolean first) {
                        if (progress != null) progress.setVisibility(View.GONE);
                        return false;
                    }
                });
        if (hit && thumb != null) request = request.thumbnail(Glide.with(app).load(thumb));
        request.into(image);
    }

    public interface OnTransfereeStateChangeListener {
        void onShow();

        void onDismiss();
    }
}
