/*
 * Binds a section title row, choosing between a plain row with an optional view-all link and a
 * countdown row for offers. The countdown row is used only when the remote config flag "lp_timer"
 * is on and the data marks an offer start or end; it fills an LPTimerViewData with the countdown
 * views and hands it to LPTimerUtil with the data. The title, subtitle and right text references
 * are re-pointed into whichever row is shown on each bind, so later writes reach the visible row.
 * A view-all tap reads the BannerDetails stored as the view's tag and forwards it, with the stored
 * title and type code, to the click listener.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.utility.UiUtils;

import unnamed.StringHelper;

public class TitleComponentView extends FrameLayout implements BaseComponentView, View.OnClickListener {

    public TextView mTitleTv;
    public TextView mSubTitleTv;
    public TextView mRightTv;
    public View mRowComponentTitleNormal;
    public View mRowComponentTitleTimer;
    public String mTypeCode;
    public String mTitle;
    public OnComponentClickListener mOnComponentClickListener;
    public LPTimerViewData mLpTimerViewData;

    public TitleComponentView(Context context) {
        super(context);
        initLayout(context);
    }

    public TitleComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public TitleComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_component_title, this, true);
        mRowComponentTitleNormal = view.findViewById(R.id.row_component_title_normal);
        mRowComponentTitleTimer = view.findViewById(R.id.row_component_title_timer);
    }

    @Override
    public void setData(NewPageDetails newPageDetails) {


        // Both the config flag and at least one offer flag are needed; otherwise the plain row is
        // used.
        if (ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("lp_timer") && (newPageDetails.getOfferStart() || newPageDetails.getOfferEnd())) {
            mRowComponentTitleTimer.setVisibility(View.VISIBLE);
            mRowComponentTitleNormal.setVisibility(View.GONE);
            mTitleTv = (TextView) mRowComponentTitleTimer.findViewById(R.id.row_component_title_tv_name);
            mSubTitleTv = (TextView) mRowComponentTitleTimer.findViewById(R.id.row_component_tv_sub_title);
            mRightTv = (TextView) mRowComponentTitleTimer.findViewById(R.id.row_component_title_tv_viewAll);

            // The countdown views are looked up from the whole component, not only the timer row,
            // and a new holder is made on every bind.
            mLpTimerViewData = new LPTimerViewData();
            mLpTimerViewData.setOffer(findViewById(R.id.row_component_offer));
            mLpTimerViewData.setOfferInfo(findViewById(R.id.info));
            mLpTimerViewData.setOfferDays(findViewById(R.id.day));
            mLpTimerViewData.setOfferDaysPostfix(findViewById(R.id.day_label));
            mLpTimerViewData.setOfferHours(findViewById(R.id.hr));
            mLpTimerViewData.setOfferMinutes(findViewById(R.id.minute));
            mLpTimerViewData.setOfferSeconds(findViewById(R.id.second));
            // The countdown row never shows the view-all text.
            mRightTv.setVisibility(View.GONE);
            new LPTimerUtil(mLpTimerViewData, newPageDetails).setOffer();
        } else {
            mRowComponentTitleNormal.setVisibility(View.VISIBLE);
            mRowComponentTitleTimer.setVisibility(View.GONE);
            mTitleTv = (TextView) mRowComponentTitleNormal.findViewById(R.id.row_component_title_tv_name);
            mSubTitleTv = (TextView) mRowComponentTitleNormal.findViewById(R.id.row_component_tv_sub_title);
            mRightTv = (TextView) mRowComponentTitleNormal.findViewById(R.id.row_component_title_tv_viewAll);

            // Without a link the view-all text is hidden and never made clickable.
            if (TextUtils.isEmpty(newPageDetails.getViewAllUrlLink())) {
                mRightTv.setVisibility(View.GONE);
            } else {
                mRightTv.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(newPageDetails.getViewAllName())) {
                    mRightTv.setText(newPageDetails.getViewAllName());
                } else {
                    mRightTv.setText(UiUtils.getString(R.string.view_all));
                }

                BannerDetails bannerDetails = newPageDetails.getViewAllUrlLinkPageContentDetails();
                // Clicks are wired only when the linked page and URL are both present; the
                // BannerDetails rides on the view's tag for onClick.
                if (bannerDetails != null && !TextUtils.isEmpty(bannerDetails.getPage()) && !TextUtils.isEmpty(bannerDetails.getUrlLink())) {
                    mRightTv.setTag(bannerDetails);
                    mRightTv.setOnClickListener(this);
                } else {
                    // Clearing the listener keeps a reused view from firing an earlier binding's
                    // link.
                    mRightTv.setOnClickListener(null);
                }
            }
        }

        // Cleared first so an empty title shows blank instead of a previous binding's text.
        mTitleTv.setText("");
        // Hidden right text is emptied so no stale label remains.
        if (mRightTv.getVisibility() != View.VISIBLE) {
            mRightTv.setText("");
        }

        if (newPageDetails == null) {
            return;
        }

        // Kept for onClick, which reports the title and type code of the latest bind.
        mTypeCode = newPageDetails.getTypeCode();
        mTitle = newPageDetails.getTitle();

        // The subtitle stays hidden unless the data carries sub text.
        mSubTitleTv.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(newPageDetails.getTitle())) {
            mTitleTv.setText(newPageDetails.getTitle());
        }

        if (!TextUtils.isEmpty(newPageDetails.getSubText())) {
            mSubTitleTv.setVisibility(View.VISIBLE);
            mSubTitleTv.setText(newPageDetails.getSubText());
        } else {
            mSubTitleTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOnComponentClickListener(OnComponentClickListener onComponentClickListener) {
        mOnComponentClickListener = onComponentClickListener;
    }

    @Override
    public void onClick(View view) {
        if (mOnComponentClickListener == null) {
            return;
        }

        // Only the view-all text carries a BannerDetails tag; any other view is ignored.
        if (!(view.getTag() instanceof BannerDetails)) {
            return;
        }

        BannerDetails bannerDetails = (BannerDetails) view.getTag();
        // Unlike the carousel, this view passes true for the sixth argument and the section's own
        // type code.
        LandingItemInfo landingItemInfo = new LandingItemInfo(bannerDetails.getPage(), bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(), bannerDetails.getQuery(), mTitle, true, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(), mTypeCode);
        mOnComponentClickListener.onComponentClick(landingItemInfo);
    }
}
