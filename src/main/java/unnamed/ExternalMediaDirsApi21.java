/*
 * Wraps Context.getExternalMediaDirs in a @DoNotInline static method, keeping this API 21 call in
 * its own class.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.DoNotInline;

import java.io.File;

public abstract class ExternalMediaDirsApi21 {
    @DoNotInline
    public static File[] getExternalMediaDirs(Context context) {
        return context.getExternalMediaDirs();
    }
}
