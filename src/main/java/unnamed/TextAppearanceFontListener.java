/*
 * Bridges a ResourcesCompat font callback to a TextAppearanceFontCallback. When an asynchronous
 * font fetch ends, it updates the TextAppearance fields c and b and forwards the outcome to the
 * callback.
 */
package unnamed;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearanceFontListener extends ResourcesCompat.FontCallback {
    public final TextAppearance appearance;
    public final TextAppearanceFontCallback callback;

    public TextAppearanceFontListener(TextAppearance textAppearance, TextAppearanceFontCallback textAppearanceFontCallback) {
        this.appearance = textAppearance;
        this.callback = textAppearanceFontCallback;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearance textAppearance = this.appearance;
        // The appearance's textStyle is applied to the fetched typeface before it is stored in c
        // and forwarded.
        textAppearance.c = Typeface.create(typeface, textAppearance.textStyle);
        // b is set before the callback runs, so the callback sees the updated appearance.
        this.appearance.b = true;
        this.callback.onFontRetrieved(this.appearance.c, false);
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // b becomes true on failure as well as on success.
        this.appearance.b = true;
        this.callback.onFontRetrievalFailed(i);
    }
}
