/*
 * A text view that turns parts of its current text into tappable, recoloured and optionally
 * re-fonted spans. highlightTextInTextView reads the text already set, finds case-insensitive
 * literal matches of a target, chooses which matches get the spans, and writes the result back
 * with LinkMovementMethod so taps reach the span. SpanPosition records each match's start and end
 * offsets.
 */
package payment.ril.com.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import payment.ril.com.PaymentApplication;
import payment.ril.com.ui.CustomTextViewImpl;
import payment.ril.com.ui.PeUiUtils;

public class PETextView extends AppCompatTextView implements CustomTextViewImpl {
    public PETextView(Context context) {
        super(context);
    }

    public PETextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PETextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);

    }

    @Override
    public void initField(Context context, AttributeSet attributeSet) {

    }

    /**
     * Must be called after the text is set, since it spans the existing text. indexToHighlight
     * picks the matches: 0 spans every match, a positive n spans only the match at list position n
     * (1 is the second occurrence), and null spans none; a font above zero also applies that
     * typeface to the same ranges.
     */
    public void highlightTextInTextView(final String targetText,final Integer indexToHighlight, final int hightlightColor, final ClickableSpan clickDelegate, final boolean isUnderline, final int font){
        final String measureText = getText().toString();

        // One span instance is shared by every match; it forwards clicks to the delegate if
        // present and replaces the usual link colour and underline with the given ones.
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (clickDelegate != null){
                    clickDelegate.onClick(widget);
                }
            }

            /***
             * Used to override span property
             */
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(hightlightColor);
                ds.setUnderlineText(isUnderline);

            }
        };

        // Built even when font is not positive, but attached only when font is above zero.
        PECustomTypefaceSpan customTypefaceSpan = new PECustomTypefaceSpan("", PeUiUtils.getTypeFace(PaymentApplication.getContext(), font));

        Spannable spannableText = null;
        // With no target the whole text becomes one clickable span and indexToHighlight is
        // ignored.
        if ((targetText == null) || (targetText.isEmpty())){

            spannableText = Spannable.Factory.getInstance().newSpannable(measureText);
            spannableText.setSpan(clickableSpan,0,measureText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (font > 0) {
                spannableText.setSpan(customTypefaceSpan, 0, measureText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        }
        else{

            spannableText = Spannable.Factory.getInstance().newSpannable(measureText);

            // The target is matched as literal text, ignoring case; e.g. "a.b" does not match "axb".
            Pattern searchText = Pattern.compile(Pattern.quote(targetText),Pattern.CASE_INSENSITIVE);
            Matcher matcher = searchText.matcher(measureText);

            // Matches are collected in text order and each search resumes after the previous
            // match, so overlaps count once, e.g. target "aa" in "aaa" gives only 0 to 2.
            final ArrayList<SpanPosition> spanPositionList = new ArrayList<>();
            while (matcher.find()){

                final int start = matcher.start();
                final int end = matcher.end();

                SpanPosition spanPosition = new SpanPosition(start,end);
                spanPositionList.add(spanPosition);
            }

            /**
             * Guard unnecessary highlight
             */
            if (indexToHighlight != null){
                if (indexToHighlight == 0){
                    // With no matches this returns before setText, so the view gets no new spans
                    // and no movement method.
                    if (spanPositionList.isEmpty() || indexToHighlight > spanPositionList.size()-1){
                        return;
                    }
                    for(SpanPosition spanPosition : spanPositionList){
                        spannableText.setSpan(clickableSpan, spanPosition.getStartPosition(), spanPosition.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (font > 0) {
                            spannableText.setSpan(customTypefaceSpan, spanPosition.getStartPosition(), spanPosition.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                else {
                    // A negative index also returns early, while an index past the last match
                    // falls through and sets the text without spans.
                    if (indexToHighlight < 0){
                        return;
                    }
                    if (indexToHighlight <= spanPositionList.size()-1){
                        SpanPosition spanPosition = spanPositionList.get(indexToHighlight);
                        spannableText.setSpan(clickableSpan, spanPosition.getStartPosition(), spanPosition.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (font > 0) {
                            spannableText.setSpan(customTypefaceSpan, spanPosition.getStartPosition(), spanPosition.getEndPosition(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

        }

        if (spannableText != null){
            this.setText(spannableText);
            // LinkMovementMethod is what routes taps on the text to the ClickableSpan's onClick.
            this.setMovementMethod(LinkMovementMethod.getInstance());
        }

    }

    /**
     * Offsets of one match as given by Matcher, with the end exclusive.
     */
    public class SpanPosition{
        public int startPosition;
        public int endPosition;

        public SpanPosition(int startPosition, int endPosition) {
            this.startPosition = startPosition;
            this.endPosition = endPosition;
        }

        public int getEndPosition() {
            return endPosition;
        }

        public int getStartPosition() {
            return startPosition;
        }
    }

    /**
     * Adds the underline flag to the whole text while keeping the other paint flags.
     */
    public void underlineText(){
        this.setPaintFlags(this.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }



}
