/*
 * Contract for widgets with custom typefaces: integer font codes plus an attribute-driven init
 * hook and a typeface setter.
 */
package com.drarorel.uilib.widgets.commonimpl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public interface CustomTextViewImpl {
	/**
	 * Font codes run consecutively from 1 to 16, each distinct, so they can be compared or
	 * switched on as plain ints.
	 */
	public static final int LORA_REGULAR = 1;
	public static final int LORA_ITALIC = 2;
	public static final int LORA_BOLD = 3;
	public static final int LORA_BOLD_ITALIC = 4;
	public static final int SOURCESANS_PRO_REGULAR = 5;
	public static final int SOURCESANS_PRO_ITALIC = 6;
	public static final int SOURCESANS_PRO_BOLD = 7;
	public static final int SOURCESANS_PRO_BOLD_ITALIC = 8;
	public static final int SOURCESANS_PRO_BLACK = 9;
	public static final int SOURCESANS_PRO_BLACK_ITALIC = 10;
	public static final int SOURCESANS_PRO_SEMIBOLD = 11;
	public static final int SOURCESANS_PRO_SEMIBOLD_ITALIC = 12;
	public static final int SOURCESANS_PRO_LIGHT = 13;
	public static final int SOURCESANS_PRO_LIGHT_ITALIC = 14;
	public static final int SOURCESANS_PRO_EXTRALIGHT = 15;
	public static final int SOURCESANS_PRO_EXTRALIGHT_ITALIC = 16;
	/**
	 * AjioToolbar calls this from each constructor, passing null attributes when built from code
	 * alone.
	 */
	void initField(Context context, AttributeSet attrs);
	void setCustomTypeface(TextView textView, Typeface typeface);
}
