/*
 * Gson-mapped carousel: a list of CarouselItem cards plus display settings kept as raw strings
 * (image aspect ratio, width name, top caption). The constants give the width names and ratio
 * strings that callers can compare the raw values against.
 */
package ai.welraro.android.sdk.data.api.model.carousel;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionData;

import androidx.annotation.Keep;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import com.google.gson.annotations.SerializedName;

@Keep
public class CarouselData implements BaseSmartActionData {

    public static final String THIN = "THIN";
    public static final String MEDIUM = "MEDIUM";
    public static final String FAT = "FAT";
    public static final String BIG = "BIG";

    /**
     * Ratios are carried as strings: -1 means take the ratio from the image, and 1.78 is 16
     * divided by 9, rounded.
     */
    public static final String RATIO_FROM_IMAGE = "-1";
    public static final String RATIO_16_9 = "1.78";

    public List<CarouselItem> items;
    @SerializedName("image_aspect_ratio")
    public String imageAspectRatio;
    public String width;
    @SerializedName("top_caption")
    public String topCaption;

    public List<CarouselItem> getCarouselItems() {
        return items;
    }

    public String getImageAspectRatio() {
        return imageAspectRatio;
    }

    public String getTopCaption() {
        return topCaption;
    }

    /**
     * Falls back to MEDIUM when the JSON had no width, so this never returns null. Any other
     * string, including an unknown name, is passed through unchanged.
     */
    public String getWidth() {
        return width == null ? MEDIUM : width;
    }

    /**
     * With SOURCE retention and no members, this annotation has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Keep
    public @interface CarouselItemType {
    }
}
