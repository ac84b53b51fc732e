/*
 * Vertical spacer for the landing page whose height, in dp, comes from the page data; it stays
 * zero height until setData sets it.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;

public class SpaceComponentView extends FrameLayout implements BaseComponentView {

    private View mSpace;

    public SpaceComponentView(final Context context) {
        super(context);
        initLayout(context);
    }

    public SpaceComponentView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public SpaceComponentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(final Context context) {

        // A Space draws nothing, so only its height matters.
        mSpace = new Space(context);
        mSpace.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(0)));
        this.addView(mSpace);
    }

    @Override
    public void setData(final NewPageDetails homePageDetails) {
        try {
            final int height;
            // The literal "null" string and an actual null both give zero height; calling
            // equalsIgnoreCase on the literal avoids a NullPointerException before the null check.
            // For "16" the height is dpToPx(16).
            if (!"null".equalsIgnoreCase(homePageDetails.getHeight()) && homePageDetails.getHeight() != null) {
                height = Utility.dpToPx(Integer.parseInt(homePageDetails.getHeight()));
            } else {
                height = 0;
            }
            mSpace.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } catch (Exception ex) {
            AppUtils.logExceptionInFabric(ex);
            mSpace.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.dpToPx(0)));
        }
    }

    @Override
    public void setOnComponentClickListener(final OnComponentClickListener onComponentClickListener) {

    }
}
