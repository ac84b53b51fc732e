/*
 * Binds hero rows, where each row shows the first image of a NativeFeatureHeroListDetails plus up
 * to five category text links. Each clickable view carries a ready-made LandingItemInfo as its
 * tag, built at bind time, and the shared onClick just forwards that object to the listener. Image
 * size comes from the constructor or, if either given size is zero, from dimension resources. Each
 * item with an image is reported to analytics once, guarded by a flag on the item. Rows slide in
 * only while the ComponentRecyclerView listener reports scrolling, with the direction taken from
 * lastPosition.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Home.CategoryTextLinkDetails;
import com.vallelia.ajio.services.data.Home.ImageData;
import com.vallelia.ajio.services.data.Home.NativeFeatureHeroListDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.view.home.landingpage.widgets.view.ComponentRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HeroAdapter extends RecyclerView.Adapter<HeroAdapter.HeroViewHolder> implements View.OnClickListener {

    private Context mContext;
    private OnComponentClickListener mOnComponentClickListener;
    private List<NativeFeatureHeroListDetails> mDataList;
    private String mTitle;
    private String mTypeCode;
    private int mImvWidth, mImvHeight;

    public HeroAdapter(Context context, List<NativeFeatureHeroListDetails> dataList,
                       OnComponentClickListener onComponentClickListener, String title, final String typeCode
            , int imvWidth, int imvHeight) {
        mContext = context;
        mDataList = dataList;
        mOnComponentClickListener = onComponentClickListener;
        mTitle = title;
        mTypeCode = typeCode;

        // Both sizes must be non-zero to be used; a single zero makes both fall back. For example,
        // (0, 300) gives the two resource sizes, not a resource width with a height of 300.
        if(imvWidth != 0 && imvHeight != 0){
            mImvWidth = imvWidth;
            mImvHeight = imvHeight;
        } else {
            mImvWidth = UiUtils.getDimensionPixelSize(R.dimen.native_feature_hero_imv_width);
            mImvHeight = UiUtils.getDimensionPixelSize(R.dimen.native_feature_hero_imv_height);
        }
    }

    /**
     * Only the first ImageData is shown. A null or empty list, or an empty first URL, clears the
     * image and hides the click view, so a recycled holder shows nothing left over from its
     * previous row.
     */
    private void setData(HeroViewHolder heroViewHolde, NativeFeatureHeroListDetails nativeFeatureHeroListDetails) {

        ArrayList<ImageData> imageDetailsList = nativeFeatureHeroListDetails.getImageDetails();
        if (imageDetailsList != null && imageDetailsList.size() > 0 && !TextUtils.isEmpty(imageDetailsList.get(0).getImageUrl())) {
            ImageData image = imageDetailsList.get(0);
            String imgUrl = UrlHelper.getImageUrl(image.getImageUrl());
            // Analytics fire only when an image is present, and only once per item object because
            // the flag is set straight after.
            if (!nativeFeatureHeroListDetails.isEcommerceEventPushed()) {
                DataGrinchUtil.sentBannerNamesEvent(image.getImageUrl());
                GAEcommerceUtil.trackLandingPageCustomDimension(image.getImageUrl());
                nativeFeatureHeroListDetails.setEcommerceEventPushed(true);
            }
            GlideAssist.getInstance().loadComponentImage(mContext, imgUrl, heroViewHolde.mImageView, mImvWidth, mImvHeight);

            // The click view needs both a page and a URL link. Its tag is the full
            // LandingItemInfo, so onClick does no lookup by position. When the view is hidden, its
            // old tag stays, but the view is gone and cannot be tapped.
            if (!TextUtils.isEmpty(image.getPage()) && !TextUtils.isEmpty(image.getUrlLink())) {
                heroViewHolde.mClickView.setVisibility(View.VISIBLE);
                LandingItemInfo itemInfo = new LandingItemInfo(image.getPage(), image.getUrlLink(), image.getComponentPosition(),
                        image.getQuery(), mTitle, false, image.getBannerPosition(), image.getImageUrl(), mTypeCode);
                heroViewHolde.mClickView.setTag(itemInfo);
            } else {
                heroViewHolde.mClickView.setVisibility(View.GONE);
            }
        } else {
            heroViewHolde.mImageView.setImageDrawable(null);
            heroViewHolde.mClickView.setVisibility(View.GONE);
            heroViewHolde.mClickView.setTag(null);
        }

        // Entries 0 to 4 map to the five text views; any entries past the fifth are never shown.
        ArrayList<CategoryTextLinkDetails> categoryTextLinkDetailsList = nativeFeatureHeroListDetails.getCategoryTextLinkDetails();
        setTextViewData(heroViewHolde.mTextView1, categoryTextLinkDetailsList, 0);
        setTextViewData(heroViewHolde.mTextView2, categoryTextLinkDetailsList, 1);
        setTextViewData(heroViewHolde.mTextView3, categoryTextLinkDetailsList, 2);
        setTextViewData(heroViewHolde.mTextView4, categoryTextLinkDetailsList, 3);
        setTextViewData(heroViewHolde.mTextView5, categoryTextLinkDetailsList, 4);
    }

    /**
     * Hides the text view when the list is null, is shorter than index + 1, or the entry has empty
     * text. Example: a list of 2 entries shows slots 0 and 1 and hides slots 2 to 4.
     */
    private void setTextViewData(TextView textView, ArrayList<CategoryTextLinkDetails> categoryTextLinkDetailsList, int index) {
        if (categoryTextLinkDetailsList != null && categoryTextLinkDetailsList.size() > index) {
            CategoryTextLinkDetails categoryTextLinkDetails = categoryTextLinkDetailsList.get(index);
            if (!TextUtils.isEmpty(categoryTextLinkDetails.getCategoryText())) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(categoryTextLinkDetailsList.get(index).getCategoryText());
            } else {
                textView.setVisibility(View.GONE);
                // Returns early, so a hidden view keeps whatever tag and listener it had; it
                // cannot be tapped while gone.
                return;
            }
            // Text links carry an empty image URL. Without a page and link the listener is
            // removed, so the text shows but tapping does nothing; a later bind that has link data
            // sets it again.
            if (!TextUtils.isEmpty(categoryTextLinkDetails.getPage()) && !TextUtils.isEmpty(categoryTextLinkDetails.getUrlLink())) {
                LandingItemInfo itemInfo = new LandingItemInfo(categoryTextLinkDetails.getPage(), categoryTextLinkDetails.getUrlLink(), categoryTextLinkDetails.getComponentPosition(),
                        categoryTextLinkDetails.getQuery(), mTitle, false, categoryTextLinkDetails.getBannerPosition(), "", mTypeCode);
                textView.setTag(itemInfo);
                textView.setOnClickListener(this);
            } else {
                textView.setOnClickListener(null);
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the item at position 3 has id 3 whatever its content.
        return position;
    }

    @Override
    public void onViewDetachedFromWindow(HeroViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * Last animated position. It starts at -1, so the first animated bind slides as if moving
     * forward.
     */
    private int lastPosition = -1;

    @Override
    public void onBindViewHolder(HeroViewHolder holder, int position) {
        NativeFeatureHeroListDetails nativeFeatureHeroListDetails = mDataList.get(position);
        setData(holder, nativeFeatureHeroListDetails);

        // The listener is cast to ComponentRecyclerView without a check, so this adapter requires
        // that type as its listener; a null or different listener throws here. Example: with
        // lastPosition 4, binding 5 uses right_from_left, and binding 3 after that uses
        // left_from_right.
        if (((ComponentRecyclerView) mOnComponentClickListener).isScrolled) {
            Animation animation;
            if (position > lastPosition) {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.right_from_left);
            } else {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.left_from_right);
            }
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        } else {
            holder.itemView.clearAnimation();
        }
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Tags that are not a LandingItemInfo are ignored, including the null set on a row that
        // has no image.
        if (tag instanceof LandingItemInfo) {
            LandingItemInfo itemInfo = (LandingItemInfo) tag;
            if (mOnComponentClickListener != null) {
                mOnComponentClickListener.onComponentClick(itemInfo);
            }
        }
    }

    @Override
    public HeroViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_native_feature_hero, parent, false);
        return new HeroViewHolder(view);
    }

    class HeroViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageView;
        public View mClickView;
        public TextView mTextView1, mTextView2, mTextView3, mTextView4, mTextView5;

        /**
         * The listeners set here send every clickable view to the adapter's onClick;
         * setTextViewData may later remove a text view's listener and set it again.
         */
        public HeroViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.sub_row_imv_component);

            mTextView1 = (TextView) view.findViewById(R.id.native_feature_hero_tv_1);
            mTextView2 = (TextView) view.findViewById(R.id.native_feature_hero_tv_2);
            mTextView3 = (TextView) view.findViewById(R.id.native_feature_hero_tv_3);
            mTextView4 = (TextView) view.findViewById(R.id.native_feature_hero_tv_4);
            mTextView5 = (TextView) view.findViewById(R.id.native_feature_hero_tv_5);

            mClickView = view.findViewById(R.id.sub_row_layout_click);
            mClickView.setOnClickListener(HeroAdapter.this);

            mTextView1.setOnClickListener(HeroAdapter.this);
            mTextView2.setOnClickListener(HeroAdapter.this);
            mTextView3.setOnClickListener(HeroAdapter.this);
            mTextView4.setOnClickListener(HeroAdapter.this);
            mTextView5.setOnClickListener(HeroAdapter.this);
        }
    }
}
