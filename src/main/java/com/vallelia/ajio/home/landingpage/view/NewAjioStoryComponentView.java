/*
 * Landing-page component that shows up to four circular story thumbnails in a row and reports taps
 * on them. initViews inflates the layout, wires the four click areas to onClick and sizes each
 * image and click area as an equal square. setData picks one AjioStoryData group by the position
 * stored in UiUtils, keeps its banner list, and binds its first four banners through
 * bindStoryItem. A tap builds a LandingItemInfo carrying the whole banner list and the tapped slot
 * index, and passes it to the listener set by setOnComponentClickListener.
 */
package com.vallelia.ajio.home.landingpage.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.LandingCircularImageView;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.home.landingpage.widgets.view.BaseComponentView;
import com.vallelia.ajio.services.data.Home.AjioStoryData;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.ArrayList;

public class NewAjioStoryComponentView extends FrameLayout implements View.OnClickListener, BaseComponentView {

    public OnComponentClickListener componentClickListener;
    public TextView textOne;
    public TextView textTwo;
    public TextView textThree;
    public TextView textFour;
    public LandingCircularImageView imageOne;
    public LandingCircularImageView imageTwo;
    public LandingCircularImageView imageThree;
    public LandingCircularImageView imageFour;
    public View clickOne;
    public View clickTwo;
    public View clickThree;
    public View clickFour;
    /**
     * Overwritten by each bindStoryItem call whose banner has an image; onClick copies its current
     * value into the LandingItemInfo title.
     */
    public String storyTitle;
    public int itemMargin = 0;
    /**
     * Banner list of the chosen story group; it stays null until setData finds one, and onClick
     * ignores taps while it is null.
     */
    public ArrayList bannerDetailsList;

    public NewAjioStoryComponentView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public NewAjioStoryComponentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public NewAjioStoryComponentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        // Two dp converted to pixels; used as each item's left margin and as the last item's right
        // margin.
        itemMargin = Utility.dpToPx(2);

        View view = LayoutInflater.from(context).inflate(R.layout.component_view_ajio_story, this, true);

        textOne = view.findViewById(R.id.component_view_tv_one);
        textTwo = view.findViewById(R.id.component_view_tv_two);
        textThree = view.findViewById(R.id.component_view_tv_three);
        textFour = view.findViewById(R.id.component_view_tv_four);

        imageOne = view.findViewById(R.id.component_view_imv_one);
        imageTwo = view.findViewById(R.id.component_view_imv_two);
        imageThree = view.findViewById(R.id.component_view_imv_three);
        imageFour = view.findViewById(R.id.component_view_imv_four);

        clickOne = view.findViewById(R.id.component_view_layout_click_one);
        clickTwo = view.findViewById(R.id.component_view_layout_click_two);
        clickThree = view.findViewById(R.id.component_view_layout_click_three);
        clickFour = view.findViewById(R.id.component_view_layout_click_four);

        clickOne.setOnClickListener(this);
        clickTwo.setOnClickListener(this);
        clickThree.setOnClickListener(this);
        clickFour.setOnClickListener(this);

        // Four equal squares share the width minus five gaps, one left margin per item plus a
        // right margin on the last; with a 1080 px screen and 6 px margins, (1080 - 30) / 4 = 262.
        int width = (UiUtils.getScreenWidth() - (5 * itemMargin)) / 4;
        int height = width;

