/*
 * Feeds a RecyclerView with store landing page components, one NewPageDetails per row.
 * LandingPageUtil picks each row's view type from the item's type code and builds the matching
 * LandingPageViewHolder. The adapter passes itself to each holder as the component click listener
 * and forwards component clicks to the listener given at construction. It also removes a
 * newsletter row when it is closed and opens the video player for video components. When that
 * listener is a StoreLandingPageFragment that reports it has scrolled, bound rows are animated by
 * scroll direction, tracked through lastPosition.
 */
package com.vallelia.ajio.view.store;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.home.landingpage.CustomVideoPlayerActivity;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.LandingPageUtil;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.LandingPageViewHolder;

import java.util.ArrayList;

public class StoreLPAdapter extends RecyclerView.Adapter<LandingPageViewHolder> implements OnComponentClickListener {

    private ArrayList<NewPageDetails> mPageDetailList;
    private OnComponentClickListener mOnComponentClickListener;
    private Context mContext;
    /**
     * Position of the last row animated. It starts at -1, so the first animated bind counts as
     * moving down the list.
     */
    private int lastPosition = -1;

    public StoreLPAdapter(Context context, OnComponentClickListener onComponentClickListener, ArrayList<NewPageDetails> pageDetailsArrayList) {
        mContext = context;
        mOnComponentClickListener = onComponentClickListener;
        mPageDetailList = pageDetailsArrayList;
    }

    @Override
    public int getItemCount() {
        if (mPageDetailList == null) {
            return 0;
        }
        return mPageDetailList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to an empty type code, leaving LandingPageUtil to choose its view
        // type.
        String typeCode = mPageDetailList.get(position) != null ? mPageDetailList.get(position).getTypeCode() : "";
        return LandingPageUtil.getComponentViewType(typeCode);
    }

    @Override
    public LandingPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LandingPageUtil.getComponentViewHolder(parent, viewType, this.mContext, this, false);
    }

    @Override
    public void onViewDetachedFromWindow(LandingPageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation started in onBindViewHolder once the row leaves the window.
        holder.itemView.clearAnimation();
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public void onBindViewHolder(LandingPageViewHolder landingPageViewHolder, int position) {
        landingPageViewHolder.setData(mPageDetailList.get(position));
        if (mOnComponentClickListener instanceof StoreLandingPageFragment
                && ((StoreLandingPageFragment) mOnComponentClickListener).isScrolled()) {
            // A position above the last one animated means the list is moving down, so the row
            // rises with up_from_bottom; otherwise it drops in with down_from_top. Example: after
            // 5, binding 6 rises and sets lastPosition to 6, and binding 4 next drops in and sets
            // it to 4.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
                landingPageViewHolder.itemView.startAnimation(animation);
                lastPosition = position;
            } else {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.down_from_top);
                landingPageViewHolder.itemView.startAnimation(animation);
                lastPosition = position;
            }
        } else {
            // Before scrolling, or when the listener is not a StoreLandingPageFragment, rows are
            // shown without animation.
            landingPageViewHolder.itemView.clearAnimation();
        }
    }

    @Override
    public void onComponentClick(LandingItemInfo landingItemInfo) {
        if (mOnComponentClickListener != null) {
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int position) {
        // Removes the row by looking up its item at position, then refreshes the whole list.
        mPageDetailList.remove(mPageDetailList.get(position));
        notifyDataSetChanged();
    }

    @Override
    public void onVideoComponentClick(String videoUrl) {
        // Requires mContext to be a BaseActivity, since it is cast to one to set the slide
        // transition after starting the player with the URL in VIDEO_URL.
        Intent intent = new Intent(mContext, CustomVideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", videoUrl);
        mContext.startActivity(intent);
        ((BaseActivity) mContext).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    }
}
