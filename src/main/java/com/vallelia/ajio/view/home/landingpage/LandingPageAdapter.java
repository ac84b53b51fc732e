/*
 * Feeds a RecyclerView with landing-page components held in a list shared with the caller,
 * choosing each row's view type from the entry's type code through LandingPageUtil. View holders
 * are created with this adapter as their click listener, so component clicks pass through
 * onComponentClick to the outer listener. Video clicks open CustomVideoPlayerActivity. A recently
 * viewed products card is filled in place: setRVCardPosition marks its index, and
 * setRecentlyViewedProds later attaches the products and refreshes the list.
 */
package com.vallelia.ajio.view.home.landingpage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Product.Product;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.view.home.landingpage.widgets.LandingPageUtil;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.view.home.landingpage.widgets.viewholder.LandingPageViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandingPageAdapter extends RecyclerView.Adapter<LandingPageViewHolder> implements OnComponentClickListener {

    private Context mContext;
    private OnComponentClickListener mOnComponentClickListener;
    private ArrayList<NewPageDetails> mPageDetailList;
    private int lastPosition = -1;
    private NewPageDetails mRecentlyViewedItems, mRVTitleComponent, mRVSpacing;
    private final int mRVItemCount = 3;
    private Boolean mIsRVEnabled = false;
	
	
	/**
	 * Passed to each view holder at creation time, so a later change reaches only holders created
	 * after it.
	 */
	private boolean isRVItemsAvailable = false;
    private int rvCardPosition = -1;

    public LandingPageAdapter(Context context, OnComponentClickListener onComponentClickListener,
                              ArrayList<NewPageDetails> homeContentArrayList, int autoScrollVisibility) {
        mContext = context;
        mOnComponentClickListener = onComponentClickListener;
        mPageDetailList = homeContentArrayList;
        isRVItemsAvailable = autoScrollVisibility > 0 ;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public int getItemCount() {
        if (mPageDetailList == null) {
            return 0;
        } else {
            if (mIsRVEnabled) {
                return mPageDetailList.size() + mRVItemCount;
            }
            return mPageDetailList.size();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to the empty type code, so LandingPageUtil decides its view type
        // instead of this method failing on the null.
        return LandingPageUtil.getComponentViewType(mPageDetailList.get(position)!=null?mPageDetailList.get(position).getTypeCode():"");
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public void onBindViewHolder(LandingPageViewHolder holder, int position) {
        holder.setData(mPageDetailList.get(position));

        // Rows animate only when the listener is a LandingPageFragment that reports scrolling. A
        // position above the last animated one slides up from the bottom, and a lower one slides
        // down from the top. E.g. with lastPosition 4, binding 5 slides up, then binding 3 slides
        // down.
        if (mOnComponentClickListener instanceof LandingPageFragment
                && ((LandingPageFragment)mOnComponentClickListener).isScrolled){
            Animation animation = AnimationUtils.loadAnimation(mContext,
                    (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }else{
            // Clearing stops an animation left on a recycled view from replaying when it is
            // rebound.
            holder.itemView.clearAnimation();
        }
    }

    @Override
    public void onComponentClick(LandingItemInfo landingItemInfo) {
        if (mOnComponentClickListener != null) {
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public LandingPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
          return LandingPageUtil.getComponentViewHolder(parent, viewType, mContext, this, isRVItemsAvailable);
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int position) {
        // Removes the first entry equal to the one at position, from the list the caller also
        // holds, then rebinds every row.
        mPageDetailList.remove(mPageDetailList.get(position));
        notifyDataSetChanged();
    }

    @Override
    public void onVideoComponentClick(String path) {
        Intent intent = new Intent(mContext, CustomVideoPlayerActivity.class);
        intent.putExtra("VIDEO_URL", path);
        // The cast requires the context to be a BaseActivity. The transition call must follow
        // startActivity to apply to it.
        mContext.startActivity(intent);
        ((BaseActivity)mContext).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top);
    }

    @Override
    public void onViewDetachedFromWindow(LandingPageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public void setRVCardPosition(int rvCardPosition) {
        this.rvCardPosition = rvCardPosition;
    }

    public void setRecentlyViewedProds(List<Product> productList, HashMap<String, String> productPrice) {
        // Products attach only when the list is non-null and rvCardPosition lies inside the list.
        // E.g. rvCardPosition 2 with five entries fills entry 2, while the default -1 or an index
        // of 5 clears the recently viewed state instead.
        if (productList != null && rvCardPosition >= 0 && mPageDetailList.size() > rvCardPosition) {
            mPageDetailList.get(rvCardPosition).setProducts(productList);
            mPageDetailList.get(rvCardPosition).setProductPrice(productPrice);
            isRVItemsAvailable = true;
        } else {
            isRVItemsAvailable = false;
            mRecentlyViewedItems = null;
            mIsRVEnabled = false;
        }
        notifyDataSetChanged();
    }
}
