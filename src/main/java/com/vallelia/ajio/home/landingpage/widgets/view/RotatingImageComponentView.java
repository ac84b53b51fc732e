/*
 * Renders an auto-rotating banner carousel with one progress bar per banner, filling the selected
 * bar over a timeout and then advancing to the next page. setData filters the banners, sizes the
 * pager, rebuilds the bars and installs an adapter whose huge page count, read modulo the banner
 * count, makes the carousel wrap around. Page selection starts a CountDownTimer that advances the
 * current bar and, when it finishes, moves the pager on, which selects the next page and restarts
 * the cycle. Dragging cancels the timer and going idle restarts it from the bar's current
 * progress. A tap on a page reports the banner under the current item to the component click
 * listener.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.home.landingpage.model.LandingItemInfo;
import com.vallelia.ajio.home.landingpage.view.NewAjioStoryViewPager;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnComponentClickListener;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.services.helper.UrlHelper;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.glide.AjioImageLoader;

import java.util.ArrayList;

import unnamed.AppLogger;
import unnamed.StringHelper;
import androidx.viewpager.widget.PagerAdapter;

public class RotatingImageComponentView extends FrameLayout implements BaseComponentView, View.OnClickListener {

    /**
     * Passed as the type code of every click this component reports.
     */
    public final String TYPE_CODE = "rotatingimagescomponent";

    public NewAjioStoryViewPager mViewPager;
    public ProgressBar mProgressBar;
    public Context context;
    /**
     * Milliseconds a banner stays before the pager advances; setData replaces it only when the
     * data has a non-zero timeout.
     */
    public int mAnimationTime = 3000;
    public CountDownTimer mCountDownTimer;
    public LinearLayout progressBarParentView;
    public ArrayList<ProgressBar> mProgressBarList = new ArrayList<>();
    public OnComponentClickListener mOnComponentClickListener;
    /**
     * Selected adapter position, not a banner index: it can be far above the banner count and is
     * reduced modulo that count wherever bars or banners are looked up; -1 until the first
     * selection.
     */
    public int mPosition = -1;
    public String mTitle;
    public ArrayList<BannerDetails> mBannerList = new ArrayList<>();

    public RotatingImageComponentView(Context context) {
        super(context);
        initLayout(context);
    }

    public RotatingImageComponentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public RotatingImageComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.component_rotating_image, this, true);
        mViewPager = (NewAjioStoryViewPager) view.findViewById(R.id.component_rotating_image_viewpager);
        mViewPager.setMaxSettleDuration(1000);
        progressBarParentView = (LinearLayout) view.findViewById(R.id.progress_bar_view);
        // Dragging cancels the timer and idle resumes it, so a banner never advances in the middle
        // of a swipe.
        mViewPager.addOnPageChangeListener(new NewAjioStoryViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // idle
                    case 0:
                        resumeProgressAnimation();
                        break;

                    // dragging
                    case 1:
                        pauseProgressAnimation();
                        break;
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Dropping the current bar on a real page change makes startProgressAnimation
                // begin the new bar at 0 instead of copying the old bar's progress.
                if (mPosition != position) {
                    mProgressBar = null;
                }

                mPosition = position;

                startProgressAnimation(position);
            }
        });
    }

    @Override
    public void setData(NewPageDetails newPageDetails) {
        // With no data or no banner list the previous binding stays on screen unchanged.
        if (newPageDetails == null || newPageDetails.getBannerImageDetails() == null) {
            return;
        }

        // The timeout is in seconds, so 5 becomes 5000 ms.
        if (newPageDetails.getTimeOut() != 0) {
            mAnimationTime = newPageDetails.getTimeOut() * 1000;
        }

        int screenWidth = UiUtils.getScreenWidth();

        // Pager height comes from the image's aspect ratio: for a 1080 px screen and a 600x400
        // image, 1080 * 400 / 600 = 720; a parse failure leaves 0.
        int ratio = 0;
        if (newPageDetails.getImageWidth() != null) {
            try {
                ratio = (int) (screenWidth * (((float) Integer.parseInt(newPageDetails.getImageHeight())) / ((float) Integer.parseInt(newPageDetails.getImageWidth()))));
            } catch (Exception e) {
                AppLogger.d.e(e);
            }
        }

        // A missing or unparsable size falls back to a 4:3 box, 1080 * 0.75 = 810 for a 1080 px
        // screen.
        if (ratio == 0) {
            ratio = (int) (screenWidth * 0.75f);
        }

        setLayoutParams(mViewPager, screenWidth, ratio);

        mTitle = newPageDetails.getTitle();

        mBannerList.clear();
        ArrayList<BannerDetails> bannerList = newPageDetails.getBannerImageDetails();
        for (int i = 0; i < bannerList.size(); i++) {
            final BannerDetails bannerDetails = bannerList.get(i);
            // Banners without an image URL are dropped; the pushed flag on each BannerDetails
            // keeps its analytics events from being sent again when the same data is bound again.
            if (!TextUtils.isEmpty(bannerDetails.getImageUrl())) {
                if (!bannerDetails.isEcommerceEventPushed()) {
                    AnalyticsManager.getInstance().getDg().sentBannerNamesEvent(bannerDetails.getImageUrl());
                    AnalyticsManager.getInstance().getGa().trackLandingPageCustomDimension(bannerDetails.getImageUrl());
                    bannerDetails.setEcommerceEventPushed(true);
                }
                mBannerList.add(bannerDetails);
            }
        }

        // Bars are rebuilt on every bind so their count always matches the kept banners.
        progressBarParentView.removeAllViews();
        mProgressBarList.clear();
        for (int i = 0; i < mBannerList.size(); i++) {
            final View progressView = LayoutInflater.from(context).inflate(R.layout.rotating_banner_progress_bar, progressBarParentView, false);
            final ProgressBar progressBar = (ProgressBar) progressView.findViewById(R.id.row_rotate_progressbar_one);
            progressBarParentView.addView(progressBar);
            mProgressBarList.add(progressBar);
        }

        mViewPager.setAdapter(new ViewPagerAdapter());
        // For 4 banners the start is item 200, and 200 % 4 = 0, so the first banner still shows
        // first.
        if (mBannerList.size() > 1) {
            // start far from the first page so the pager can scroll both ways
            mViewPager.setCurrentItem(mBannerList.size() * 50);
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

        if (mBannerList.size() == 0) {
            return;
        }

        // The pager item is a virtual position; modulo maps it back to a banner, e.g. item 203
        // with 4 banners gives banner 3.
        BannerDetails bannerDetails = mBannerList.get(mViewPager.getCurrentItem() % mBannerList.size());
        if (bannerDetails == null) {
            return;
        }
        LandingItemInfo landingItemInfo = new LandingItemInfo(bannerDetails.getPage(), bannerDetails.getUrlLink(), bannerDetails.getComponentPosition(), bannerDetails.getQuery(), mTitle, false, bannerDetails.getBannerPosition(), bannerDetails.getImageUrl(), TYPE_CODE);
        // A banner without a link builds the info but reports nothing.
        if (!TextUtils.isEmpty(bannerDetails.getUrlLink())) {
            mOnComponentClickListener.onComponentClick(landingItemInfo);
        }
    }

    /**
     * Zero or one banner means nothing to rotate, so no timer is ever started.
     */
    public void startProgressAnimation(int position) {
        if (mBannerList.size() == 0) {
            return;
        }

        if (mBannerList.size() == 1) {
            return;
        }

        position = position % mBannerList.size();

        startProgressAnimation(mProgressBarList.get(position), position);
    }

    /**
     * Cancels any running timer first, so at most one timer drives the bars at a time.
     */
    public void startProgressAnimation(ProgressBar progress, int position) {
        stopProgressAnimation();
        if (mBannerList.size() == 0) {
            return;
        }
        if (mBannerList.size() == 1) {
            return;
        }

        if (progress == null) {
            return;
        }

        if (mPosition == -1) {
            mPosition = position;
        }

        // A partly filled current bar keeps its value, which is how resume continues; otherwise
        // the selected bar restarts at 0.
        if (mProgressBar != null && mProgressBar.getProgress() < 100) {
            setProgress(mProgressBar.getProgress());
        } else {
            setProgress(0);
        }

        mProgressBar = progress;

        // The timeout is split into 100 steps: 3000 ms gives a 30 ms tick, and a bar already at 40
        // leaves 3000 - 30 * 40 = 1800 ms to run.
        int progressTime = mAnimationTime / 100;
        int time = mAnimationTime - (progressTime * progress.getProgress());

        mCountDownTimer = new CountDownTimer(time, progressTime) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (mProgressBar != null) {
                    // Each tick adds one percent to whichever bar is current when it fires.
                    mProgressBar.setProgress(mProgressBar.getProgress() + 1);
                }
            }

            @Override
            public void onFinish() {
                if (mProgressBar != null) {
                    mProgressBar.setProgress(100);
                }

                // Advancing the pager fires onPageSelected, which starts the timer for the next
                // bar.
                moveToNextPage();
            }
        }.start();
    }

    public void stopProgressAnimation() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Progress is left on the bar, so resumeProgressAnimation can continue from it.
     */
    public void pauseProgressAnimation() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void resumeProgressAnimation() {
        // A bar already at 100 is skipped, since its page is about to change anyway.
        if (mProgressBar != null && mProgressBar.getProgress() < 100) {
            startProgressAnimation(mProgressBar, mPosition);
        }
    }

    private void moveToNextPage() {
        if (mViewPager != null) {
            // mPosition + 1 is a virtual position; with the huge page count it wraps to banner 0
            // after the last one.
            mViewPager.setCurrentItem(mPosition + 1, true, 1000);
        }
    }

    private void setLayoutParams(View view, int width, int height) {
        // The cast requires the pager's layout params to be RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        params.width = width;
        view.setLayoutParams(params);
    }

    public class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // More than one banner reports Integer.MAX_VALUE pages so swiping and auto-advance
            // never reach an end; one banner reports a single fixed page.
            return (mBannerList.size() > 1) ? Integer.MAX_VALUE : mBannerList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the virtual position to a banner index; only called when the count is non-zero.
            position = position % mBannerList.size();
            ImageView ajioStoryImageView = (ImageView) StringHelper.inflate(container, R.layout.imv_new_ajio_story, container, false);
            container.addView(ajioStoryImageView);
            String imgUrl = UrlHelper.getInstance().getImageUrl(mBannerList.get(position).getImageUrl());
            AjioImageLoader.getInstance().loadDrawable(imgUrl, ajioStoryImageView);
            // Every page shares the outer onClick, which looks up the banner from the pager's
            // current item rather than from this view.
            ajioStoryImageView.setOnClickListener(RotatingImageComponentView.this);
            return ajioStoryImageView;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            super.startUpdate(container);
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            view.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Bars before the selected banner are drawn full, later ones empty, and the selected one gets
     * the given value: with 4 banners, mPosition 202 and progress 30, bars show 100, 100, 30, 0.
     */
    private void setProgress(int progress) {
        int size = mBannerList.size();
        if (size == 0) {
            return;
        }

        int selectedPosition = mPosition % size;
        for (int i = 0; i < mProgressBarList.size(); i++) {
            if (i < selectedPosition) {
                mProgressBarList.get(i).setProgress(100);
            } else if (i > selectedPosition) {
                mProgressBarList.get(i).setProgress(0);
            } else {
                mProgressBarList.get(i).setProgress(progress);
            }
        }
    }
}
