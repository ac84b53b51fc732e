/*
 * Shows SizeGuideFragment inside a screen that has a toolbar with an up arrow and the size chart
 * title in upper case. Back presses are handed to the fragment when it implements
 * OnBackClickListener.
 */
package com.vallelia.ajio.view.pdp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.listener.OnBackClickListener;

public class SizeGuideActivity extends AppCompatActivity {
    private Fragment mFragment;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here, so back does nothing unless the fragment handles
        // it.
        if (mFragment instanceof OnBackClickListener) {
            ((OnBackClickListener) mFragment).onBackClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_guide);
        Toolbar toolbar = (Toolbar) findViewById(R.id.size_guide_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        AjioTextView titleTv = (AjioTextView) findViewById(R.id.size_guide_tv_title);
        titleTv.setText(UiUtils.getString(R.string.size_chart).toUpperCase());
        // A new fragment is created on every onCreate, and replace swaps out whatever fragment the
        // content frame already holds under the "SizeGuideFragment" tag.
        mFragment = new SizeGuideFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.size_guide_contentframe, mFragment, "SizeGuideFragment");
        fragmentTransaction.commit();
    }
}
