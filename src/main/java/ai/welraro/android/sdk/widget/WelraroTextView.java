/*
 * Text view that can take a font name from its styleable XML attribute or from setFont, loading
 * the typeface through FontLoader.
 */
package ai.welraro.android.sdk.widget;

import ai.welraro.android.sdk.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatTextView;

import unnamed.FontLoader;

@Keep
public class WelraroTextView extends AppCompatTextView {

    public WelraroTextView(Context context) {
        super(context);
        init(context, null);
    }

    public WelraroTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WelraroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        // Skipped without attributes, as in the one-argument constructor, and in the layout
        // editor's preview; the typed array is recycled once the font name is read.
        if (attrs != null && !isInEditMode()) {
            TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.WelraroTextView);
            if (t.hasValue(R.styleable.WelraroTextView_welraroFont)) {
                String fontName = t.getString(R.styleable.WelraroTextView_welraroFont);
                setFont(fontName);
            }
            t.recycle();
        }
    }

    public void setFont(String fontName) {
        // Antialiasing is added to the existing paint flags rather than replacing them; if the
        // loader returns null the current typeface is kept.
        int flags = getPaintFlags();
        setPaintFlags(flags | Paint.ANTI_ALIAS_FLAG);

        Typeface typeface = FontLoader.load(getContext(), fontName);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }
}
