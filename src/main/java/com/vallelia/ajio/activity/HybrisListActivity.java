/*
 * ListActivity counterpart of HybrisActivity that keeps a non-cancelable progress dialog and
 * routes its options menu through MenuUtil. onCreate must run before either showLoadingDialog
 * overload, since the dialog is created there. Unlike HybrisActivity, it does not check
 * isFinishing before showing or dismissing the dialog, and it has no connectivity receiver.
 */
package com.vallelia.ajio.activity;

import android.app.ActionBar;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.calvitro.mobile.logging.LoggingUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.MenuUtil;

public class HybrisListActivity extends ListActivity {

    private static final String LOG_TAG = HybrisListActivity.class.getSimpleName();

    private ProgressDialog mProgressDialog;


    /**
     * A messageId of 0 or any other unresolvable id throws inside getString, which is caught and
     * logged, so the default loading message is shown instead.
     */
    private void showProgressDialog(boolean showProgress, int messageId) {
        if (showProgress) {
            if (!mProgressDialog.isShowing()) {
                String defaultLoadingMessage = getString(R.string.loading_message_default);
                // Default message first, replaced by the requested one when it resolves
                mProgressDialog.setMessage(defaultLoadingMessage);
                try {
                    mProgressDialog.setMessage(getString(messageId));
                } catch (Exception e) {
                    LoggingUtils.e(LOG_TAG, e.getLocalizedMessage(), null);
                }

                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(getString(R.string.loading_message));
        mProgressDialog.setCancelable(false);

        // getActionBar can return null, for example under a theme without an action bar, so the
        // home button is enabled only when one exists.
        ActionBar actionBar = getActionBar();
        if (null != actionBar) {
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuUtil.onCreateOptionsMenu(menu, this);
        // Returns true so the menu built by MenuUtil is displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return MenuUtil.onOptionsItemSelected(item, this);
    }

    public void showLoadingDialog(boolean showProgress) {
        showProgressDialog(showProgress, 0);
    }

    /**
     * Use this overload for a custom message; the single-argument one always shows the default
     * text.
     */
    public void showLoadingDialog(boolean showProgress, int messageId) {
        showProgressDialog(showProgress, messageId);
    }
}
