/*
 * Shows a CategoryDetailsFragment that slides in from the top, built from the launching intent's
 * extras, while the background fades between two colours. The requestCode in those extras decides
 * how the screen closes. For CATEGORY_REQUEST_CODE_2, finish snaps the background back, pops the
 * fragment and runs the real finish 500 ms later. Any other code finishes at once. sendData
 * returns a HomeInitData bundle as the result only in that same mode.
 */
package com.vallelia.ajio.home.landingpage.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.home.category.fragment.CategoryDetailsFragment;
import com.vallelia.ajio.home.data.HomeInitData;
import com.vallelia.ajio.utility.DataConstants;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseSplitActivity;

import unnamed.StringHelper;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CategoryActivity extends BaseSplitActivity {

    public Bundle bundle;
    public RelativeLayout parent;
    public Handler mHandler = new Handler();
    /**
     * Stays -1 when the intent has no extras; Bundle.getInt yields 0 when extras exist but the key
     * is missing.
     */
    public int requestCode = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = this.getIntent();
        if (intent != null && intent.getExtras() != null) {
            bundle = intent.getExtras();
            requestCode = bundle.getInt("requestCode");
        }

        // The theme is set before setContentView so that the layout inflates with it.
        setTheme(R.style.CategoryThemeTransparent_Base);
        setContentView(R.layout.activity_category_detail);

        parent = (RelativeLayout) findViewById(R.id.category_detail_contentframe_parent);

        // The bundle can be null here and is passed on unchanged.
        loadCategoryDetailsFragment(bundle);
        // GTM Category Open
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("CategoryNav", "Open");
    }

    private void loadCategoryDetailsFragment(Bundle bundle) {
        CategoryDetailsFragment fragment = CategoryDetailsFragment.newInstance(bundle);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
        backStackRecord.setCustomAnimations(R.anim.slide_in_top,R.anim.slide_in_top,R.anim.slide_out_top,R.anim.slide_out_top);
        // The fade starts as the transaction is committed and runs 100 ms after a 500 ms delay.
        animateBackGround(false);
        backStackRecord.add(R.id.category_detail_contentframe, fragment, "CategoryDetailFragment");
        backStackRecord.addToBackStack("CategoryDetailFragment");
        backStackRecord.commit();
    }

    private void animateBackGround(boolean isBackPressed) {
        int colorFrom = UiUtils.getColor(R.color.category_bg_start_color);
        int colorTo = UiUtils.getColor(R.color.category_bg_end_color);
        ObjectAnimator colorAnimator = ObjectAnimator.ofObject(parent, "backgroundColor", new ArgbEvaluator(), colorFrom, colorTo);
        if (isBackPressed) {
            // A zero duration with reverse jumps straight back to the start colour.
            colorAnimator.setDuration(0);
            colorAnimator.reverse();
        } else {
            colorAnimator.setDuration(100);
            colorAnimator.setStartDelay(500);
            colorAnimator.start();
        }
    }

    @Override
    public void onBackPressed() {
        //GTM Back Button from Category
        AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Header Click", "Back Button",
                AnalyticsManager.getInstance().getGtmEvents().getScreenName());
        // Back goes straight to finish, not to the default back-stack pop.
        finish();
    }

    @Override
    public void finish() {
        if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_2) {

            // Clears pending callbacks, including an earlier delayed finish, so only the latest
            // scheduled finish runs.
            mHandler.removeCallbacksAndMessages(null);
            animateBackGround(true);
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStackImmediate();
            }
            // The 500 ms delay gives the pop animation time to play before the activity closes.
            mHandler.postDelayed(this::finishActivity, 500);
        } else {
            finishActivity();
        }
    }

    /**
     * Calls the superclass finish directly to get past the overridden finish above.
     */
    private void finishActivity() {
        super.finish();
    }

    public void sendData(HomeInitData data) {
        if (requestCode == DataConstants.CATEGORY_REQUEST_CODE_2) {
            Intent intent = new Intent();
            // Extras are copied only when present; RESULT_OK is set even with an empty intent.
            if (data.getBundle() != null)
                intent.putExtras(data.getBundle());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Other modes close without setting a result.
            finish();
        }
    }
}