        // Only the fourth slot gets a right margin, which brings the row to the five gaps
        // subtracted above.
        setItemLayout(imageOne, width, height, false);
        setItemLayout(imageTwo, width, height, false);
        setItemLayout(imageThree, width, height, false);
        setItemLayout(imageFour, width, height, true);
        setItemLayout(clickOne, width, height, false);
        setItemLayout(clickTwo, width, height, false);
        setItemLayout(clickThree, width, height, false);
        setItemLayout(clickFour, width, height, true);
    }

    /**
     * Binds one slot; the parameters shadow the fields of the same name, so the views passed in
     * are bound, not the first slot's. An empty image URL hides the image, click area and label.
     * Otherwise the image shows with one arc per nested banner and the clicked flags. A blank
     * title makes the label invisible while keeping its space. The click area shows only when the
     * banner has nested details.
     */
    public final void bindStoryItem(BannerDetails bannerDetails, LandingCircularImageView imageOne, View clickOne, TextView textOne, int clidUrlListSize, ArrayList<Boolean> clickList) {
        if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
            imageOne.setVisibility(VISIBLE);
            storyTitle = bannerDetails.getTitle();
            if (TextUtils.isEmpty(storyTitle)) {
                textOne.setVisibility(INVISIBLE);
            } else {
                textOne.setVisibility(VISIBLE);
                textOne.setText(storyTitle);
            }

            imageOne.setArcCount(clidUrlListSize);

            imageOne.setClickedList(clickList);

            AjioImageLoader.getInstance().loadDrawable(bannerDetails.getImageUrl(), imageOne);
            if (bannerDetails.getBannerImageDetails() != null) {
                clickOne.setVisibility(VISIBLE);
            } else {
                clickOne.setVisibility(GONE);
            }
        } else {
            imageOne.setVisibility(GONE);
            clickOne.setVisibility(GONE);
            textOne.setVisibility(GONE);
        }
    }

    public final void setItemLayout(View view, int width, int height, boolean isRightMarginReq) {
        // The cast needs each sized view to sit directly in a RelativeLayout in the inflated
        // layout; any other parent type throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = width;
        layoutParams.leftMargin = itemMargin;
        layoutParams.rightMargin = isRightMarginReq ? itemMargin : 0;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Taps arriving before setData has stored a list, or with no listener set, are dropped.
        if (componentClickListener == null || bannerDetailsList == null) {
            return;
        }
        if (componentClickListener != null) {
            // Page key OPEN_NEW_AJIO_STORY and componentPosition -1; the bannerPosition of 0 is
            // replaced below for the second to fourth areas.
            LandingItemInfo landingItemInfo = new LandingItemInfo("OPEN_NEW_AJIO_STORY", null, 0, null, storyTitle, false, -1, null, null);
            landingItemInfo.setBannerDetailsList(bannerDetailsList);

            // Maps the tapped click area to its slot index and image; the third area, for example,
            // sends bannerPosition 2 with imageThree. An unknown id keeps position 0 and sets no
            // view.
            int viewId = view.getId();
            if (viewId == R.id.component_view_layout_click_one) {
                landingItemInfo.setBannerPosition(0);
                landingItemInfo.setView(imageOne);
            } else if (viewId == R.id.component_view_layout_click_two) {
                landingItemInfo.setView(imageTwo);
                landingItemInfo.setBannerPosition(1);
            } else if (viewId == R.id.component_view_layout_click_three) {
                landingItemInfo.setView(imageThree);
                landingItemInfo.setBannerPosition(2);
            } else if (viewId == R.id.component_view_layout_click_four) {
                landingItemInfo.setView(imageFour);
                landingItemInfo.setBannerPosition(3);
            }
            componentClickListener.onComponentClick(landingItemInfo);
        }
    }

    @Override
    public void setData(NewPageDetails newPageDetails) {
        // A null page, null story list or empty story list leaves the current bindings untouched.
        if (newPageDetails == null || newPageDetails.getAjioStoryData() == null || newPageDetails.getAjioStoryData().size() == 0) {
            return;
        }

        final ArrayList<AjioStoryData> ajioStoryDataList = newPageDetails.getAjioStoryData();
        // The position is read from UiUtils and narrowed to int; values outside 0 to 4 or past
        // the list's end bind nothing.
        final int position = (int) UiUtils.getCurrentAjioStoryPosition();

        if (position < 0 || position > 4 || position >= ajioStoryDataList.size())
            return;


        AjioStoryData ajioStoryData = null;

        ajioStoryData = ajioStoryDataList.get(position);

        bannerDetailsList = ajioStoryData.getBannerImageDetails();

        // A group without banner images binds nothing and leaves bannerDetailsList null, which
        // disables taps.
        if (bannerDetailsList == null) {
            return;
        }
        BannerDetails bannerDetails;
        for (int arrayIndex = 0; arrayIndex < bannerDetailsList.size(); arrayIndex++) {
            // Clicked-state flags are fetched from UiUtils for each slot index.
            ArrayList<Boolean> clidUrlList = UiUtils.getClickAjioStoryList(arrayIndex);

            bannerDetails = (BannerDetails) bannerDetailsList.get(arrayIndex);
            // Defaults to one arc when the banner has no nested details; a banner with three
            // nested images gets three arcs.
            int clidUrlListSize = 1;
            if (bannerDetails.getBannerImageDetails() != null) {
                clidUrlListSize = bannerDetails.getBannerImageDetails().size();
            }

            // Only indexes 0 to 3 have slots, so banners past the fourth are not bound. Slots
            // beyond the list size keep whatever was bound to them earlier.
            switch (arrayIndex) {
                case 0:
                    bindStoryItem(bannerDetails, imageOne, clickOne, textOne, clidUrlListSize, clidUrlList);
                    break;
                case 1:
                    bindStoryItem(bannerDetails, imageTwo, clickTwo, textTwo, clidUrlListSize, clidUrlList);
                    break;
                case 2:
                    bindStoryItem(bannerDetails, imageThree, clickThree, textThree, clidUrlListSize, clidUrlList);
                    break;
                case 3:
                    bindStoryItem(bannerDetails, imageFour, clickFour, textFour, clidUrlListSize, clidUrlList);
                    break;
            }
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener componentClickListener) {
        this.componentClickListener = componentClickListener;
    }
}
