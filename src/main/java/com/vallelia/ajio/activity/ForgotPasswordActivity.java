/*
 * Shows the forgot-password screen by adding a ForgotPasswordFragment to the content view on first
 * creation, and handles back presses itself. A back press first takes a count from the support
 * fragment manager. With a count of exactly one, the activity finishes with a slide-out-right
 * transition. Any other count, including zero, falls through to the default back handling.
 * Fragment interaction callbacks are accepted but ignored.
 */
package com.vallelia.ajio.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.widgets.managers.ActivityTransitionManager;
import com.vallelia.ajio.fragment.loginpage.ForgotPasswordFragment;

/**
 * The Activity used to show the Forgot Password Screen
 */
public class ForgotPasswordActivity extends FragmentActivity implements OnFragmentInteractionListener {


    /**
     * Finishes the activity with a slide-out transition
     */
    public void back() {
        finish();
        ActivityTransitionManager.getInstance().slideInOutRight(this);
    }

    public int backStackCount() {
        int backStackCount = 0;

        // The count is e() of the support fragment manager only when f() returns non-null;
        // otherwise it stays 0.
        if (getSupportFragmentManager().f() != null) {
            backStackCount = getSupportFragmentManager().e();
        } else {
            backStackCount = 0;
        }

        return backStackCount;
    }

    public void handleBackButtonPress() {
        final int backStackCount = backStackCount();
        if (backStackCount == 1) {
            back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        handleBackButtonPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on a fresh start; after a restore, the fragment manager
        // brings the existing fragment back, so adding again would put a second copy in the
        // content view.
        if (savedInstanceState == null) {
            final ForgotPasswordFragment forgotPasswordFragment = ForgotPasswordFragment.newInstance();
            getSupportFragmentManager().a().a(android.R.id.content, forgotPasswordFragment).c();
        }
    }


    @Override
    public void onFragmentInteraction(String methodName, int requestCode, Bundle arguments) {

    }

}
