/*
 * Base activity that keeps one non-cancelable progress dialog and at most one connectivity alert
 * dialog. onCreate builds the progress dialog and registers a local receiver for
 * "no_internet_connection", and onDestroy undoes both. The receiver turns OTHERS_ERRORS into a
 * toast and hands every other error type to showDialogue. In that alert, the try-again button
 * shows the alert again while the network is down, and otherwise replays pending requests through
 * one of two paths chosen by the callback type. Subclasses must let onCreate run before showing
 * the loading dialog, because mProgressDialog is null until then.
 */
package com.vallelia.ajio.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.drarorel.uilib.widgets.AjioAspectRatioImageView;
import com.drarorel.uilib.widgets.AjioButton;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.data.WebServiceDataProvider;
import com.calvitro.mobile.lib.http.SERVERERROR;
import com.calvitro.mobile.loader.RESTLoader;
import com.calvitro.mobile.logging.LoggingUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.utility.AppPermissionUtility;
import com.vallelia.ajio.utility.UiUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;

public class HybrisActivity extends AppCompatActivity {

    /**
     * Tag for the log entry written when a progress message id cannot be resolved.
     */
    private static final String LOG_TAG = HybrisActivity.class.getSimpleName();

    private ProgressDialog mProgressDialog;
    /**
     * Null until the first showDialogue call, and set back to null after a successful retry so the
     * next alert is built fresh.
     */
    private AlertDialog alertDialog;

    /**
     * Fills the inflated alert layout's image, title and message for the two connectivity error
     * types; any other type leaves the layout's own defaults in place.
     */
    private void setAlertDialogView(final SERVERERROR alert_type, View view) {

        AjioTextView txtOops = view.findViewById(R.id.oops_text);
        AjioTextView txtAlertMessage = view.findViewById(R.id.alert_msg);
        AjioAspectRatioImageView imgAlertImage = view.findViewById(R.id.alert_image);

        // A null type can reach here when the broadcast carried no "alert_type" extra, and the
        // alert then keeps the default layout content.
        if (alert_type == null) {
            return;
        }
        switch (alert_type) {
            case NO_INTERNET_CONNECTION:
                imgAlertImage.setImageResource(R.drawable.no_internet);
                txtOops.setText(getResources().getString(R.string.internet_alert_title));
                txtAlertMessage.setText(getResources().getString(R.string.internet_alert_msg));
                break;
            case NO_SERVER_CONNECTION:
                imgAlertImage.setImageResource(R.drawable.no_server);
                txtOops.setText(getResources().getString(R.string.server_alert_title));
                txtAlertMessage.setText(getResources().getString(R.string.server_alert_msg));
                break;
        }
    }

