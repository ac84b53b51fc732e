package unnamed;

import androidx.annotation.Keep;

/** The outcome of an image service call: the image (a Bitmap or a Drawable), or the failure. */
@Keep
public interface ImageCallback {

    void onSuccess(Object image);

    void onFailure(Exception exception);
}
