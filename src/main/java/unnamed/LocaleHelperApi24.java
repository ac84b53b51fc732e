/*
 * Returns a locale's BCP 47 language tag, kept in a separate helper.
 */
package unnamed;

import androidx.annotation.DoNotInline;

import java.util.Locale;

public abstract class LocaleHelperApi24 {
    @DoNotInline
    public static String getLanguageTag(Locale locale) {
        return locale.toLanguageTag();
    }
}
