package unnamed;

import androidx.annotation.Keep;

/**
 * What the chat SDK's image service is asked to load: the url, the placeholder shown meanwhile, how
 * the image is scaled and resized, which cache it may come from and the transformations applied to
 * it. Built with {@link ImageRequestBuilder}.
 */
@Keep
public class ImageRequest {

    public enum CacheChoice { DEFAULT, SOURCE }

    public enum ScaleType { CENTER_CROP, FIT_CENTER }

    public enum CornerType { ALL_ROUNDED, BOTTOM_ROUNDED }

    public final String url;
    public final int placeholderResId;
    public final ScaleType scaleType;
    public final CacheChoice cacheChoice;
    public final ImageTransformation[] transformations;
    public final int targetWidth;
    public final int targetHeight;

    public ImageRequest(ImageRequestBuilder builder) {
        this.url = builder.url;
        this.placeholderResId = builder.placeholderResId;
        this.scaleType = builder.scaleType;
        this.cacheChoice = builder.cacheChoice;
        this.transformations = builder.transformations;
        this.targetWidth = builder.targetWidth;
        this.targetHeight = builder.targetHeight;
    }

    @Keep
    public static class ImageRequestBuilder {
        public String url;
        /** 0: no placeholder. */
        public int placeholderResId;
        public ScaleType scaleType;
        public CacheChoice cacheChoice = CacheChoice.DEFAULT;
        public ImageTransformation[] transformations;
        public int targetWidth;
        public int targetHeight;

        public ImageRequestBuilder resize(int width, int height) {
            this.targetWidth = width;
            this.targetHeight = height;
            return this;
        }

        public ImageRequest build() {
            return new ImageRequest(this);
        }
    }
}
