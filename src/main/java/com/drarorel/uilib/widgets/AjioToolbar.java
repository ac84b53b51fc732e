/*
 * Toolbar subclass that can tint its navigation icon with a color resolved through the shared
 * widget manager's fonts manager. Each constructor finishes Toolbar setup and then passes the
 * context and attributes to initField, with null attributes for the code-only constructor.
 */
package com.drarorel.uilib.widgets;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.widget.TextView;

import com.drarorel.uilib.R;
import com.drarorel.uilib.widgets.commonimpl.CustomTextViewImpl;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;

public class AjioToolbar extends Toolbar implements CustomTextViewImpl{

	public AjioToolbar(Context context) {
		super(context);
		initField(context, null);
	}

	public AjioToolbar(Context context, AttributeSet attrs) {
		super(context, attrs);
		initField(context, attrs);
	}

	public AjioToolbar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initField(context, attrs);
	}

	@Override
	public void initField(Context context, AttributeSet attrs) {
		
	}

	@Override
	public void setCustomTypeface(TextView textView, Typeface typeface) {
		
	}
	
	/**
	 * Tints with MULTIPLY, so the color is blended with the icon's own pixels rather than
	 * replacing them. Call it after a navigation icon is set, because with no icon the method does
	 * nothing.
	 */
	public void setToolbarHamburgerMenuIconTint(Context context){
		int colorAccent = MainWidgetManager.getInstance().getFontsManager().getColor(context, R.color.fire_bush);
		if(getNavigationIcon()!=null){
			getNavigationIcon().setColorFilter(colorAccent, PorterDuff.Mode.MULTIPLY);
		}
	}
}
