/*
 * Hands out a PicassoApi by building a new PicassoApiImpl on every call.
 */
package ai.welraro.android.sdk.picassohelper;

import androidx.annotation.Keep;

import unnamed.PicassoApi;
import unnamed.PicassoApiImpl;

@Keep
public class PicassoApiFactory {
    public static PicassoApi getPicassoApi() {
        return new PicassoApiImpl();
    }
}
