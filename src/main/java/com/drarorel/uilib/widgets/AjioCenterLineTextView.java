/*
 * Builds a label from XML attributes on top of a FrameLayout. initField reads the size, line
 * thickness, font, text, colors and a line mode, then inflates one of three layouts, chosen by the
 * mode, into this frame. It then colors and sizes the inflated text view and line view. The mode
 * is stored in enumLineWidth because setCustomTypeface reads it again to pick a paint flag, so
 * initField must set it before the typeface is applied. setFontType and setText later work on the
 * same inflated text view.
 */
package com.drarorel.uilib.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.widgets.commonimpl.CustomFontChangeImpl;
import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

public class AjioCenterLineTextView extends FrameLayout implements CustomFontChangeImpl, CustomTextViewImpl {

    FrameLayout custom_strikebehind_font_frame;
    View custom_strikebehind_view;
    AjioTextView custom_strikebehind_text;
    /**
     * Line mode from the lineMode attribute, 0 when unset: 2 and 3 select the strikeout layout, 4
     * the underline layout, and any other value the strike-behind layout.
     */
    int enumLineWidth;
    Animation animAlpha;
    Animation animScale;

    public AjioCenterLineTextView(Context context) {
        super(context);
        initField(context, null);
    }

    public AjioCenterLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public AjioCenterLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AjioCenterLineTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context, attrs);
    }

    @Override
    public void initField(Context context, AttributeSet attrs) {
        // No default style is passed, so attributes missing from XML take the fallback values
        // given below; with attrs null (one-argument constructor) every value is a fallback.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ajioStrikeBehindFontStylable, 0, 0);

        // getDimension already converts to pixels, and 0 here means the attribute was not given.
        Float fontSize = typedArray.getDimension(R.styleable.ajioStrikeBehindFontStylable_fontSize, 0);
        Float lineThickness = typedArray.getDimension(R.styleable.ajioStrikeBehindFontStylable_lineThickness, 0);
        int enumFont = typedArray.getInt(R.styleable.ajioStrikeBehindFontStylable_fontType, 0);
        String fontText = typedArray.getString(R.styleable.ajioStrikeBehindFontStylable_fontText);
        enumLineWidth = typedArray.getInt(R.styleable.ajioStrikeBehindFontStylable_lineMode, 0);
        boolean allCaps = typedArray.getBoolean(R.styleable.ajioStrikeBehindFontStylable_fontTitleAllCaps, false);

        int defaultColorPrimary = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), android.R.color.black);
        int defaultColorPrimaryBackground = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), android.R.color.white);
        int defaultColorPrimaryDark = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), R.color.light_brown);
        int fontColor = typedArray.getColor(R.styleable.ajioStrikeBehindFontStylable_fontColor, defaultColorPrimary);
        int lineColor = typedArray.getColor(R.styleable.ajioStrikeBehindFontStylable_lineColor, defaultColorPrimary);
        int totalBackgroundColor = typedArray.getColor(R.styleable.ajioStrikeBehindFontStylable_totalBackground, defaultColorPrimaryBackground);

        // For example, mode 4 inflates the underline layout, while mode 0 or 1 inflates the
        // strike-behind one; with attachToRoot true, inflate returns this view itself, so the
        // frame field points at this widget and the lookups below search its new children.
        if (enumLineWidth == 2 || enumLineWidth == 3) {
            custom_strikebehind_font_frame = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ajio_strikeout_textview, this, true);
        } else if (enumLineWidth == 4) {
            custom_strikebehind_font_frame = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ajio_underline_textview, this, true);
        } else {
            custom_strikebehind_font_frame = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.ajio_strikebehind_textview, this, true);
        }
        custom_strikebehind_view = custom_strikebehind_font_frame.findViewById(R.id.custom_strikebehind_view);
        // Every chosen layout must contain both ids, and the text view must be an AjioTextView or
        // the cast fails.
        custom_strikebehind_text = (AjioTextView) custom_strikebehind_font_frame.findViewById(R.id.custom_strikebehind_text);

        custom_strikebehind_text.setTextColor(fontColor);
        custom_strikebehind_text.setBackgroundColor(totalBackgroundColor);
        custom_strikebehind_view.setBackgroundColor(lineColor);
        // Both the text view and the whole frame get the total background color.
        custom_strikebehind_font_frame.setBackgroundColor(totalBackgroundColor);

        // A zero size leaves the text view at the size its layout gives it; the size is set in raw
        // pixels because fontSize is already converted.
        if (fontSize > 0)
            custom_strikebehind_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        // Text is replaced only when non-empty, upper-cased first when the allCaps attribute is
        // true.
        if (fontText != null && !fontText.isEmpty())
            custom_strikebehind_text.setText((allCaps) ? fontText.toUpperCase() : fontText);

        // applyDimension with pixel units returns the value unchanged, so a thickness of 2.7px
        // becomes a height of 2; the cast needs the line view's parent to supply margin layout
        // params.
        if (lineThickness > 0) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) custom_strikebehind_view.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, lineThickness, this.getResources().getDisplayMetrics());
            custom_strikebehind_view.setLayoutParams(params);
        }

        // The font is resolved only after the mode is stored, because setCustomTypeface reads
        // enumLineWidth.
        Typeface fontTypeface = MainWidgetManager.getInstance().getFontsManager().getTypefaceWithFont(context, enumFont);
        setCustomTypeface(custom_strikebehind_text, fontTypeface);
        typedArray.recycle();
    }

    @Override
    public void setCustomTypeface(TextView tv, Typeface tf) {
        // Mode 2 adds strike-through, mode 3 adds underline, and other modes add only subpixel
        // rendering; flags are ORed onto those of custom_strikebehind_text, not tv, and both
        // callers pass that view, and nothing clears flags set earlier.
        if (enumLineWidth == 2) {
            tv.setPaintFlags(custom_strikebehind_text.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else if (enumLineWidth == 3) {
            tv.setPaintFlags(custom_strikebehind_text.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            tv.setPaintFlags(custom_strikebehind_text.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        tv.setTypeface(tf);
    }

    @Override
    public void setFontType(int enumFont) {
        // The line mode stored at construction is kept, so the strike or underline flag is applied
        // again along with the new typeface.
        Typeface fontTypeface = MainWidgetManager.getInstance().getFontsManager().getTypefaceWithFont(getContext(), enumFont);
        setCustomTypeface(custom_strikebehind_text, fontTypeface);
    }

    /**
     * Does nothing before the text view exists; text must be non-null because toString is called
     * on it.
     */
    public void setText(String text) {
        if (custom_strikebehind_text != null) {
            custom_strikebehind_text.setText(text.toString());
        }
    }
}
