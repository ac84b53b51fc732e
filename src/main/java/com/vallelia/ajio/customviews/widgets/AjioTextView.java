package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's text view: an AppCompatTextView that can make parts of its text clickable links.
 */
public class AjioTextView extends AppCompatTextView {

    public AjioTextView(Context context) {
        super(context);
    }

    public AjioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reads the text already set, so call it after setText. A null or empty target spans the whole
     * text; index 0 spans every case-insensitive match of the target (and returns with the text
     * unchanged when there is none); a negative index returns with the text unchanged. A font code
     * above zero (the codes of CustomTextViewImpl: 1 to 16) also gives the span its weight/style.
     */
    public void highlightTextInTextView(final String textToSpan, Integer indexToSpan, final int color,
                                        final ClickableSpan clickableSpan, final boolean isUnderline, final int font) {
        String textInput = getText().toString();
        ClickableSpan cSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (clickableSpan != null) {
                    clickableSpan.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(isUnderline);
            }
        };

        Spannable spannable = Spannable.Factory.getInstance().newSpannable(textInput);
        List<int[]> positions = new ArrayList<>();
        if (textToSpan == null || textToSpan.isEmpty()) {
            positions.add(new int[]{0, textInput.length()});
        } else {
            Matcher matcher = Pattern.compile(Pattern.quote(textToSpan), Pattern.CASE_INSENSITIVE).matcher(textInput);
            List<int[]> found = new ArrayList<>();
            while (matcher.find()) {
                found.add(new int[]{matcher.start(), matcher.end()});
            }
            if (indexToSpan != null) {
                if (indexToSpan == 0) {
                    if (found.isEmpty()) {
                        return;
                    }
                    positions.addAll(found);
                } else if (indexToSpan < 0) {
                    return;
                } else if (indexToSpan <= found.size() - 1) {
                    positions.add(found.get(indexToSpan));
                }
            }
        }
        for (int[] position : positions) {
            spannable.setSpan(cSpan, position[0], position[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            int style = styleOf(font);
            if (font > 0 && style != Typeface.NORMAL) {
                spannable.setSpan(new StyleSpan(style), position[0], position[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(spannable);
        // ClickableSpan only receives taps with a LinkMovementMethod.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** Underlines the whole text, keeping the paint's other flags. */
    public void underlineText() {
        setPaintFlags(getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    /** Font codes: odd/even pairs of regular/italic, bold/bold italic... (LORA 1-4, SOURCESANS 5-16). */
    private static int styleOf(int font) {
        switch (font) {
            case 2: case 6: case 14: case 16:
                return Typeface.ITALIC;
            case 3: case 7: case 9: case 11:
                return Typeface.BOLD;
            case 4: case 8: case 10: case 12:
                return Typeface.BOLD_ITALIC;
            default:
                return Typeface.NORMAL;
        }
    }
}
