/*
 * A text span that swaps in a given Typeface whenever text is drawn or measured, by passing the
 * paint and the stored typeface to the static helper.
 */
package payment.ril.com.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public class PECustomTypefaceSpan extends TypefaceSpan{

    public final Typeface newType;

    public PECustomTypefaceSpan(String family, Typeface type) {
        super(family);
        newType = type;
    }


    public static void applyCustomTypeFace(Paint paint, Typeface tf) {
        Typeface oldTf = paint.getTypeface();
        int oldStyle = oldTf == null ? 0 : oldTf.getStyle();
        if (tf != null) {
            // Style bits the old typeface had but the new one lacks are synthesized, e.g. old
            // BOLD|ITALIC with new BOLD leaves only ITALIC, so only a skew is applied.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomTypeFace(ds, newType);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomTypeFace(paint, newType);
    }
}
