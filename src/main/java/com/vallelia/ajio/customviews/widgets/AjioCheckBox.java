/*
 * A check box whose label can carry a clickable, coloured span. highlightTextInTextView rebuilds
 * the label as a new Spannable and places one wrapping span on the whole label or on matches of a
 * search text. It then installs a link movement method so taps on the span reach the given click
 * handler.
 */
package com.vallelia.ajio.customviews.widgets;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The app's check box, whose label can carry clickable links (e.g. "Terms & conditions").
 */
public class AjioCheckBox extends AppCompatCheckBox {

    public AjioCheckBox(Context context) {
        super(context);
    }

    public AjioCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AjioCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Makes the label's matches of textToSpan (case-insensitive, taken literally) clickable in the given
     * colour; a null or empty textToSpan spans the whole label. Index 0 spans every match and
     * returns when there is none; a negative index returns with the label unchanged.
     */
    public void highlightTextInTextView(final String textToSpan, Integer indexToSpan, final int color,
                                        final ClickableSpan clickableSpan, final boolean isUnderline) {
        String textInput = getText().toString();
        // The wrapper applies the colour and underline itself. With a null clickableSpan it only
        // styles the text, and taps do nothing.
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
        // The new Spannable is built from the label's plain string, so any spans the label already
        // had are dropped.
        Spannable spannable = Spannable.Factory.getInstance().newSpannable(textInput);
        if (textToSpan == null || textToSpan.isEmpty()) {
            spannable.setSpan(cSpan, 0, textInput.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Pattern.quote makes the search text literal. For example, "Terms" in "terms and
            // Terms" matches at 0–5 and 10–15.
            Matcher matcher = Pattern.compile(Pattern.quote(textToSpan), Pattern.CASE_INSENSITIVE).matcher(textInput);
            List<int[]> positions = new ArrayList<>();
            while (matcher.find()) {
                positions.add(new int[]{matcher.start(), matcher.end()});
            }
            // With a null index and a non-empty search text, nothing is spanned, but the label is
            // still reset and given the link movement method.
            if (indexToSpan != null) {
                if (indexToSpan == 0) {
                    if (positions.isEmpty()) {
                        return;
                    }
                    for (int[] position : positions) {
                        spannable.setSpan(cSpan, position[0], position[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else if (indexToSpan < 0) {
                    return;
                } else if (indexToSpan <= positions.size() - 1) {
                    int[] position = positions.get(indexToSpan);
                    spannable.setSpan(cSpan, position[0], position[1], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(spannable);
        // LinkMovementMethod is what passes taps on a ClickableSpan to its onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
