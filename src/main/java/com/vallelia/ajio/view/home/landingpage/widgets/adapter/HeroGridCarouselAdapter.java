/*
 * Shows a list of banners as one large header item followed by rows that each hold two smaller
 * banners. getItemCount and onBindViewHolder share the mapping from adapter position to list
 * index: position 0 binds banner 0, and row position p binds banners 2p-1 and 2p. setImage loads
 * each image, reports its URL to analytics once per banner, and tags the click view with the
 * banner index that onClick reads to build a LandingItemInfo for the listener. The listener object
 * also supplies the scroll flag that decides whether a bound item animates.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GAEcommerceUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.view.home.landingpage.widgets.view.ComponentRecyclerView;

import java.util.List;

public class HeroGridCarouselAdapter extends RecyclerView.Adapter<HeroGridCarouselAdapter.BaseViewHolder> implements View.OnClickListener {

	private int mRowPadding, mImvWidth, mImvHeight;
	private Context mContext;
	private List<BannerDetails> mDataList;
	private OnComponentClickListener mOnComponentClickListener;
	private String mTypeCode, mTitle;
	/**
	 * Position of the last animated bind, used to pick the slide direction; starting at -1 makes
	 * the first animated bind count as moving forward.
	 */
	private int lastPosition = -1;
    public static final int VIEW_TYPE_1 = 10;
	public static final int VIEW_TYPE_2 = 2;

	public HeroGridCarouselAdapter(Context context, List<BannerDetails> dataList,
								   OnComponentClickListener onComponentClickListener, String title, String typeCode, int imvWidth, int imvHeight) {
		this.mContext = context;
		this.mDataList = dataList;
		mRowPadding = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_row_imv_padding);
		this.mOnComponentClickListener = onComponentClickListener;
		this.mTitle = title;
		this.mTypeCode = typeCode;
		this.mImvWidth = imvWidth;
		this.mImvHeight = imvHeight;
	}

	@Override
	public int getItemCount() {
		// One header plus ceil((size - 1) / 2) rows: 5 banners give (5 + 2) / 2 = 3 items (0; 1,2;
		// 3,4), 4 banners give 3 items with the last row half filled, and 1 banner gives only the
		// header.
		return mDataList == null || mDataList.size() == 0 ? 0 : (mDataList.size() + 2) / 2;
	}

	@Override
	public int getItemViewType(int position) {
		if(position == 0)
            return VIEW_TYPE_1;
        else
            return VIEW_TYPE_2;
    }

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if(viewType == VIEW_TYPE_1){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sub_row_component_imv, viewGroup, false);
            return new HeaderViewHolder(view);
        }else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_hero_grid_carousel, viewGroup, false);
            return new ItemViewHolder(view);
        }
	}

	@Override
	public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
		int viewType = getItemViewType(position);
		ImageView imv;
		View layoutClick;
		int position1;
		int width = 0;
		int height = 0;
		switch (viewType) {
			case VIEW_TYPE_2:
				// Without a given size each view type falls back to its own size.
				if(mImvWidth != 0 && mImvHeight != 0){
					width  = mImvWidth;
					height = mImvHeight;
				} else {
					width  = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_row_imv_width);
					height = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_row_imv_height);
				}
				ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
				// Only the left side of each row gets padding, which spaces consecutive rows
				// apart.
				itemViewHolder.mLayout.setPadding(mRowPadding, 0, 0, 0);
				// each row after the header shows two banners
				position1 = position * 2 - 1;
				// Row 1 maps to indices 1 and 2, row 2 to 3 and 4; the bounds check covers the odd
				// slot left when the list has an even size.
				if (mDataList.size() > position1) {
					setImage(itemViewHolder.mImageViewOne, itemViewHolder.mClickViewOne, position1, width, height);
				} else {
					// Hiding is needed because a recycled holder may still show a banner from an
					// earlier bind.
					itemViewHolder.mImageViewOne.setVisibility(View.GONE);
					itemViewHolder.mClickViewOne.setVisibility(View.GONE);
				}
				position1++;
				if (mDataList.size() > position1) {
					setImage(itemViewHolder.mImageViewTwo, itemViewHolder.mClickViewTwo, position1, width, height);
				} else {
					itemViewHolder.mImageViewTwo.setVisibility(View.GONE);
					itemViewHolder.mClickViewTwo.setVisibility(View.GONE);
				}
				break;
			case VIEW_TYPE_1:
				HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
				// The header uses the same given size as the rows when one is set; only the
				// fallback dimensions differ.
				if(mImvWidth != 0 && mImvHeight != 0){
					width  = mImvWidth;
					height = mImvHeight;
				} else {
					width  = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_big_imv_width);
					height = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_big_imv_height);
				}
				imv         = headerViewHolder.mImageView;
				layoutClick = headerViewHolder.mClickLayout;
				position1 = position;
				setImage(imv, layoutClick, position1, width, height);
				break;
		}

		// animate with some check when user scrolled the view
		if(((ComponentRecyclerView) mOnComponentClickListener).isScrolled) {
			// The listener must be a ComponentRecyclerView or this cast throws; binding a higher
			// position than last time slides one way, a lower one the other.
			Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ?
					R.anim.right_from_left : R.anim.left_from_right);
			viewHolder.itemView.startAnimation(animation);
			lastPosition = position;
		} else {
			// Without clearing, a recycled item view could keep running an animation from its
			// earlier bind.
			viewHolder.itemView.clearAnimation();
		}
	}

	@Override
	public void onViewDetachedFromWindow(BaseViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		// Stops any slide animation still running when the item leaves the window.
		holder.itemView.clearAnimation();
	}

	/**
	 * Binds one banner to an image and its click area; a null banner or an empty image URL hides
	 * both, and the click area shows only when both page and link are set.
	 */
	private void setImage(ImageView imv, View layoutClick, int position, int width, int height) {
		BannerDetails bannerDetails = mDataList.get(position);
		if (bannerDetails != null) {
			if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
				// The pushed flag lives on the banner object, so rebinding the same banner after
				// scrolling does not send the analytics events again.
				if(!bannerDetails.isEcommerceEventPushed()){
					DataGrinchUtil.sentBannerNamesEvent(bannerDetails.getImageUrl());
					GAEcommerceUtil.trackLandingPageCustomDimension(bannerDetails.getImageUrl());
					bannerDetails.setEcommerceEventPushed(true);
				}
				imv.setVisibility(View.VISIBLE);
				String url = UrlHelper.getImageUrl(bannerDetails.getImageUrl());
				GlideAssist.getInstance().loadComponentImage(mContext, url, imv, width, height);

				if (TextUtils.isEmpty(bannerDetails.getPage()) || TextUtils.isEmpty(bannerDetails.getUrlLink())) {
					layoutClick.setVisibility(View.GONE);
				} else {
					layoutClick.setVisibility(View.VISIBLE);
					// The tag is the index into mDataList that onClick reads back, so it must stay
					// in step with the list.
					layoutClick.setTag(position);
				}
			} else {
				imv.setVisibility(View.GONE);
				layoutClick.setVisibility(View.GONE);
			}
		} else {
			imv.setVisibility(View.GONE);
			layoutClick.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// A click view bound with no tag, or a null listener, makes the click do nothing.
		if (mOnComponentClickListener != null && v.getTag() instanceof Integer) {
			int position = (int) v.getTag();
			BannerDetails bannerDetils = mDataList.get(position);
			LandingItemInfo itemInfo = new LandingItemInfo(bannerDetils.getPage(), bannerDetils.getUrlLink(),
					bannerDetils.getComponentPosition(), bannerDetils.getQuery(), mTitle,
					false, bannerDetils.getBannerPosition(), bannerDetils.getImageUrl(), mTypeCode);

			mOnComponentClickListener.onComponentClick(itemInfo);
		}
	}

	private void setViewParams(View imv, int width, int height) {
		// The view's parent must use FrameLayout.LayoutParams, otherwise this cast throws.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imv.getLayoutParams();
		params.height = height;
		params.width = width;
		imv.setLayoutParams(params);
	}

	/**
	 * Common type so the adapter can hold both header and row holders.
	 */
	class BaseViewHolder extends RecyclerView.ViewHolder {

		public BaseViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Row holder with two image slots, each with its own click area wired to the adapter's
	 * onClick.
	 */
	class ItemViewHolder extends BaseViewHolder {
		public RelativeLayout mLayout;
		public ImageView mImageViewOne, mImageViewTwo;
		public View mClickViewOne, mClickViewTwo;

		public ItemViewHolder(View view) {
			super(view);
			mLayout = (RelativeLayout) view.findViewById(R.id.sub_row_layout_frame);
			mImageViewOne = (ImageView) view.findViewById(R.id.component_view_imv_one);
			mImageViewTwo = (ImageView) view.findViewById(R.id.component_view_imv_two);
			mClickViewOne = view.findViewById(R.id.component_view_layout_click_one);
			mClickViewTwo = view.findViewById(R.id.component_view_layout_click_two);
			mClickViewOne.setOnClickListener(HeroGridCarouselAdapter.this);
			mClickViewTwo.setOnClickListener(HeroGridCarouselAdapter.this);
		}
	}
	/**
	 * Header holder for the single large banner at position 0.
	 */
	class HeaderViewHolder extends BaseViewHolder {
		public View mClickLayout;
		public ImageView mImageView;

		public HeaderViewHolder(View view) {
			super(view);
			mClickLayout = view.findViewById(R.id.sub_row_layout_click);
			mImageView = (ImageView) view.findViewById(R.id.sub_row_imv_component);
			mClickLayout.setOnClickListener(HeroGridCarouselAdapter.this);
			// The header's image and click area are sized once, when the holder is created, to the
			// big fallback dimensions.
			int width = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_big_imv_width);
			int height = UiUtils.getDimensionPixelSize(R.dimen.nativeFeatureHeroGridCarousel_big_imv_height);
			setViewParams(mImageView, width, height);
			setViewParams(mClickLayout, width, height);
		}
	}
}
