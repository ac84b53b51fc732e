/*
 * Hosts the customer-care item-help screen in the same way as the FAQ screen. It chooses the
 * revamp or classic layout from a flag and looks up a loader view only for the revamp layout. It
 * hands the intent's extras to a new CCItemHelpFragment and adds that fragment under
 * CCItemHelpFragment.TAG. Unlike the FAQ host, the fragment type here is fixed and cannot be
 * overridden.
 */
package com.vallelia.ajio.ondemand.customercare.help;

import android.os.Bundle;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.AjioLoaderView;
import com.vallelia.ajio.ondemand.customercare.view.activity.CCBaseActivity;
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener;
import com.vallelia.ajio.utility.RevampUtils;

import androidx.fragment.app.FragmentTransaction;

public class CCItemHelpActivity extends CCBaseActivity implements CCActivityFragmentListener {


    public AjioLoaderView loaderView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (RevampUtils.isRevampEnabled()) {
            setContentView(R.layout.activity_ccitemhelp_refresh);
            loaderView=findViewById(R.id.ajio_loader_view);
        } else {
            setContentView(R.layout.activity_ccitemhelp);
        }
        CCItemHelpFragment itemHelpFragment = new CCItemHelpFragment();
        if (getIntent() != null) {
            itemHelpFragment.setArguments(getIntent().getExtras());
        }
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // Adds the fragment only on first creation; it is restored on recreation.
            ft.add(R.id.ccitemhelp_contentframe, itemHelpFragment, CCItemHelpFragment.TAG);
            ft.commit();
        }
    }

    /**
     * Does nothing on the classic layout, where loaderView is never assigned.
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
