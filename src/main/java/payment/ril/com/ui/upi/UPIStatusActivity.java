/*
 * Shows a countdown while a UPI payment waits for approval, polls the transaction status, and
 * returns a result to the calling activity. onCreate picks one of three layouts and reads the
 * PayNowResponse passed in the intent. If that response has a positive polling time, it starts a
 * CountDownTimer whose ticks update the timer text and progress bar and ask for the status on
 * every fifth tick. init registers three LiveData observers. A final status triggers a UPI
 * redirect, and the redirect or abort result closes the screen with RESULT_OK and the returned
 * string, or with RESULT_CANCELED on failure. mTimer doubles as the "still waiting" flag: every
 * exit path cancels it and sets it to null, which stops polling and the timeout abort.
 */
package payment.ril.com.ui.upi;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import payment.ril.com.InstanceData;
import payment.ril.com.PaymentUtil;
import payment.ril.com.analytics.PaymentAnalyticsManager;
import payment.ril.com.model.ConstantUtils;
import payment.ril.com.model.PayNowResponse;
import payment.ril.com.model.TransactionGetStatusResponse;
import payment.ril.com.model.TransactionStatusRequest;
import payment.ril.com.services.utils.JsonUtils;
import payment.ril.com.paymentsdk.R;
import payment.ril.com.ui.PeUiUtils;
import payment.ril.com.ui.dialog.CancelTransactionDialog;
import payment.ril.com.ui.viewmodel.DataCallback;
import payment.ril.com.ui.viewmodel.PaymentRepo;
import payment.ril.com.ui.viewmodel.PaymentViewModel;
import payment.ril.com.ui.viewmodel.PaymentViewModelFactory;
import payment.ril.com.widget.PEProgressView;
import payment.ril.com.widget.PETextView;
import payment.ril.com.widget.PesdkToolbarHandler;

import unnamed.AppLogger;
import androidx.core.content.ContextCompat;

/**
 * Implements the fragment dialog's callback so the revamp and luxury cancel dialogs can report the
 * user's confirmation back here.
 */
