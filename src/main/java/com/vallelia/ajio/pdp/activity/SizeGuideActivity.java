/*
 * Shows a size chart screen. It installs its toolbar as the action bar with an up arrow and no
 * built-in title, writes the upper-cased size chart string into its own title view, and loads a
 * new SizeGuideFragment into the content frame. Back presses go to that fragment rather than to
 * the default handling.
 */
package com.vallelia.ajio.pdp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.listener.OnBackClickListener;
import com.vallelia.ajio.pdp.fragment.SizeGuideFragment;
import com.vallelia.ajio.utility.UiUtils;


public class SizeGuideActivity extends AppCompatActivity {

    /**
     * Kept so that onBackPressed can forward to the same fragment instance that onCreate added.
     */
    public Fragment mFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_guide);

        Toolbar toolbar = findViewById(R.id.size_guide_toolbar);
        setSupportActionBar(toolbar);

        // getSupportActionBar can return null, so the display options are set only when an action
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        AjioTextView mTextView = findViewById(R.id.size_guide_tv_title);
        mTextView.setText(UiUtils.getString(R.string.size_chart).toUpperCase());

        FragmentManager fragmentManager = getSupportFragmentManager();
        mFragment = new SizeGuideFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace clears whatever is already in the frame, so a recreated activity ends up with
        // one freshly built fragment, tagged with the class's simple name.
        fragmentTransaction.replace(R.id.size_guide_contentframe, mFragment, SizeGuideFragment.class.getSimpleName());
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The superclass handler is never called, so the screen closes only if the fragment does
        // it. If mFragment is not an OnBackClickListener, back does nothing.
        if (mFragment instanceof OnBackClickListener)
            ((OnBackClickListener) mFragment).onBackClick();
    }


}
