package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;

public abstract class LocaleManagerApi24 {
    /**
     * DoNotInline keeps this call in its own class. obj must be a LocaleManager, or the cast
     * throws.
     */
    @DoNotInline
    public static LocaleList getSystemLocales(Object obj) {
        return ((LocaleManager) obj).getSystemLocales();
    }
}
