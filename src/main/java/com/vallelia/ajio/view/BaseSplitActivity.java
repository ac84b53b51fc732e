package com.vallelia.ajio.view;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.vallelia.ajio.utility.UiUtils;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The root of the app's activities (the Hilt entry point the others extend): a short notification
 * for a message, a blocking progress dialog that fragments drive through their host, and the way
 * to the customer-care screen.
 */
@AndroidEntryPoint
public class BaseSplitActivity extends Hilt_BaseSplitActivity {

    private static final String CUSTOMER_CARE_ACTIVITY =
            "com.vallelia.ajio.ondemand.customercare.view.activity.CustomerCareActivity";

    @Nullable
    private ProgressDialog progressDialog;

    /** Shows a short message over the screen; nothing for an empty message. */
    public void showNotification(String message) {
        if (TextUtils.isEmpty(message) || isFinishing()) return;
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Prepares the progress dialog (not cancellable) without showing it. */
    public void initProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
    }

    /** Shows the progress dialog with the message (none for null). */
    public void showProgress(@Nullable String message) {
        initProgress();
        progressDialog.setMessage(message);
        if (!isFinishing() && !progressDialog.isShowing()) progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /** Opens the customer-care screen (self-care links land here). */
    public void openCustomerCare() {
        openCustomerCare(null);
    }

    /** Opens the customer-care screen with the extras given (none for null). */
    public void openCustomerCare(@Nullable android.os.Bundle extras) {
        Class<?> customerCare = UiUtils.getClassFromName(CUSTOMER_CARE_ACTIVITY);
        if (customerCare == null) return;
        Intent intent = new Intent(this, customerCare);
        if (extras != null) intent.putExtras(extras);
        startActivity(intent);
    }

    /** Shows a split-install status message on the activity, when both are there. */
    public static void handleSplitInstallMessage(@Nullable String message, @Nullable BaseSplitActivity activity) {
        if (activity != null && message != null) activity.showNotification(message);
    }

    /**
     * Runs an action that was posted for later (unnamed/DispatchRunnable5's other types) on the
     * activity, when it is still there.
     */
    public static void dispatchPendingAction(int action, @Nullable BaseSplitActivity activity) {
        if (activity != null && !activity.isFinishing()) activity.onPendingAction(action);
    }

    /** A screen that posts pending actions handles them here; the base screen has none. */
    protected void onPendingAction(int action) {
    }

    @Override
    protected void onDestroy() {
        dismissProgress();
        super.onDestroy();
    }
}
