/*
 * A radio button whose style follows its checked state: checked shows a bold typeface in the
 * selection color, and unchecked shows a semi-bold typeface in black. Each constructor calls
 * initField after the superclass constructor, which loads both typefaces and both colors from the
 * shared MainWidgetManager font manager and then applies the unchecked style. setChecked is
 * overridden so that every state change, including those made by a RadioGroup, reapplies the
 * matching style.
 */
package com.vallelia.ajio.fragment.filterpage.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.drarorel.uilib.widgets.AjioRadioButton;
import com.drarorel.uilib.widgets.managers.MainWidgetManager;
import com.vallelia.ajio.R;

public class CharRangeRadioButton extends AjioRadioButton {

    int mSelectionColor, mUnSelectionColor;

    Typeface sourceBold , sourceSemiBold;

    public CharRangeRadioButton(Context context) {
        super(context);
        initField(context, null);
    }

    public CharRangeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initField(context, attrs);
    }

    public CharRangeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initField(context, attrs);
    }

    public CharRangeRadioButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initField(context, attrs);
    }

    @Override
    public void initField(Context context, AttributeSet attrs) {
        // Font ids 7 and 5 are passed to the font manager as they stand; 7 is used for the checked
        // style and 5 for the unchecked one.
        sourceBold = MainWidgetManager.getInstance().getFontsManager().getTypefaceWithFont(getContext(), 7);
        sourceSemiBold = MainWidgetManager.getInstance().getFontsManager().getTypefaceWithFont(getContext(), 5);
        mUnSelectionColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), android.R.color.black);
        mSelectionColor = MainWidgetManager.getInstance().getFontsManager().getColor(getContext(), R.color.lefthand_list_selection);
        // Runs after the typefaces and colors are loaded, so the unchecked style can be applied at
        // once.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        // The superclass state is updated first, and then the style is set to match the new value.
        super.setChecked(checked);
        if(checked){
            setCustomTypeface(this, sourceBold);
            setTextColor(mSelectionColor);
        } else {
            setCustomTypeface(this, sourceSemiBold);
            setTextColor(mUnSelectionColor);
        }
    }
}
