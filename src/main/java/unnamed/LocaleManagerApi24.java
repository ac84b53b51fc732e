package unnamed;

import android.app.LocaleManager;
import android.os.LocaleList;

import androidx.annotation.DoNotInline;

public abstract class LocaleManagerApi24 {
    /**
     * DoNotInline keeps this call in its own class. localeManager must be a LocaleManager, or the cast
     * throws.
     */
    @DoNotInline
    public static LocaleList getSystemLocales(Object localeManager) {
        return ((LocaleManager) localeManager).getSystemLocales();
    }
}
