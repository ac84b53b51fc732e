/*
 * Shows a fixed app-rating prompt whose content does not depend on page data, so setData does
 * nothing. Taps on the prompt or the close icon are turned into a LandingItemInfo that carries an
 * action string as its page, and the registered listener handles it.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

import unnamed.StringHelper;

/**
 * This class is used to represents Rating widget
 */
public class RatingComponentView extends FrameLayout implements BaseComponentView, View.OnClickListener {
    public OnComponentClickListener mOnComponentClickListener;

    public RatingComponentView(Context context) {
        super(context);
        initLayout(context);
    }

    public RatingComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public RatingComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    /**
     * @param context Initialise the UI Control
     */
    private void initLayout(Context context) {
        // Three views route taps to onClick, which tells them apart by id.
        View view = LayoutInflater.from(context).inflate(R.layout.component_view_rating, this, true);
        view.findViewById(R.id.component_view_layout_rating).setOnClickListener(this);
        view.findViewById(R.id.component_view_rating_imv_close).setOnClickListener(this);
        view.findViewById(R.id.cvrTvLink).setOnClickListener(this);
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onItemClickListener) {
        mOnComponentClickListener = onItemClickListener;
    }

    @Override
    public void setData(NewPageDetails data) {

    }

    @Override
    public void onClick(View view) {
        LandingItemInfo landingItemInfo = null;
        // A tap on cvrTvLink matches no case, so landingItemInfo stays null and nothing reaches a
        // listener.
        switch (view.getId()) {
            case R.id.component_view_layout_rating:
                // A rating tap also pushes a tap event to analytics, even when no listener is
                // registered.
                landingItemInfo = new LandingItemInfo("OPEN_PLAY_STORE", null, 0, null, null, false, -1, null, null);
                AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("App Rating", "App Rating");
                break;
            case R.id.component_view_rating_imv_close:
                // Closing the prompt sends no analytics event.
                landingItemInfo = new LandingItemInfo("DISMISS_RATING_VIEW", null, 0, null, null, false, -1, null, null);
                break;
        }

        // Nothing is forwarded without both a listener and a recognised id.
        if(landingItemInfo != null && mOnComponentClickListener != null){
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }
}
