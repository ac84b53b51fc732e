/*
 * Renders a landing page as a RecyclerView of NewPageDetails components, with the view type chosen
 * from each entry's type code by LandingPageUtil. Holders are created with this adapter as their
 * click listener, and clicks pass through to the outer listener when one is set. Bound rows
 * animate only while the listener is a LandingPageFragment that has been scrolled. The recently
 * viewed card needs setRVCardPosition first; setRecentlyViewedProds then fills that entry with
 * products and prices.
 */
package com.vallelia.ajio.home.landingpage.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.home.landingpage.fragment.LandingPageFragment;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.viewholder.LandingPageViewHolder;
import com.vallelia.ajio.home.landingpage.widgets.LandingPageUtil;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.data.Product.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LandingPageAdapter extends RecyclerView.Adapter<LandingPageViewHolder> implements OnComponentClickListener {

    public ArrayList<NewPageDetails> mPageDetailList;
    public OnComponentClickListener mOnComponentClickListener;
    /**
     * The last animated position, compared on each bind to pick the slide direction.
     */
    public int lastPosition = -1;
    /**
     * Stays -1 until setRVCardPosition is called, and setRecentlyViewedProds drops products while
     * it is negative.
     */
    public int rvCardPosition = -1;
    public boolean isRVItemsAvailable;
    /**
     * When true, the item count is three more than the list size.
     */
    public Boolean mIsRVEnabled = false;

    public LandingPageAdapter(OnComponentClickListener listener, ArrayList<NewPageDetails> pageDetailList, int rvItemsSize) {
        this.mOnComponentClickListener = listener;
        this.mPageDetailList = pageDetailList;
        this.isRVItemsAvailable = rvItemsSize > 0;
    }

    @Override
    public LandingPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return LandingPageUtil.getComponentViewHolder(parent, viewType, this, isRVItemsAvailable);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(LandingPageViewHolder holder, int position) {
        holder.bind(mPageDetailList.get(position));

        // Slides up when scrolling forward and down otherwise; with lastPosition 4, binding 5 uses
        // up_from_bottom and binding 3 uses down_from_top.
        if (mOnComponentClickListener instanceof LandingPageFragment && ((LandingPageFragment) mOnComponentClickListener).isScrolled) {
            Animation animation = AnimationUtils.loadAnimation(AJIOApplication.getContext(), (position > lastPosition)
                    ? R.anim.up_from_bottom
                    : R.anim.down_from_top);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        } else {
            // Clears any animation left on a recycled view when no scroll animation applies.
            holder.itemView.clearAnimation();
        }
    }

    @Override
    public void onViewDetachedFromWindow(LandingPageViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry maps to the empty type code.
        String componentType = mPageDetailList.get(position) != null ? mPageDetailList.get(position).getTypeCode() : "";
        return LandingPageUtil.getComponentViewType(componentType);
    }

    @Override
    public int getItemCount() {
        if (mPageDetailList == null)
            return 0;
        else
            return mIsRVEnabled ? mPageDetailList.size() + 3 : mPageDetailList.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the adapter position.
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public void setPageDetailList(ArrayList<NewPageDetails> pageDetailList) {
        mPageDetailList = pageDetailList;
        notifyDataSetChanged();
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @Override
    public void onNewsLetterSubscriptionClosed(int position) {
        // Removes the first element equal to the one at that position, then refreshes the whole
        // list.
        mPageDetailList.remove(mPageDetailList.get(position));
        notifyDataSetChanged();
    }

    @Override
    public void onVideoComponentClick(String videoUrl) {
        // With no outer listener, the click is dropped.
        if(mOnComponentClickListener != null){
            mOnComponentClickListener.onVideoComponentClick(videoUrl);
        }
    }

    @Override
    public void onComponentClick(LandingItemInfo landingItemInfo) {
        if (mOnComponentClickListener != null)
            mOnComponentClickListener.onComponentClick(landingItemInfo);
    }

    public void setRVCardPosition(int cardPosition) {
        this.rvCardPosition = cardPosition;
    }

    public void setRecentlyViewedProds(List<Product> prodList, HashMap<String, String> recentlyViewedIDsHashMap) {
        // Products are kept only when the list is non-null, the card position is set and the list
        // is longer than that position; a 5-entry list with position 5 turns the recently viewed
        // card off.
        if (prodList != null && rvCardPosition >= 0) {
            if (mPageDetailList.size() > rvCardPosition) {
                // A new ArrayList is built, so the entry does not hold the caller's list object.
                mPageDetailList.get(rvCardPosition).setProducts(new ArrayList<>(prodList));
                mPageDetailList.get(rvCardPosition).setRecentlyViewedProdPrice(recentlyViewedIDsHashMap);
                isRVItemsAvailable = true;
            } else {
                mIsRVEnabled = false;
                isRVItemsAvailable = false;
            }
        } else {
            mIsRVEnabled = false;
            isRVItemsAvailable = false;
        }

        // Refreshes the list in every branch, including when the card is turned off.
        notifyDataSetChanged();
    }

}