    /**
     * Does nothing while the activity is finishing, so no dialog window is shown or dismissed on
     * an activity that is going away.
     */
    private void showProgressDialog(boolean showProgress, int messageId) {
        if (!isFinishing()) {
            if (showProgress) {
                // The dialog is only configured when hidden, so repeated show calls do not reset
                // the message of a visible dialog.
                if (!mProgressDialog.isShowing()) {
                    String defaultLoadingMessage = getString(R.string.loading_message_default);
                    // Default message first, replaced by the requested one when it resolves
                    mProgressDialog.setMessage(defaultLoadingMessage);
                    // An id of 0, as sent by showLoadingDialog, makes getString throw
                    // Resources.NotFoundException, so the default message set above stays.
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
    }

    /**
     * Force the soft keyboard to hide.
     */
    public void hideSoftinput() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * The progress dialog is non-cancelable, so Back cannot dismiss it; only
     * showProgressDialog(false, ...) or onDestroy does.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(getString(R.string.loading_message));
        mProgressDialog.setCancelable(false);
        // The receiver is registered with the application context's LocalBroadcastManager, so only
        // in-process broadcasts reach it, and it must be unregistered in onDestroy.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(
                internetConnectionNotifier, new IntentFilter("no_internet_connection"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops broadcasts reaching a destroyed activity, which would otherwise try
        // to build dialogs on it.
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(internetConnectionNotifier);
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // alertDialog is null if no alert was ever shown or a retry succeeded, so it is checked
        // before dismissing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * Handle the user's response to the permission request
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // Only request code 1 is forwarded. Permission counts as granted only if at least one
        // result exists and the first is granted, so an empty array from an interrupted request is
        // reported as denied.
        switch (requestCode) {
            case 1: {
                AppPermissionUtility.getInstance().permissionResponse(requestCode, (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private BroadcastReceiver internetConnectionNotifier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives null, which is not OTHERS_ERRORS, so it still opens the alert
            // dialog with default content.
            SERVERERROR alertType = (SERVERERROR) intent.getSerializableExtra("alert_type");
            // This key differs from the value "alert_type_volley" that the retry handler compares
            // against.
            String callbackType = intent.getStringExtra("ALERT_TYPE_VOLLEY");
            if (alertType == SERVERERROR.OTHERS_ERRORS) {
                Toast.makeText(AJIOApplication.getContext(),
                        UiUtils.getString(R.string.something_wrong_msg), Toast.LENGTH_LONG).show();
            } else {
                showDialogue(alertType, callbackType);
            }
        }
    };


    /**
     * The activity keeps a single alert dialog: the first call creates it and later calls replace
     * the existing one instead of stacking another.
     */
    public void showDialogue(final SERVERERROR serverError, final String callbackType) {
        // While the activity is finishing, no alert is built, so no dialog is attached to a
        // closing window.
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            LayoutInflater factory = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View alertDialogView = factory.inflate(R.layout.internet_alert_view, null);
            // The content container's layout params are read before the view is attached so their
            // height can be applied to the dialog window below.
            final ViewGroup.LayoutParams alertContainerParams =
                    ((LinearLayout) alertDialogView.findViewById(R.id.content)).getLayoutParams();
            builder.setView(alertDialogView);
            AjioButton tryAgain = (AjioButton) alertDialogView
                    .findViewById(R.id.try_again);
            // The earlier dialog is dismissed before its reference is replaced, so only one alert
            // window is ever left showing.
            if (null != alertDialog) {
                alertDialog.dismiss();
            }
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            alertDialog.show();
            // Content is filled in after show; the view is already set on the dialog, so the
            // changes appear in the visible window.
            setAlertDialogView(serverError, alertDialogView);
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(alertDialog.getWindow().getAttributes());
            // The width is 90% of the screen width, e.g. 1080 px gives 972 px. The height copies
            // the container's layout height, so a WRAP_CONTENT or MATCH_PARENT value carries over
            // as the same constant.
            wmlp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            wmlp.height = alertContainerParams.height;
            alertDialog.getWindow().setAttributes(wmlp);

            // The listener captures the callbackType of this call, so a retry replays requests for
            // the error that opened this particular dialog.
            tryAgain.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (HybrisActivity.this.isFinishing()) {
                        return;
                    }
                    // After a successful retry, alertDialog is null, so a second tap on the same
                    // dialog does nothing.
                    if (null == alertDialog) {
                        return;
                    } else {
                        alertDialog.dismiss();
                        // If the network is still unavailable, the same dialog is shown again,
                        // keeping the user on the alert until connectivity returns.
                        if (!WebServiceDataProvider.isNetworkAvailable(getApplicationContext())) {
                            if (!alertDialog.isShowing()) {
                                alertDialog.show();
                            }
                        } else {
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            // Clearing the reference lets the next showDialogue create a new
                            // dialog instead of dismissing this one.
                            alertDialog = null;
                            // Only the exact value "alert_type_volley" replays the content service
                            // helper's queue; null or any other value replays RESTLoader's last
                            // calls.
                            if ((callbackType != null) && callbackType.equals("alert_type_volley")) {
                                AJIOApplication.getContentServiceHelper().executeAllPendingRequests();
                            } else {
                                RESTLoader.executeLastCalls();
                            }
                        }
                    }

                }
            });
        }

    }

    /**
     * Always passes message id 0, so the dialog shows the default loading message.
     */
    public void showLoadingDialog(boolean showProgress) {
        showProgressDialog(showProgress, 0);
    }
}
