/*
 * Hosts the customer-care FAQ screen. It picks the revamp or classic layout from a flag, and only
 * the revamp branch looks up a loader view. It passes the launching intent's extras to the content
 * fragment as arguments and adds that fragment to the content frame. Subclasses can host a
 * different fragment by overriding newContentFragment.
 */
package com.vallelia.ajio.ondemand.customercare.faq;

import android.os.Bundle;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.AjioLoaderView;
import com.vallelia.ajio.ondemand.customercare.view.activity.CCBaseActivity;
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener;
import com.vallelia.ajio.utility.RevampUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class CCFaqActivity extends CCBaseActivity implements CCActivityFragmentListener {

    public AjioLoaderView loaderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // loaderView stays null on the classic layout, which is why the loader methods check for
        // null.
        if (RevampUtils.isRevampEnabled()) {
            setContentView(R.layout.activity_ccfaq_refresh);
            loaderView=findViewById(R.id.ajio_loader_view);
        } else {
            setContentView(R.layout.activity_ccfaq);
        }
        // A fragment is built on every creation, but it is only added when there is no saved
        // state.
        Fragment itemHelpFragment = newContentFragment();
        if (getIntent() != null) {
            itemHelpFragment.setArguments(getIntent().getExtras());
        }
        if (savedInstanceState == null) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Adds the fragment on first creation only; a restored fragment is kept as it is.
        ft.add(R.id.activity_ccfaq_contentframe, itemHelpFragment, itemHelpFragment.getClass().getSimpleName());
        ft.commit();
        }
    }

    /** The fragment this screen hosts: the FAQ. */
    protected Fragment newContentFragment() {
        return new CCFaqFragment();
    }


    /**
     * Does nothing on the classic layout, where loaderView is null.
     */
    @Override
    public void startLoader(){
        if(loaderView != null)
        loaderView.startLoader();
    }

    @Override
    public void stopLoader(){
        if(loaderView != null)
            loaderView.stopLoader();
    }



}
