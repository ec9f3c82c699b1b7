// Stand-in for transferee's TransferConfig (com.hitomi.tilibrary.transfer): what the image viewer shows.
// The RecyclerView and image id (the real library animates from those thumbnails) are kept as set.
package com.hitomi.tilibrary.transfer;

import android.support.v7.widget.RecyclerView;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;

import java.util.List;

public class TransferConfig {
    List<String> thumbnailImageList, sourceImageList;
    int missPlaceHolder, errorPlaceHolder, imageId, nowThumbnailIndex;
    ProgressBarIndicator progressIndicator;
    NumberIndexIndicator indexIndicator;
    boolean justLoadHitImage;
    RecyclerView recyclerView;

    public static Builder build() {
        return new Builder();
    }

    public void setNowThumbnailIndex(int index) {
        nowThumbnailIndex = index;
    }

    public static class Builder {
        private final TransferConfig c = new TransferConfig();

        public Builder setThumbnailImageList(List<String> list) {
            c.thumbnailImageList = list;
            return this;
        }

        public Builder setSourceImageList(List<String> list) {
            c.sourceImageList = list;
            return this;
        }

        public Builder setMissPlaceHolder(int resId) {
            c.missPlaceHolder = resId;
            return this;
        }

        public Builder setErrorPlaceHolder(int resId) {
            c.errorPlaceHolder = resId;
            return this;
        }

        public Builder setProgressIndicator(ProgressBarIndicator indicator) {
            c.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) {
            c.indexIndicator = indicator;
            return this;
        }

        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            c.justLoadHitImage = justLoadHitImage;
            return this;
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            c.recyclerView = recyclerView;
            return this;
        }

        public Builder setImageId(int imageId) {
            c.imageId = imageId;
            return this;
        }

        /**
         * create hands out the builder's one config, so every create returns the same object and
         * later setters still change it. The library's builder makes a new config from its own
         * fields.
         */
        public TransferConfig create() {
            return c;
        }
    }
}
