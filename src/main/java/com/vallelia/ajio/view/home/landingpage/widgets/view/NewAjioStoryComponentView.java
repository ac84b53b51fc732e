/*
 * Shows one row of up to four circular story thumbnails, each with a title and a tappable overlay,
 * and reports taps to a listener. The constructors inflate the layout and size the four images and
 * four overlays as equal squares based on screen width. setData picks one story group using a
 * position from UiUtils and fills the slots from that group's banners. onClick wraps the stored
 * banner list and the tapped slot index in a LandingItemInfo. setData and onClick share
 * mBannerDetailsList and mTitle, so a click reports whatever the last successful setData stored.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.glide.GlideAssist;
import com.vallelia.ajio.customviews.widgets.LandingCircularImageView;
import com.vallelia.ajio.services.data.Home.AjioStoryData;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;

import java.util.ArrayList;

public class NewAjioStoryComponentView extends FrameLayout implements View.OnClickListener, BaseComponentView {
    private Context mContext;
    /**
     * Written by setData and read by onClick. It stays null until setData reaches a valid group,
     * and clicks do nothing while it is null.
     */
    private ArrayList<BannerDetails> mBannerDetailsList;

    private LandingCircularImageView mImageViewOne;
    private LandingCircularImageView mImageViewTwo;
    private LandingCircularImageView mImageViewThree;
    private LandingCircularImageView mImageViewFour;

    private View mClickViewOne;
    private View mClickViewTwo;
    private View mClickViewThree;
    private View mClickViewFour;

    private TextView mTitleOne;
    private TextView mTitleTwo;
    private TextView mTitleThree;
    private TextView mTitleFour;

    private OnComponentClickListener mOnComponentClickListener;
    /**
     * setTitle overwrites this for every slot that has an image URL, so it ends up with the title
     * of the last such slot. That single title is sent with every click, whichever slot was
     * tapped.
     */
    private String mTitle;
    /**
     * Set to 2dp in pixels by initLayout and used as the gap between squares in
     * setImageLayoutParams.
     */
    private int margin = 0;

    public NewAjioStoryComponentView(Context context) {
        super(context);
        initLayout(context);
    }

    public NewAjioStoryComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public NewAjioStoryComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }


    /**
     * Inflating with attachToRoot true makes the layout's views children of this FrameLayout. The
     * lookups must come before setLayoutParams, which reads and casts each looked-up view's
     * params.
     */
    private void initLayout(Context context) {
        mContext = context;
        margin = Utility.dpToPx(2);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.component_view_ajio_story, this, true);

        mTitleOne = view.findViewById(R.id.component_view_tv_one);
        mTitleTwo = view.findViewById(R.id.component_view_tv_two);
        mTitleThree = view.findViewById(R.id.component_view_tv_three);
        mTitleFour = view.findViewById(R.id.component_view_tv_four);

        mImageViewOne = view.findViewById(R.id.component_view_imv_one);
        mImageViewTwo = view.findViewById(R.id.component_view_imv_two);
        mImageViewThree = view.findViewById(R.id.component_view_imv_three);
        mImageViewFour = view.findViewById(R.id.component_view_imv_four);

        mClickViewOne = view.findViewById(R.id.component_view_layout_click_one);
        mClickViewTwo = view.findViewById(R.id.component_view_layout_click_two);
        mClickViewThree = view.findViewById(R.id.component_view_layout_click_three);
        mClickViewFour = view.findViewById(R.id.component_view_layout_click_four);

        mClickViewOne.setOnClickListener(this);
        mClickViewTwo.setOnClickListener(this);
        mClickViewThree.setOnClickListener(this);
        mClickViewFour.setOnClickListener(this);

        setLayoutParams();
    }

    /**
     * The parameters shadow the slot-one fields, so this works on whichever slot's views are
     * passed in. A slot is shown only when its banner has a non-empty image URL. Its overlay is
     * shown only when the banner also has nested image details, so a slot without them displays
     * but cannot be tapped.
     */
    private void setImage(BannerDetails bannerDetails, LandingCircularImageView mImageViewOne, View mClickViewOne, TextView mTitleOne, int totalStories, ArrayList<Boolean> mClickedList) {
        if (bannerDetails != null) {
            if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
                mImageViewOne.setVisibility(View.VISIBLE);
                setTitle(bannerDetails.getTitle(), mTitleOne);
                mImageViewOne.setArcCount(totalStories);
                mImageViewOne.setClickedList(mClickedList);
                GlideAssist.getInstance().loadDrawable(mContext, bannerDetails.getImageUrl(), mImageViewOne);
                if (bannerDetails.getBannerImageDetails() != null) {
                    mClickViewOne.setVisibility(View.VISIBLE);
                } else {
                    mClickViewOne.setVisibility(View.GONE);
                }
            } else {
                mImageViewOne.setVisibility(View.GONE);
                mClickViewOne.setVisibility(View.GONE);
                // A hidden slot's title is GONE, while a shown slot with an empty title is only
                // INVISIBLE in setTitle, which keeps its space.
                mTitleOne.setVisibility(View.GONE);
            }
        } else {
            mTitleOne.setVisibility(View.GONE);
            mImageViewOne.setVisibility(View.GONE);
            mClickViewOne.setVisibility(View.GONE);
        }
    }


    /**
     * The cast requires each passed view to sit directly in a RelativeLayout. Both margins are
     * reset to zero first, so a repeated call drops margins from an earlier call.
     */
    private void setImageLayoutParams(View view, int width, int height, boolean canAddLeftMargin, boolean canAddRightMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        if (canAddLeftMargin) {
            layoutParams.leftMargin = margin;
        }

        if (canAddRightMargin) {
            layoutParams.rightMargin = margin;
        }
        view.setLayoutParams(layoutParams);
    }

    private void setLayoutParams() {
        // Five margins: one left of each of the 4 views plus one right of the last view.
        int width = (UiUtils.getScreenWidth() - (margin * 5)) / 4;
        // Example: a 1080px screen with a 6px margin gives (1080 - 30) / 4 = 262 after integer
        // division. Each square is then 262 by 262.
        int height = width;

        // Images and overlays get the same size and margins, so each overlay lines up over its
        // image. Only slot four adds a right margin.
        setImageLayoutParams(mImageViewOne, width, height, true, false);
        setImageLayoutParams(mImageViewTwo, width, height, true, false);
        setImageLayoutParams(mImageViewThree, width, height, true, false);
        setImageLayoutParams(mImageViewFour, width, height, true, true);

        setImageLayoutParams(mClickViewOne, width, height, true, false);
        setImageLayoutParams(mClickViewTwo, width, height, true, false);
        setImageLayoutParams(mClickViewThree, width, height, true, false);
        setImageLayoutParams(mClickViewFour, width, height, true, true);
    }

    private void setTitle(String title, TextView mTitleOne) {
        mTitle = title;
        if (TextUtils.isEmpty(title)) {
            mTitleOne.setVisibility(View.INVISIBLE);
        } else {
            mTitleOne.setVisibility(View.VISIBLE);
            mTitleOne.setText(title);
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener a tap has nowhere to go, so no LandingItemInfo is built.
        if (mOnComponentClickListener == null) {
            return;
        }

        if (mBannerDetailsList != null && mOnComponentClickListener != null) {
            LandingItemInfo landingItemInfo = new LandingItemInfo("OPEN_NEW_AJIO_STORY", null, 0, null, mTitle, false, -1, null, null);
            landingItemInfo.setBannerDetailsList(mBannerDetailsList);

            // Banner position n matches list index n, because setData puts list element n into
            // slot n. An unmatched id keeps whatever position the constructor set.
            switch (view.getId()) {
                case R.id.component_view_layout_click_one:
                    landingItemInfo.setBannerPosition(0);
                    landingItemInfo.setView(mImageViewOne);
                    break;
                case R.id.component_view_layout_click_two:
                    landingItemInfo.setView(mImageViewTwo);
                    landingItemInfo.setBannerPosition(1);
                    break;
                case R.id.component_view_layout_click_three:
                    landingItemInfo.setView(mImageViewThree);
                    landingItemInfo.setBannerPosition(2);
                    break;
                case R.id.component_view_layout_click_four:
                    landingItemInfo.setView(mImageViewFour);
                    landingItemInfo.setBannerPosition(3);
                    break;
            }
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void setData(NewPageDetails newPageDetails) {
        // A null or empty input returns early, leaving the previous images, list and title as they
        // were.
        if (newPageDetails == null || newPageDetails.getAjioStoryData() == null || newPageDetails.getAjioStoryData().size() == 0) {
            return;
        }

        ArrayList<AjioStoryData> ajioStoryDataList = newPageDetails.getAjioStoryData();

        // The cast to int truncates whatever UiUtils returns before the range check below.
        int ajioStoryPosition = (int)UiUtils.getCurrentAjioStoryPosition();
        // Positions outside 0..4 or past the list's end return before the banner list is
        // replaced, so clicks keep using the previous list.
        if (ajioStoryPosition < 0 || ajioStoryPosition > 4 || ajioStoryPosition >= ajioStoryDataList.size()) {
            return;
        }
        mBannerDetailsList = ajioStoryDataList.get(ajioStoryPosition).getBannerImageDetails();
        if (mBannerDetailsList == null) {
            return;
        }

        // There are only four slots, so banners past index 3 are read but not shown.
        // Slots without a banner are passed null so they are hidden.
        for (int index = 0; index < Math.max(mBannerDetailsList.size(), 4); index++) {
            // The clicked flags are fetched per slot index and handed to the circular view along
            // with the arc count.
            ArrayList<Boolean> clickedList = index < mBannerDetailsList.size() ? UiUtils.getClickAjioStoryList(index) : null;
            BannerDetails bannerDetail = index < mBannerDetailsList.size() ? mBannerDetailsList.get(index) : null;
            // The arc count is the number of nested image details, so five nested entries draw
            // five arcs. It falls back to 1 when a banner has none.
            int totalStories = bannerDetail != null && bannerDetail.getBannerImageDetails() != null ? bannerDetail.getBannerImageDetails().size() : 1;

            switch (index) {
                case 0:
                    setImage(bannerDetail, mImageViewOne, mClickViewOne, mTitleOne, totalStories, clickedList);
                    break;
                case 1:
                    setImage(bannerDetail, mImageViewTwo, mClickViewTwo, mTitleTwo, totalStories, clickedList);
                    break;
                case 2:
                    setImage(bannerDetail, mImageViewThree, mClickViewThree, mTitleThree, totalStories, clickedList);
                    break;
                case 3:
                    setImage(bannerDetail, mImageViewFour, mClickViewFour, mTitleFour, totalStories, clickedList);
                    break;
            }
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        // Passing null disables click reporting, because onClick returns right away.
        mOnComponentClickListener = onComponentClickListener;
    }
}
