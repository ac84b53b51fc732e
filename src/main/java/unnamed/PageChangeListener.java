package unnamed;

import androidx.viewpager.widget.ViewPager;

import ai.welraro.android.sdk.details.BaseDetailActivity;

/** Keeps a detail screen's page position as the user swipes, and lets it refresh. */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    private final BaseDetailActivity activity;

    public PageChangeListener(BaseDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.mCurrentPosition = position;
        activity.refreshMenu();
    }
}
