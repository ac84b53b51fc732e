/*
 * Abstract frame-layout base for story views, holding the hosting story activity, a story-click
 * callback and half the screen width for subclasses to use. Every constructor runs init, so
 * mHalfScreenWidth is set once at construction from the UiUtils screen width and is not recomputed
 * afterwards. Subclasses fill themselves through setData and drive their progress animation
 * through startProgressAnimation and stopProgressAnimation.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.home.landingpage.NewAjioStoryActivity;
import com.vallelia.ajio.view.home.landingpage.widgets.clicklistener.OnNewAjioStoryClick;

import java.util.ArrayList;

public abstract class BaseNewAjioStoryView extends FrameLayout {

    protected NewAjioStoryActivity mActivity;

    protected OnNewAjioStoryClick mOnNewAjioStoryClick;

    protected int mHalfScreenWidth;

    public BaseNewAjioStoryView(Context context) {
        super(context);
        init();
    }

    public BaseNewAjioStoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseNewAjioStoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Integer division, so an odd width such as 1081 gives 540.
        mHalfScreenWidth = UiUtils.getScreenWidth()/2;
    }

    public void setActivity(NewAjioStoryActivity activity) {
        mActivity = activity;
    }

    public void setOnNewAjioStoryClick(OnNewAjioStoryClick onAjioStoryClick) {
        mOnNewAjioStoryClick = onAjioStoryClick;
    }

    public abstract void setData(ArrayList<BannerDetails> bannerList, int position) ;

    public abstract void stopProgressAnimation();

    public abstract void startProgressAnimation();

}
