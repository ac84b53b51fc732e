/*
 * Base for payment screens that react to network-error broadcasts. While resumed, it listens on
 * LocalBroadcastManager for the action "pe_no_internet_connection" and reads a SERVERERROR value
 * from the "alert_type" extra. A generic error shows a toast, retry-initiated slides in a
 * slow-internet banner, and retry-success slides the banner out. Any other value opens a blocking
 * error dialog: a bottom sheet in revamp or luxury mode, otherwise a custom AlertDialog whose
 * try-again button runs pending requests once the network is available. The receiver is
 * unregistered in onPause, so a screen that is not in the foreground does not react.
 */
package payment.ril.com.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentApplication;
import payment.ril.com.PaymentHelper;
import payment.ril.com.PaymentUtil;
import com.vallelia.ajio.payment.utils.SERVERERROR;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import com.vallelia.ajio.payment.fragment.ErrorBottomSheetDialog;
import payment.ril.com.widget.PEAspectRatioImageView;
import payment.ril.com.widget.PETextView;

public class BaseActivity extends AppCompatActivity {

    public static final String LOG_TAG = BaseActivity.class.getSimpleName();
    /**
     * Holds at most one classic error dialog at a time. It is replaced when a new error arrives,
     * set to null after a successful retry, and dismissed in onDestroy.
     */
    public AlertDialog alertDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    public BroadcastReceiver internetConnectionNotifier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or unknown extra gives null, which falls through to the last branch, so a
            // dialog is still shown.
            SERVERERROR serverError = (SERVERERROR) intent.getSerializableExtra("alert_type");
            if(serverError == SERVERERROR.OTHERS_ERRORS) {
                Toast toast = Toast.makeText(PaymentApplication.getContext(),"Oops, something went wrong. Please try again", Toast.LENGTH_LONG);
                toast.show();
                dismissSlowInternetNotification();
            } else if(serverError == SERVERERROR.NO_INTERNET_RETRY_INITIATED){
                showSlowInternetNotification();
            }else if(serverError == SERVERERROR.NO_INTERNET_RETRY_SUCCESS){
                dismissSlowInternetNotification();
            }
            else {
                // The dialog replaces the slow-internet banner, so the banner is dismissed
                // straight after it.
                showDialogue(serverError);
                dismissSlowInternetNotification();
            }
        }
    };

    private void showDialogue(SERVERERROR serverError) {

        // Showing a dialog on a finishing activity would fail, so the broadcast is ignored.
        if(isFinishing()) { return; }

        if (InstanceData.getmInstance().isRevamp() || InstanceData.getmInstance().isLuxury()) {

            BottomSheetDialogFragment dialog = ErrorBottomSheetDialog.newInstance(serverError);
            dialog.setCancelable(false);
            // The bottom sheet is made non-cancelable, so the user must act inside the sheet; no
            // retry wiring is done here.
            dialog.show(getSupportFragmentManager(), "ErrorBottomSheetDialog");


        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            View mLayout = LayoutInflater.from(this).inflate(R.layout.pe_internet_alert_view, null);
            LinearLayout l = (LinearLayout) mLayout.findViewById(R.id.content);
            l.getLayoutParams();
            // set the custom view on the builder's params
            builder.setView(mLayout);
            Button mTryBtn = (Button) mLayout.findViewById(R.id.try_again);
            // An earlier dialog is dismissed before the new one is built, so repeated error
            // broadcasts do not stack dialogs.
            if (alertDialog != null) {
                if (isFinishing()) {
                    return;
                }
                alertDialog.dismiss();
            }
            alertDialog = builder.create();
            alertDialog.setCancelable(false);
            if (!this.isFinishing()) {
                alertDialog.show();
            }
            // The texts are filled after show(). This works because mLayout is the same view the
            // dialog displays.
            setAlertDialogView(serverError, mLayout);

            mTryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BaseActivity.this.isFinishing() || alertDialog == null) {
                        return;
                    }
                    // The dialog is hidden first. If the network is still down, the same dialog is
                    // shown again, so the user stays blocked until a retry can succeed.
                    alertDialog.dismiss();


                    if (!PaymentUtil.isNetworkAvailable(getApplicationContext())) {
                        if (!alertDialog.isShowing()) {
                            alertDialog.show();
                        }
                    } else {
                        if (alertDialog.isShowing()) {
                            alertDialog.dismiss();
                        }
                        // Clearing the reference lets the next error build a fresh dialog. It also
                        // makes onDestroy and this listener skip the old one.
                        alertDialog = null;
                        // Once connectivity is back, the requests held by the content service
                        // helper are sent again.
                        PaymentHelper.getContentServiceHelper().executeAllPendingRequests();
                    }
                }
            });
        }


    }

    /**
     * Sets the image and the two texts for each error type. OTHERS_ERRORS and any unlisted value
     * keep the layout's defaults. From the receiver, OTHERS_ERRORS never reaches here, because it
     * is handled with a toast.
     */
    private void setAlertDialogView(SERVERERROR serverError, View mContainerView){

        PETextView mOopsText = (PETextView)mContainerView.findViewById(R.id.oops_text);
        PETextView mAlertMsg = (PETextView)mContainerView.findViewById(R.id.alert_msg);
        PEAspectRatioImageView mAlertImage = (PEAspectRatioImageView)mContainerView.findViewById(R.id.alert_image);

        // The views are looked up before this check. A null error therefore shows the dialog with
        // its default content.
        if (serverError == null) {
            return;
        }
        switch (serverError){

            case NO_INTERNET_CONNECTION:

                mAlertImage.setImageResource(R.drawable.pe_no_internet);
                mOopsText.setText("You are offline");
                mAlertMsg.setText("Please check your internet connection.");

                break;

            case NO_SERVER_CONNECTION:

                mAlertImage.setImageResource(R.drawable.pe_no_server);
                mOopsText.setText("Oops! Something went wrong.");
                mAlertMsg.setText("Looks like something went wrong with our servers.");

                break;

            case API_TIME_OUT:

                mAlertImage.setImageResource(R.drawable.pe_api_time_out);
                mOopsText.setText("Oops! Something went wrong.");
                mAlertMsg.setText("Looks like something went wrong.Please try again in sometime.");

                break;

            case OTHERS_ERRORS:
                break;
        }
    }

    private boolean isActivityFinishing() {
        return isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only screens whose layout has a slow_internet view show the banner; on other screens this
     * does nothing. The banner slides from 100 pixels above to its resting place over
     * notification_anim_delay milliseconds.
     */
    public void showSlowInternetNotification() {
        if(isActivityFinishing()) { return; }
        final View slowInternetView = findViewById(R.id.slow_internet);
        if(null != slowInternetView) {
            TextView mErrorText = (TextView) findViewById(R.id.slow_internet_text);
            int animDelay = PeUiUtils.getInteger(R.integer.notification_anim_delay);
            mErrorText.setText(R.string.connection_slow_error);
            TranslateAnimation animation = new TranslateAnimation(0, 0, -100, 0);

            animation.setDuration(animDelay);
            slowInternetView.setVisibility(View.VISIBLE);
            slowInternetView.setAnimation(animation);
        }
    }

    public void dismissSlowInternetNotification() {
        if(isActivityFinishing()) { return; }
        final View slowInternetView = findViewById(R.id.slow_internet);
        // Only a visible banner is animated out, so repeated dismiss calls do not replay the
        // slide.
        if(slowInternetView != null && slowInternetView.getVisibility() == View.VISIBLE) {
            int animDelay = PeUiUtils.getInteger(R.integer.notification_anim_delay);

            TranslateAnimation animation = new TranslateAnimation(0,0,0,-100);
            animation.setDuration(animDelay);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(isActivityFinishing()) { return; }
                    // GONE is applied when the animation ends, so the slide-up plays before the
                    // banner disappears. The finishing check avoids touching views of a closing
                    // screen.
                    slowInternetView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            slowInternetView.startAnimation(animation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration in onResume is paired with unregistration in onPause. The receiver is
        // therefore active only while this screen is in the foreground, and it is never registered
        // twice.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(internetConnectionNotifier,
                new IntentFilter("pe_no_internet_connection"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(internetConnectionNotifier);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed here.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