public class UPIStatusActivity extends AppCompatActivity implements CancelTransactionDialog.OnCancelTransactionClick{
    public static final String TAG = UPIStatusActivity.class.getCanonicalName();
    public PaymentViewModel mPaymentViewModel;
    /**
     * Non-null only while the payment is still awaited; getStatus and the timer's onFinish both
     * check it before acting.
     */
    public CountDownTimer mTimer;
    public ProgressBar progressBar;
    public PayNowResponse response;
    public TextView upistatusTimer;
    public Dialog mDialog;
    public PEProgressView mProgressView;
    /**
     * Label appended to the cancel analytics event; stays empty when the last request holds
     * neither an instrument id nor a VPA.
     */
    public String upi = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Luxury is tested before revamp, so the luxury layout wins if both flags are set.
        if (InstanceData.getmInstance().isLuxury()) {
            setContentView(R.layout.pesdk_lux_activity_upi_status);

            //  Get instance of toolbar
            Toolbar toolbar = findViewById(R.id.pesdk_toolbar);
            TextView title = findViewById(R.id.pesdk_toolbar_title_tv);
            title.setText("Transaction Status");

            PeUiUtils.setBackBtnToolbar(toolbar, UPIStatusActivity.this);
            toolbar.setNavigationIcon(R.drawable.ic_back_arrow_lux);
        } else if (InstanceData.getmInstance().isRevamp()) {
            setContentView(R.layout.pesdk_activity_upi_status);

            //  Get instance of toolbar
            View coordinatorLayout = findViewById(R.id.pesdk_layout_coordinator);
            PesdkToolbarHandler mPesdkToolbarHandler = new PesdkToolbarHandler(coordinatorLayout);
            mPesdkToolbarHandler.setTitleText("Transaction Status");
            mPesdkToolbarHandler.setNavigationClick();

            setSupportActionBar(mPesdkToolbarHandler.getToolbar());
            if (mPesdkToolbarHandler.getToolbar() != null) {
                mPesdkToolbarHandler.getToolbar().invalidate();
            }
        } else {
            setContentView(R.layout.upi_payment_status);

            //  Get instance of toolbar
            Toolbar toolbar = findViewById(R.id.payment_toolbar);
            toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.pe_ic_close));
            TextView title = toolbar.findViewById(R.id.toolbar_title);
            title.setText("Transaction Status");
            PeUiUtils.setBackBtnToolbar(toolbar, UPIStatusActivity.this);
        }
        PaymentViewModelFactory mViewModelFactory = PaymentViewModelFactory.getInstance();
        // The repo is set on the shared factory before ViewModelProvider asks that factory for the
        // view model below.
        mViewModelFactory.setRepo(new PaymentRepo());
        progressBar = findViewById(R.id.progressbar);
        mProgressView = findViewById(R.id.pe_upi_progress_bar);
        mPaymentViewModel = new ViewModelProvider(this, mViewModelFactory).get(PaymentViewModel.class);
        upistatusTimer = findViewById(R.id.upi_payment_status_timer);
        // If response ends up null here, no timer starts, no status is ever polled, and the screen
        // only waits for a user cancel.
        if (getIntent() != null) {
            String responseString = getIntent().getStringExtra(ConstantUtils.TRANSACTION_RSPONSE);
            response = JsonUtils.fromJson(responseString, PayNowResponse.class);
        }

        Map<String, Object> requestMap = InstanceData.getmInstance().getLastRequest();
        if (requestMap != null) {
            // A saved payment instrument id takes precedence over a typed VPA when the last
            // request has both.
            if (requestMap.containsKey(ConstantUtils.UPI_PAYMENTINSTRUMENT_ID)) {
                upi =(String) requestMap.get(ConstantUtils.UPI_PAYMENTINSTRUMENT_ID);
            }
            else if(requestMap.containsKey(ConstantUtils.UPI_VPA)) {
                upi =(String) requestMap.get(ConstantUtils.UPI_VPA);
            }
        }

        if (response != null && response.getTransactionInformation() != null &&
                response.getTransactionInformation().getPollingTime() > 0) {
            // The polling time is used directly as milliseconds with a one-second tick, so a value
            // of 300000 gives a five-minute window.
            mTimer = new CountDownTimer(response.getTransactionInformation().getPollingTime(), 1000) {
                // Milliseconds counted since the last status poll; it is kept per timer instance
                // and reset after each poll.
                long interval = 0;

                public void onTick(long millisUntilFinished) {
                    long totalTime = response.getTransactionInformation().getPollingTime();
                    interval += 1000;
                    // The remaining time is shown as minutes:seconds without zero padding; for
                    // example, 125000 ms remaining shows as "2:5".
                    long secondsCount = millisUntilFinished / 1000;
                    long minutes = secondsCount / 60;
                    long seconds = secondsCount % 60;
                    upistatusTimer.setText(minutes + ":" + seconds);
                    // Elapsed fraction as a percentage, multiplied before dividing in long
                    // arithmetic; for example, a total of 60000 with 45000 left gives
                    // 15000*100/60000 = 25.
                    int progress = (int) (((totalTime - millisUntilFinished) * 100 / totalTime));
                    progressBar.setProgress(progress);

                    // Poll the transaction status every 5 seconds
                    if (interval == 5000) {
                        interval = 0;
                        getStatus();
                    }
                }

                public void onFinish() {
                    // Skips the timeout abort when the timer was already released or the activity
                    // is closing, so a user cancel or final status is not followed by a second
                    // abort.
                    if (mTimer != null) {
                        if(!UPIStatusActivity.this.isFinishing()) {
                            upistatusTimer.setText("Time Out!");
                            abortTransaction("TimeOut");
                        }
                    }
                }
            };

            mTimer.start();
        }

        init();
    }

    @Override
    public void onDestroy() {
        // Stops further ticks so they cannot poll or update views after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    private void init() {

        mPaymentViewModel.getTransactionGetStatusObservable().
                observe(this, new Observer<DataCallback<TransactionGetStatusResponse>>() {
                    @Override
                    public void onChanged(DataCallback<TransactionGetStatusResponse> dataCallback) {
                        if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                            TransactionGetStatusResponse response = dataCallback.getData();
                            if (response != null) {
                                String status = response.getTransactionStatus();
                                // Both final statuses stop the timer before redirecting, so no
                                // further polls or timeout abort follow; the redirect observer
                                // then decides the result.
                                if ("FAILED".equalsIgnoreCase(status) || "SUCCESS"
                                        .equalsIgnoreCase(status)) {
                                    if (mTimer != null) {
                                        mTimer.cancel();
                                        mTimer = null;
                                    }
                                    upiRedirect();
                                } else if ("PENDING".equalsIgnoreCase(status)) {
                                    AppLogger.instance.e("", new Object[0]);
                                }
                            } else {
                                // A successful call with no data is treated like a failure and
                                // closes the screen as cancelled.
                                endTransaction();
                            }
                        } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                            endTransaction();
                        }
                    }
                });

        mPaymentViewModel.getAbortTransactionObservable().
                observe(this, new Observer<DataCallback<String>>() {
                    @Override
                    public void onChanged(DataCallback<String> dataCallback) {
                        // Hides the progress view shown by abortTransaction, whichever way the
                        // abort ended.
                        mProgressView.dismiss();
                        if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                            String data = dataCallback.getData();
                            // A successful abort still closes with RESULT_OK, handing back the
                            // returned string for the caller to interpret.
                            endTransaction(data);
                        } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                            endTransaction();
                        }
                    }
                });


        mPaymentViewModel.getUpiRedirectObservable().observe(this, new Observer<DataCallback<String>>() {
            @Override
            public void onChanged(DataCallback<String> dataCallback) {
                // Hides the progress view shown by upiRedirect before the activity finishes.
                mProgressView.dismiss();
                if (dataCallback.getStatus() == DataCallback.SUCCESS) {
                    String data = dataCallback.getData();
                    endTransaction(data);
                } else if (dataCallback.getStatus() == DataCallback.FAILURE) {
                    endTransaction();
                }
            }
        });
    }

    private void showConfirmDialog(Context mContext) {
        // Only the default style builds an inline AlertDialog; revamp and luxury use the fragment
        // dialog, whose confirmation arrives in onCancelTransactionClick.
        if (!InstanceData.getmInstance().isRevamp() && !InstanceData.getmInstance().isLuxury()) {
            LayoutInflater myLayout = LayoutInflater.from(mContext);
            @SuppressLint("InflateParams") final View dialogView = myLayout.inflate(R.layout.pe_dialog_cancel_dialog, null);
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setView(dialogView);
            mDialog = dialogBuilder.create();
            PETextView confirm = dialogView.findViewById(R.id.tv_confirm);
            PETextView cancel = dialogView.findViewById(R.id.tv_cancel);

            confirm.setOnClickListener(v -> {
                mDialog.dismiss();
                PaymentAnalyticsManager.INSTANCE.sendEvent("Cancel payment on UPI collect flow - "+upi,"UPI_cancelled ");
                // The timer is released before aborting, so onFinish cannot fire a second
                // "TimeOut" abort and no poll follows the cancel.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                abortTransaction("UserCancel");
            });

            cancel.setOnClickListener(v -> mDialog.dismiss());
            mDialog.show();
        } else {
            CancelTransactionDialog dialog = CancelTransactionDialog.newInstance();
            dialog.setOnCancelTransactionClick(this);
            dialog.show(getSupportFragmentManager(), "CancelTransactionDialog");
        }
    }

    /**
     * Closes with RESULT_CANCELED; used when a status, abort or redirect call fails, or when a
     * status reply has no data.
     */
    private void endTransaction() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ConstantUtils.TRANSACTION_RSPONSE, response);
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    /**
     * Closes with RESULT_OK and the server's string under TRANSACTION_RSPONSE, after abort or
     * redirect success.
     */
    private void endTransaction(String message) {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        Intent intent = new Intent().putExtra(ConstantUtils.TRANSACTION_RSPONSE, message);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getStatus() {
        // Once mTimer is null, a tick that is already queued sends no more status requests.
        if (mTimer != null) {
            TransactionStatusRequest transactionStatusRequest = PaymentUtil.transactionRequest();
            // If no request can be built, this poll is skipped and the timer keeps running, so the
            // next fifth tick tries again.
            if (transactionStatusRequest != null)
                mPaymentViewModel.transactionGetStatusRequest(transactionStatusRequest);
        }
    }

    private void abortTransaction(String reason) {
        // Shows the progress view until the abort observer dismisses it on success or failure.
        mProgressView.show();
        mPaymentViewModel.abortTransaction(reason);
    }

    private void upiRedirect() {
        mProgressView.show();
        // Reached only after a status reply to a poll, and polls run only when response carried
        // transaction information, so response is not null here.
        mPaymentViewModel.upiRedirect(response.getTransactionInformation().getPaymentEngineTransactionId());
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; it always goes through the cancel confirmation.
        showConfirmDialog(UPIStatusActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //  Back button
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button gets the same confirmation as the back key, instead of the
            // default up navigation.
            showConfirmDialog(UPIStatusActivity.this);
            return false;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCancelTransactionClick() {
        PaymentAnalyticsManager.INSTANCE.sendEvent("Cancel payment on UPI collect flow - "+upi,"UPI_cancelled ");
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        abortTransaction("UserCancel");
    }
}
