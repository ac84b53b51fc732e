/*
 * Section title row for the landing page that shows either a plain title with an optional "view
 * all" link or, when a countdown applies, a timer variant. Both variants are inflated once, and
 * setData switches their visibility. It then rebinds the title, subtitle and right-hand text
 * fields from whichever variant is showing, so those fields change on every call. A tap on the
 * view-all text becomes a LandingItemInfo passed to the listener set through
 * setOnComponentClickListener.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.home.landingpage.LandingItemInfo;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnComponentClickListener;

public class TitleComponentView extends FrameLayout implements View.OnClickListener,BaseComponentView {

    private OnComponentClickListener mOnComponentClickListener;
    /**
     * Title and type code from the last setData call with non-null data; copied into every
     * LandingItemInfo built on click.
     */
    private String mTitle;
    private String mTypeCode;

    private View mRowComponentTitleNormal;
    /**
     * These point into whichever variant setData last chose and are null until setData is first
     * called.
     */
    private TextView mTitleTv;
    private TextView mSubTitleTv;
    private TextView mRightTv;

    private View mRowComponentTitleTimer;
    private LPTimerViewData mLpTimerViewData;

    public TitleComponentView(@NonNull Context context) {
        super(context);
        initLayout(context);
    }

    public TitleComponentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public TitleComponentView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        // inflate with attachToRoot true returns this view, so both variant lookups search the
        // whole component.
        View childView = LayoutInflater.from(context).inflate(R.layout.row_component_title, this, true);
        mRowComponentTitleNormal = childView.findViewById(R.id.row_component_title_normal);
        mRowComponentTitleTimer = childView.findViewById(R.id.row_component_title_timer);
    }

    @Override
    public void onClick(View view) {
        // Only views tagged with a BannerDetails report clicks; setData sets that tag when the
        // view-all link has both a page and a URL link.
        if (mOnComponentClickListener != null && view.getTag() instanceof BannerDetails) {
            BannerDetails click = (BannerDetails) view.getTag();
            // The sixth argument is true here, while TwoImageComponentView passes false in the
            // same slot.
            LandingItemInfo poInfo = new LandingItemInfo(click.getPage(), click.getUrlLink(), click.getComponentPosition(), click.getQuery(), mTitle, true, click.getBannerPosition(), click.getImageUrl(), mTypeCode);
            mOnComponentClickListener.onComponentClick(poInfo);
        }
    }

    @Override
    public void setData(final NewPageDetails homePageDetails) {

        // The timer variant needs non-null data, the "lp_timer" preference on, and the offer
        // either starting or ending; in every other case, including null data, the normal variant
        // is used.
        if (homePageDetails != null && AJIOApplication.getSharedPreferenceBoolean(getContext(), "lp_timer") && (homePageDetails.isOfferStart() || homePageDetails.isOfferEnd())) {
            mRowComponentTitleTimer.setVisibility(VISIBLE);
            mRowComponentTitleNormal.setVisibility(GONE);
            mTitleTv = (TextView) mRowComponentTitleTimer.findViewById(R.id.row_component_title_tv_name);
            mSubTitleTv = (TextView) mRowComponentTitleTimer.findViewById(R.id.row_component_tv_sub_title);
            mRightTv = (TextView) mRowComponentTitleTimer.findViewById(R.id.row_component_title_tv_viewAll);
            mLpTimerViewData = new LPTimerViewData();
            // These ids are searched across the whole component, not only inside the timer
            // variant.
            mLpTimerViewData.setOffer(findViewById(R.id.row_component_offer));
            mLpTimerViewData.setOfferInfo(findViewById(R.id.info));
            mLpTimerViewData.setOfferDays(findViewById(R.id.days));
            mLpTimerViewData.setOfferDaysPostfix(findViewById(R.id.days_postfix));
            mLpTimerViewData.setOfferHours(findViewById(R.id.hours));
            mLpTimerViewData.setOfferMinutes(findViewById(R.id.minutes));
            mLpTimerViewData.setOfferSeconds(findViewById(R.id.seconds));
            // The timer variant never shows the view-all text.
            mRightTv.setVisibility(GONE);
            // LPTimerUtil receives the offer views and the page data, and setOffer fills the views
            // from that data.
            final LPTimerUtil lpTimerUtil = new LPTimerUtil(mLpTimerViewData, homePageDetails);
            lpTimerUtil.setOffer();
        } else {
            mRowComponentTitleNormal.setVisibility(VISIBLE);
            mRowComponentTitleTimer.setVisibility(GONE);
            mTitleTv = (TextView) mRowComponentTitleNormal.findViewById(R.id.row_component_title_tv_name);
            mSubTitleTv = (TextView) mRowComponentTitleNormal.findViewById(R.id.row_component_tv_sub_title);
            mRightTv = (TextView) mRowComponentTitleNormal.findViewById(R.id.row_component_title_tv_viewAll);
            // With null data or no view-all link, the right-hand text is hidden.
            if(homePageDetails == null || TextUtils.isEmpty(homePageDetails.getViewAllUrlLink())) {
                mRightTv.setVisibility(GONE);
            } else {
                mRightTv.setVisibility(VISIBLE);
                // A blank viewAllName falls back to the view_all string resource.
                mRightTv.setText(!TextUtils.isEmpty(homePageDetails.getViewAllName()) ? homePageDetails.getViewAllName() :  UiUtils.getString(R.string.view_all));
                final BannerDetails bannerDetail = homePageDetails.getViewAllUrlLinkPageContentDetails();
                if(bannerDetail != null && !TextUtils.isEmpty(bannerDetail.getPage()) && !TextUtils.isEmpty(bannerDetail.getUrlLink())) {
                    mRightTv.setTag(bannerDetail);
                    mRightTv.setOnClickListener(this);
                } else {
                    // With the listener cleared, a tag left from earlier data cannot fire while
                    // the new link lacks a page or URL link.
                    mRightTv.setOnClickListener(null);
                }
            }
        }

        // Cleared before the null check so a null call leaves no old title; the right-hand text
        // keeps its label only while it is visible.
        mTitleTv.setText("");
        if (mRightTv.getVisibility() != VISIBLE) {
            mRightTv.setText("");
        }

        // With null data the view ends up showing the normal variant with an empty title and the
        // right-hand text hidden; subtitle visibility is left unchanged.
        if(homePageDetails == null) {
            return;
        }

        mTypeCode = homePageDetails.getTypeCode();
        mTitle = homePageDetails.getTitle();
        mSubTitleTv.setVisibility(GONE);
        // An empty title leaves the text that was cleared above.
        if (!TextUtils.isEmpty(homePageDetails.getTitle())) {
            mTitleTv.setText(homePageDetails.getTitle());
        }

        if (!TextUtils.isEmpty(homePageDetails.getSubText())) {
            mSubTitleTv.setVisibility(VISIBLE);
            mSubTitleTv.setText(homePageDetails.getSubText());
        } else {
            mSubTitleTv.setVisibility(GONE);
        }
    }

    public void setOnComponentClickListener(final OnComponentClickListener onComponentClickListener) {
        this.mOnComponentClickListener = onComponentClickListener;
    }

}
