/*
 * Abstract frame-layout base for the story views shown in NewAjioStoryActivity. Each constructor
 * caches half the screen width for subclasses. Subclasses receive a banner list and start index
 * through setData and drive progress through the start and stop animation methods. The hosting
 * activity and the click callback arrive through setters and stay null until they are set.
 */
package com.vallelia.ajio.home.landingpage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vallelia.ajio.home.landingpage.activity.NewAjioStoryActivity;
import com.vallelia.ajio.home.landingpage.widgets.clicklistener.OnNewAjioStoryClick;
import com.vallelia.ajio.services.data.Home.BannerDetails;
import com.vallelia.ajio.utility.UiUtils;

import java.util.ArrayList;

public abstract class BaseNewAjioStoryView extends FrameLayout {
    protected OnNewAjioStoryClick mOnNewAjioStoryClick;
    protected NewAjioStoryActivity mActivity;
    /**
     * Computed by integer division, so an odd width rounds down; a 1081 px screen gives 540.
     */
    protected int mHalfScreenWidth;

    public BaseNewAjioStoryView(@NonNull Context context) {
        super(context);
        mHalfScreenWidth = UiUtils.getScreenWidth() / 2;
    }

    public BaseNewAjioStoryView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mHalfScreenWidth = UiUtils.getScreenWidth() / 2;
    }

    public BaseNewAjioStoryView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHalfScreenWidth = UiUtils.getScreenWidth() / 2;
    }

    public abstract void setData(ArrayList<BannerDetails> bannerDetails, int bannerIndex);

    public abstract void startProgressAnimation();

    public abstract void stopProgressAnimation();

    public void setActivity(NewAjioStoryActivity activity) {
        mActivity = activity;
    }

    public void setOnNewAjioStoryClick(OnNewAjioStoryClick onNewAjioStoryClick) {
        this.mOnNewAjioStoryClick = onNewAjioStoryClick;
    }

}
