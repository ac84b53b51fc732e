/*
 * Landing-page row showing a horizontal list of order cards and forwarding card taps to an outer
 * listener. Each constructor inflates the layout into this view and sets up a horizontal
 * LinearLayoutManager. setData hides the row when details or the order list are missing or empty,
 * or else builds a fresh OrderCardAdapter with this view as its click listener. Taps pass from the
 * adapter to onComponentClick and on to the listener stored by setOnComponentClickListener, while
 * video and newsletter callbacks are ignored here.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Order.orderhistory.OrderItemLine;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.adapter.OrderCardAdapter;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;

import java.util.ArrayList;

public class ComponentOrderRecyclerView extends FrameLayout implements OnComponentClickListener, BaseComponentView {

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    private Context mContext;
    private View mRow;

    private OnComponentClickListener mOnComponentClickListener;
    private String mTypeCode;
    private String mTitle;
    public boolean isScrolled;


    public ComponentOrderRecyclerView(@NonNull Context context) {
        super(context);
        initLayout(context);
    }

    public ComponentOrderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public ComponentOrderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        mContext = context;
        isScrolled = false;
        // Passing this view as root with attachToRoot true attaches the layout here and returns
        // this view, so the lookups below search its children.
        View view = LayoutInflater.from(mContext).inflate(R.layout.component_order_recycler_view, this, true);
        mRow = view.findViewById(R.id.component_order_layout);
        mRecyclerView = view.findViewById(R.id.component_order_recycler_view);
        mLayoutManager = new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Declares that the RecyclerView's own size does not change with adapter content, letting
        // it skip relayout when items change.
        mRecyclerView.setHasFixedSize(true);
    }

    @Override
    public void onComponentClick(LandingItemInfo landingItemInfo) {
        // Taps are dropped silently if no outer listener has been set yet.
        if(mOnComponentClickListener != null) {
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void onVideoComponentClick(String url) {
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int position) {

    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        mOnComponentClickListener = onComponentClickListener;
    }

    @Override
    public void setData(NewPageDetails newPageDetails) {
        // Null details clear the adapter as well as hiding the row, whereas an empty order list
        // below hides the row but keeps the previous adapter.
        if(newPageDetails == null) {
            mRecyclerView.setAdapter(null);
            mRow.setVisibility(GONE);
            return;
        }

        if(newPageDetails.getOrderList() == null || newPageDetails.getOrderList().size() == 0) {
            mRow.setVisibility(GONE);
            return;
        }

        mRow.setVisibility(VISIBLE);
        mTypeCode = newPageDetails.getTypeCode();
        mTitle = newPageDetails.getTitle();

        mRecyclerView.setVisibility(VISIBLE);
        ArrayList<OrderItemLine> orderItemLineArrayList = newPageDetails.getOrderList();
        // A new adapter is created on every non-empty call, with this view as listener so card
        // taps flow through onComponentClick.
        OrderCardAdapter adapter = new OrderCardAdapter(mContext, orderItemLineArrayList, this, mTitle, mTypeCode);
        mRecyclerView.setAdapter(adapter);

    }

}
