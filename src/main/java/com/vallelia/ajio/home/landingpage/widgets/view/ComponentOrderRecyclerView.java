/*
 * Shows a component's order lines as a horizontal row of cards, or hides itself when there are
 * none. setData builds an OrderCardAdapter and gives it this view as its click listener, so taps
 * the adapter reports come back here. They are then relayed to the listener set through
 * setOnComponentClickListener, which is read at each tap, so it may be set before or after
 * setData.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.cart.cartlist.util.WrapperLinearLayoutManager;
import com.vallelia.ajio.home.landingpage.adapter.OrderCardAdapter;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;

import java.util.ArrayList;

public class ComponentOrderRecyclerView extends FrameLayout implements BaseComponentView, OnComponentClickListener {

    public View layout;
    public RecyclerView recyclerView;
    public OnComponentClickListener clickListener;
    public boolean isScrolled;

    public ComponentOrderRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public ComponentOrderRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ComponentOrderRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Run by every constructor and final, so a subclass cannot override it; the layout is inflated
     * attached to this view before both child lookups search it.
     */
    public final void initView(Context context) {
        isScrolled = false;
        View rootView = LayoutInflater.from(context).inflate(R.layout.component_order_recycler_view, this, true);
        layout = rootView.findViewById(R.id.component_order_layout);
        recyclerView = rootView.findViewById(R.id.component_order_recycler_view);

        WrapperLinearLayoutManager layoutManager = new WrapperLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Lets RecyclerView skip re-measuring itself when adapter items change.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * This and the next two overrides pass each callback on to clickListener unchanged, and drop
     * it while no listener is set.
     */
    @Override
    public void onComponentClick(LandingItemInfo componentItem) {
        if (clickListener != null) {
            clickListener.onComponentClick(componentItem);
        }
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int componentPosition) {
        if (clickListener != null) {
            clickListener.onNewsLetterSubscriptionClosed(componentPosition);
        }
    }

    @Override
    public void onVideoComponentClick(String url) {
        if (clickListener != null) {
            clickListener.onVideoComponentClick(url);
        }
    }

    @Override
    public void setData(NewPageDetails data) {
        // Null data also detaches the adapter, while an empty order list below only hides the
        // layout and leaves any earlier adapter attached.
        if (data == null) {
            recyclerView.setAdapter(null);
            layout.setVisibility(GONE);
            return;
        }
        if (data.getOrderList() == null || data.getOrderList().size() == 0) {
            layout.setVisibility(GONE);
            return;
        }
        // Made visible again because an earlier call with empty data may have hidden it.
        layout.setVisibility(VISIBLE);
        String typeCode = data.getTypeCode();
        String title = data.getTitle();
        recyclerView.setVisibility(VISIBLE);

        ArrayList<OrderItemLine> orderLines = data.getOrderList();
        // A new adapter on every call, given this view rather than clickListener, so a listener
        // replaced later still receives the taps.
        OrderCardAdapter adapter = new OrderCardAdapter(orderLines, this, title, typeCode);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener listener) {
        this.clickListener = listener;
    }
}
