/*
 * Shows shipment tracking within customer care. It titles the toolbar, gives it a back button, and
 * places an OrderTrackingFragment, built from the intent extras, in the content frame. The
 * activity implements two listener interfaces the fragment can call. onFragmentInteraction closes
 * the screen with RESULT_OK. The remaining callbacks are empty or return fixed values, so toolbar,
 * tab, notification and refresh requests from the fragment have no effect here.
 */
package com.vallelia.ajio.ondemand.customercare.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.myaccount.order.fragment.OrderTrackingFragment;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.MyAcountFragmentsListener;

public class CCOrderTrackingActivity extends CCBaseActivity implements OnFragmentInteractionListener, MyAcountFragmentsListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccorder_tracking);
        Toolbar toolbar = (Toolbar) findViewById(R.id.ccorder_tracking_toolbar);
        // The title view is looked up inside the toolbar rather than in the whole layout.
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setText(getString(R.string.track_shipment));
        UiUtils.setBackBtnToolbar(toolbar, this);
        Fragment ccOrderTrackingFragment = new OrderTrackingFragment();
        if (getIntent() != null) {
            ccOrderTrackingFragment.setArguments(getIntent().getExtras());
        }

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is tagged "CancelReasonFragment", so any lookup by tag must use that exact
        // string.
        fragmentTransaction.replace(R.id.ccorder_tracking_contentframe, ccOrderTrackingFragment, "CancelReasonFragment");
        fragmentTransaction.commit();
    }

    /**
     * This returns null, so callers must cope with having no AjioCustomToolbar.
     */
    public AjioCustomToolbar getToolbar() {
        return null;
    }

    public View getToolbarSeparator() {
        return null;
    }

    @Override
    public void onFragmentInteraction(String fragmentName, int menuResId, Bundle b) {
        // Every interaction, whatever its fragmentName, menuResId or bundle, reports RESULT_OK to
        // the caller and closes the activity.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void hideToolbarLayout() {

    }

    @Override
    public void showUpButton(boolean show, int menuResId, int theme, String title) {

    }

    @Override
    public void redirectToHome() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home or up button finishes the activity and returns false instead of true. Every
            // other item falls through to super.
            case android.R.id.home:
                finish();
                return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setRefreshOrderList(boolean refreshOrderList) {

    }

    /**
     * This always returns false, and setRefreshOrderList discards its value, so no refresh request
     * survives in this activity.
     */
    @Override
    public boolean getRefreshOrderList() {
        return false;
    }

    @Override
    public void showNotificationMyAccountFragment(String eliFlag, String customerType) {

    }

    @Override
    public void showTabLayout(boolean show) {

    }

    @Override
    public void setToolbarState(Fragment fragment) {

    }
}
