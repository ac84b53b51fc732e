/*
 * Lottie value callback whose result depends on mode. Modes 0 and 1 pass through the value from
 * the wrapped SimpleLottieValueCallback. Any other mode takes a Float from the wrapped
 * LottieValueCallback and multiplies it by 2.55.
 */
package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class ScaledLottieValueCallback extends LottieValueCallback {
    public final int mode;
    public final Object extra;
    public final Object callback;

    public ScaledLottieValueCallback(Object extra, Object callback, int mode) {
        super();
        this.mode = mode;
        this.extra = extra;
        this.callback = callback;
    }

    // Scales a 0-100 value to the 0-255 range
    public final Float getScaledValue(LottieFrameInfo lottieFrameInfo) {
        Float f = (Float) ((LottieValueCallback) this.callback).getValue(lottieFrameInfo);
        if (f == null) {
            return null;
        }
        // A wrapped 0 gives 0, 50 gives 127.5 and 100 gives 255; a null from the wrapped callback
        // stays null rather than becoming 0.
        return Float.valueOf(f.floatValue() * 2.55f);
    }

    @Override // com.airbnb.lottie.value.LottieValueCallback
    public final Object getValue(LottieFrameInfo lottieFrameInfo) {
        int i = this.mode;
        Object obj = this.callback;
        switch (i) {
            case 0:
                return ((SimpleLottieValueCallback) obj).getValue(lottieFrameInfo);
            case 1:
                return ((SimpleLottieValueCallback) obj).getValue(lottieFrameInfo);
            default:
                return getScaledValue(lottieFrameInfo);
        }
    }
}
