/*
 * Thin static wrappers over Html conversions between markup and styled text, one for each fromHtml
 * and toHtml form.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.DoNotInline;

public abstract class HtmlCompatHelper {
    @DoNotInline
    public static Spanned fromHtml(String source, int flags) {
        // Unlike the other two, this does not call Html directly, and it passes flags before
        // source.
        return FutureCompleter.fromHtml(flags, source);
    }

    @DoNotInline
    public static Spanned fromHtmlWithHandlers(
            String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }

    @DoNotInline
    public static String toHtml(Spanned text, int option) {
        return Html.toHtml(text, option);
    }
}
