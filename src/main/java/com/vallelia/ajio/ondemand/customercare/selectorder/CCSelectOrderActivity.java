/*
 * Shows the order-selection screen by inflating its layout and placing a new CCSelectOrderFragment
 * in the content frame, with the launching intent's extras passed on as the fragment's arguments.
 */
package com.vallelia.ajio.ondemand.customercare.selectorder;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallelia.ajio.R;
import com.vallelia.ajio.ondemand.customercare.view.activity.CCBaseActivity;

public class CCSelectOrderActivity extends CCBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccselect_order);
        Fragment ccSelectOrderFragment = new CCSelectOrderFragment();
        // The extras are forwarded as they are. If the intent carries none, getExtras returns null
        // and the fragment gets no arguments.
        if (getIntent() != null) {
            ccSelectOrderFragment.setArguments(getIntent().getExtras());
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is registered under CCSelectOrderFragment.TAG, which is the tag to use when
        // looking it up.
        fragmentTransaction.replace(R.id.ccselectorder_contentframe, ccSelectOrderFragment, CCSelectOrderFragment.TAG);
        fragmentTransaction.commit();

    }
}
