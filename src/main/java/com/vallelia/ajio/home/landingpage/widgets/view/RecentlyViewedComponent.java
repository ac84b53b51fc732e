/*
 * Shows a titled product list of recently viewed items, or a progress view while the page has no
 * products. setData passes the page to the title view. When products exist, it swaps the progress
 * view for the list and hands the list the listener, the fixed view type and the data.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;

public final class RecentlyViewedComponent extends FrameLayout implements BaseComponentView {

    public TitleComponentView titleComponentView;
    public ComponentRecyclerView componentRecyclerView;
    public View layoutProgressView;

    public OnComponentClickListener mOnComponentClickListener;

    public RecentlyViewedComponent(Context context) {
        super(context);
        initLayout(context);
    }

    public RecentlyViewedComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public RecentlyViewedComponent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_recently_viewed, this, true);
        titleComponentView = view.findViewById(R.id.lhrv_title);
        componentRecyclerView = view.findViewById(R.id.lhrv_crv_recently_viewed);
        layoutProgressView = view.findViewById(R.id.lhv_layout_progress);

        // The view type is set here and again in setData, so the list has it both before binding
        // and at each bind.
        componentRecyclerView.setViewType("nativeCarouselRecentlyViewed210x196");
    }

    @Override
    public void setData(NewPageDetails data) {
        // data must not be null: the title is bound first, and then getProducts is called on it
        // directly.
        titleComponentView.setData(data);
        // A null or empty product list shows the progress view instead of the list.
        if (data.getProducts() != null && data.getProducts().size() > 0) {
            layoutProgressView.setVisibility(View.GONE);
            componentRecyclerView.setVisibility(View.VISIBLE);
            // The listener is copied into the list at bind time, so setOnComponentClickListener
            // must be called before setData for list taps to reach it.
            componentRecyclerView.setOnComponentClickListener(mOnComponentClickListener);
            componentRecyclerView.setViewType("nativeCarouselRecentlyViewed210x196");
            componentRecyclerView.setData(data);
        } else {
            layoutProgressView.setVisibility(View.VISIBLE);
            componentRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        mOnComponentClickListener = onComponentClickListener;
    }
}
