/*
 * Hosts the customer-care item-detail fragment. onCreate picks one of two layouts depending on
 * whether the revamp flag is on, builds the fragment with the launching intent's extras as its
 * arguments, and puts it in the content frame. While that fragment exists, back presses go to it.
 * The fragment listener's loader calls drive a loader view that is only looked up in the revamp
 * layout.
 */
package com.vallelia.ajio.ondemand.customercare.itemdetail;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.AjioLoaderView;
import com.vallelia.ajio.ondemand.customercare.view.activity.CCBaseActivity;
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener;
import com.vallelia.ajio.utility.RevampUtils;

public class CCItemDetailActivity extends CCBaseActivity implements CCActivityFragmentListener {

    public CCItemDetailFragment mCCItemDetailFragment;
    public AjioLoaderView loaderView;

    @Override
    public void onBackPressed() {
        // The fragment is assigned in onCreate, so super.onBackPressed runs only if the field is
        // null. Otherwise the fragment decides whether the screen closes.
        if(mCCItemDetailFragment != null){
            mCCItemDetailFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (RevampUtils.isRevampEnabled()) {
            setContentView(R.layout.activity_ccitem_detail_refresh);
            // loaderView is bound only for the revamp layout and stays null for the other one,
            // which makes startLoader and stopLoader do nothing there.
            loaderView = findViewById(R.id.ajio_loader_view);
        }else {
            setContentView(R.layout.activity_ccitem_detail);
        }

        mCCItemDetailFragment = new CCItemDetailFragment();
        if (getIntent() != null) {
            mCCItemDetailFragment.setArguments(getIntent().getExtras());
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace puts the fragment in the content frame under CCItemDetailFragment.TAG, so it can
        // later be found by that tag.
        fragmentTransaction.replace(R.id.activity_ccitemdetail_contentframe, mCCItemDetailFragment, CCItemDetailFragment.TAG);
        fragmentTransaction.commit();

    }

    @Override
    public void startLoader() {
        // This null check covers the non-revamp layout, where no loader view was found.
        if (loaderView != null)
            loaderView.startLoader();
    }

    @Override
    public void stopLoader() {
        if (loaderView != null)
            loaderView.stopLoader();
    }
}
