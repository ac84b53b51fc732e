/*
 * Captures a value-callback registration so it can run later; run() adds the callback on the
 * stored drawable for the key path and property.
 */
package unnamed;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

public final class LottieValueCallbackTask implements DeferredTask {
    public final LottieDrawable drawable;
    public final LottieValueCallback callback;
    /**
     * The animatable property the callback targets; it is passed as addValueCallback's second
     * argument.
     */
    public final Object value;
    public final KeyPath keyPath;

    public LottieValueCallbackTask(LottieDrawable drawable, KeyPath keyPath, Object value, LottieValueCallback callback) {
        this.drawable = drawable;
        this.keyPath = keyPath;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void run() {
        drawable.addValueCallback(keyPath, value, callback);
    }
}
