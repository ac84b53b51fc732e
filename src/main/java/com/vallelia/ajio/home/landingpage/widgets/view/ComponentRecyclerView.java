/*
 * Wraps a horizontal RecyclerView in a FrameLayout and feeds it from a page. viewType decides
 * which of the page's product lists is shown, so it must be set before setData. Every adapter gets
 * this view as its click listener, and taps are passed on to whatever listener is set when they
 * happen.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.home.landingpage.adapter.ClosetComponentAdapter;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.List;

/**
 * A horizontal carousel of product cards: the closet's cards for "nativeCarouselCloset", the
 * page's products otherwise (recently viewed). It relays card taps to its listener, and isScrolled
 * tells the cards whether to animate in.
 */
public class ComponentRecyclerView extends FrameLayout implements OnComponentClickListener {

    /**
     * setData compares against this ignoring case.
     */
    public static final String CLOSET_CAROUSEL = "nativeCarouselCloset";

    /**
     * Reset to false by each setData and set to true by the first sideways scroll after it.
     */
    public boolean isScrolled;
    public boolean isRevamp;
    private String viewType;
    private OnComponentClickListener clickListener;
    private final RecyclerView recyclerView;

    public ComponentRecyclerView(Context context) {
        this(context, null);
    }

    public ComponentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so every instance builds its own horizontal list once.
     */
    public ComponentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Only horizontal movement counts; a vertical dy alone leaves the flag unchanged.
                if (dx != 0) {
                    isScrolled = true;
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public String getViewType() {
        return viewType;
    }

    /**
     * This is read only in setData, so a new view type takes effect on the next setData call.
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public void setOnComponentClickListener(OnComponentClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setTransparentBackground() {
        setBackgroundColor(Color.TRANSPARENT);
        recyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * A new adapter on each call, with the listener set at that time; a page without products
     * shows an empty carousel.
     */
    public void setData(NewPageDetails pageDetails) {
        // Cleared so the new cards start as if never scrolled.
        isScrolled = false;
        // A viewType of "NATIVECAROUSELCLOSET" still picks the closet cards; a null viewType
        // matches nothing and falls back to the page's products.
        List<Product> products = CLOSET_CAROUSEL.equalsIgnoreCase(viewType)
                ? pageDetails.getClosetCardItems() : pageDetails.getProducts();
        // A null list counts as 0 items.
        int count = products == null ? 0 : products.size();
        // The adapter is given this view rather than clickListener, so a listener set after this
        // call still gets later taps.
        recyclerView.setAdapter(new ClosetComponentAdapter(products, null, count, this, null, false));
    }

    @Override
    public void onComponentClick(LandingItemInfo componentItem) {
        // A tap made before any listener is set is dropped.
        if (clickListener != null) {
            clickListener.onComponentClick(componentItem);
        }
    }

    @Override
    public void onVideoComponentClick(String url) {
        if (clickListener != null) {
            clickListener.onVideoComponentClick(url);
        }
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int componentPosition) {
        if (clickListener != null) {
            clickListener.onNewsLetterSubscriptionClosed(componentPosition);
        }
    }
}
