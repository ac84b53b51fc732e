/*
 * Checkbox that applies a typeface from the fonts manager when constructed and can turn matches of
 * a phrase in its label into a colored, optionally underlined, clickable span.
 * highlightTextInTextView finds each case-insensitive literal match and records it as a
 * SpanPosition. It then applies one span object to the whole label, to every match, or to a single
 * match, depending on textToSpan and indexToSpan. Finally it sets LinkMovementMethod so that taps
 * reach the span.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AjioCheckBox extends CheckBox implements CustomTextViewImpl {

    public AjioCheckBox(Context context) {
        super(context);
        initField(context,null);
    }

    public AjioCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context,attrs);
    }

    public AjioCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context,attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AjioCheckBox(Context context, AttributeSet attrs, int defStyleAttr,
                      int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context,attrs);
    }

    public void highlightTextInTextView(final String textToSpan, Integer indexToSpan, final int color, final ClickableSpan clickableSpan, final boolean isUnderline){
        Spannable spannableTxtToReturn = null;
        // toString drops any spans already on the label, so a later call replaces earlier
        // highlights instead of adding to them.
        String textInput = getText().toString();

        // Wraps the caller's span: color and underline come from the arguments, and clicks are
        // forwarded only when clickableSpan is non-null.
        ClickableSpan cSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if(clickableSpan != null) {
                    clickableSpan.onClick(textView);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(isUnderline);
            }
        };

        // A null or empty phrase spans the entire label and ignores indexToSpan.
        if(textToSpan == null || textToSpan.isEmpty()){
            spannableTxtToReturn = Spannable.Factory.getInstance().newSpannable(textInput);
            spannableTxtToReturn.setSpan(cSpan, 0, textInput.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            spannableTxtToReturn = Spannable.Factory.getInstance().newSpannable(textInput);
            // textToSpan is matched literally, ignoring case.
            Pattern wordToSpan = Pattern.compile(Pattern.quote(textToSpan), Pattern.CASE_INSENSITIVE);
            Matcher matcher = wordToSpan.matcher(textInput);

            List<SpanPosition> positions = new ArrayList<>();
            // Matches do not overlap; for example "ab" in "Ab ab" gives positions (0,2) and (3,5).
            while (matcher.find()){
                positions.add(new SpanPosition(matcher.start(), matcher.end()));
            }
            // A null index adds no span, though the text is still reset below; index 0 spans every
            // match, or returns without touching the text when there is none; a negative index
            // returns; index k spans only the k-th match, so 1 spans (3,5) in the example above; k
            // past the last match adds nothing.
            if(indexToSpan != null){
                if(indexToSpan != null && indexToSpan == 0){
                    if(!positions.isEmpty() && indexToSpan <= positions.size() -1){
                        for (SpanPosition position: positions){
                            spannableTxtToReturn.setSpan(cSpan, position.getStartPosition(), position.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }else {
                        return;
                    }
                }else if(indexToSpan < 0){
                    return;
                }else if(indexToSpan <= positions.size() -1){
                    SpanPosition position = positions.get(indexToSpan);
                    spannableTxtToReturn.setSpan(cSpan, position.getStartPosition(), position.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Every path that reaches this point has built a spannable, so the label is always
        // replaced and made link-clickable here.
        if(spannableTxtToReturn != null) {
            setText(spannableTxtToReturn);
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void initField(Context context, AttributeSet attrs) {
        // attrs may be null from the one-argument constructor; the fonts manager resolves the
        // typeface from it.
        Typeface fontTypeface = MainWidgetManager.getInstance().getFontsManager().getTypeFace(context, attrs);
        setCustomTypeface(this, fontTypeface);
    }

    @Override
    public void setCustomTypeface(TextView tv, Typeface tf) {
        // Flags are read from this checkbox, so tv is expected to be this view.
        tv.setPaintFlags(getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        tv.setTypeface(tf);
    }

    /**
     * Start is inclusive and end exclusive, as returned by Matcher; being a non-static inner
     * class, each instance holds a reference to its checkbox.
     */
    public class SpanPosition{
        private int startPosition;
        private int endPosition;

        public SpanPosition(int sPosition, int ePosition){
            startPosition = sPosition;
            endPosition = ePosition;
        }

        public int getEndPosition() {
            return endPosition;
        }

        public int getStartPosition() {
            return startPosition;
        }

        public void setEndPosition(int endPosition) {
            this.endPosition = endPosition;
        }

        public void setStartPosition(int startPosition) {
            this.startPosition = startPosition;
        }
    }
}
