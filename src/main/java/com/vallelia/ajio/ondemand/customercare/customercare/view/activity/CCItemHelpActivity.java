/*
 * Hosts the item-help fragment in its content frame, passing the intent extras through as the
 * fragment's arguments.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.ondemand.customercare.help.CCItemHelpFragment;
import com.vallelia.ajio.view.BaseSplitActivity;

public class CCItemHelpActivity extends BaseSplitActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccitemhelp);

        Fragment fragment = new CCItemHelpFragment();

        // Without an intent the arguments stay unset.
        if (getIntent() != null) {
            fragment.setArguments(getIntent().getExtras());
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each onCreate replaces whatever the frame holds with a new fragment; with no back-stack
        // entry, back leaves the screen.
        fragmentTransaction.replace(R.id.ccitemhelp_contentframe, fragment, CCItemHelpFragment.TAG);
        fragmentTransaction.commit();
    }
}
