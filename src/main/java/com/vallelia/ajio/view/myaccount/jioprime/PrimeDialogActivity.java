/*
 * Runs a Jio Prime enrol-and-link flow in a dialog-sized window. onCreate reads the is_prime,
 * is_link and prime_points_desc extras to choose which controls show, starts both observers and
 * asks the view model for a description keyed by prime_points_desc. The enroll button sends a
 * registration and link request whose flags come from currentMode. The response observer then
 * shows an error, switches to a linking prompt, or opens a success dialog. Failures open a retry
 * dialog, and closing or finishing after a response returns the registration and link state to the
 * caller under OPTYPE 103.
 */
package com.vallelia.ajio.view.myaccount.jioprime;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCheckBox;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.PrimeRepo;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.Home.JioPrimeSuccessPojo;
import com.vallelia.ajio.services.data.user.PrimeAnswer;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.viewmodel.PrimeViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

public class PrimeDialogActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private PrimeViewModel mPrimeViewModel;

    /**
     * Initial state taken from the launch extras; both stay false when no extras are given.
     */
    private boolean isPrime = false;
    private boolean isLinked = false;
    private RelativeLayout parentLayout;
    private AlertDialog retryAlert;
    /**
     * Latest successful registration response. It stays null until one arrives, and setCloseButton
     * uses that to decide whether to return a result.
     */
    private JioPrimeSuccessPojo successPojo;
    /**
     * Drives the flags built in requestPrime. Within this class the check box only switches it
     * between BOTH and NONE.
     */
    private JioPrimeMode currentMode      = JioPrimeMode.BOTH;
    private AjioCheckBox  primeCheckBox;
    private AjioTextView  infoText;
    private AjioTextView pointsTitle;
    private AjioTextView startLinkingLabel;
    private View          mProgressView;
    private AjioButton    enrollButton;
    private AjioButton    doneButton;
    private LinearLayout  congratsLayout;
    /**
     * Key sent to getPointsDescription. The default is replaced by the prime_points_desc extra
     * whenever extras exist, and becomes null if that key is absent.
     */
    private String        statusCode      = "jioprime";

    private void initObservable() {
        mPrimeViewModel.getJioPrimeDescriptionObservable().observe(this, new Observer<DataCallback<PrimeAnswer>>() {
            @Override
            public void onChanged(DataCallback<PrimeAnswer> primeObserver) {
                // The description replaces the info text only when it is non-empty, so a missing
                // answer keeps the layout's own text.
                PrimeAnswer mPrimeAnswer = primeObserver.getData();
                if(mPrimeAnswer != null && !TextUtils.isEmpty(mPrimeAnswer.getAnswer()))
                    infoText.setText(mPrimeAnswer.getAnswer());
            }
        });
        mPrimeViewModel.getJioPrimeRequestObservable().observe(this, new Observer<DataCallback<JioPrimeSuccessPojo>>() {
            @Override
            public void onChanged(DataCallback<JioPrimeSuccessPojo> regObserver) {
                // Status 0 is handled as success and 1 as failure; for any other status the
                // progress view is left showing.
                if(regObserver.getStatus() == 0){
                    mProgressView.setVisibility(View.GONE);
                    successPojo = regObserver.getData();
                    // A response code of 500 inside a successful result is only shown as a
                    // message; the dialog keeps its current controls.
                    if(successPojo.getResponseCode().equalsIgnoreCase("500")){
                        showNotification(successPojo.getJioPrimeResponse());
                    } else if(successPojo.isRegisterdJio() && !successPojo.isLinkedToAjio()){
                        primeCheckBox.setVisibility(View.GONE);
                        pointsTitle.setVisibility(View.GONE);
                        congratsLayout.setVisibility(View.VISIBLE);
                        startLinkingLabel.setVisibility(View.VISIBLE);
                        enrollButton.setText("LINK TO JIO PRIME POINTS");
                    } else if(successPojo.isRegisterdJio() && successPojo.isLinkedToAjio()){
                        setSuccessDialog(successPojo);
                    }
                } else if(regObserver.getStatus() == 1){
                    mProgressView.setVisibility(View.GONE);
                    DataError error = regObserver.getError();
                    // Only the first error message is shown. The retry dialog opens only when the
                    // error carries at least one message; otherwise only the progress view is
                    // hidden.
                    if (error != null && error.getErrors() != null && !error.getErrors().isEmpty()) {
                        DataError.ErrorMessage errorMessage = error.getErrors().get(0);
                        showNotification(errorMessage.getMessage());
                        setRetryDialog();
                    }
                }
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Checked sets BOTH and passes true with 1.0f to enableRollButton. Unchecked sets NONE and
        // passes false with 0.5f. The label is the same either way.
        if(compoundButton.getId() == R.id.prime_check_box){
            if(b) {
                UiUtils.enableRollButton(b, 1.0f, enrollButton);
                currentMode = JioPrimeMode.BOTH;
                enrollButton.setText("enroll & link to Jio Prime points");
            } else {
                enrollButton.setText("enroll & link to Jio Prime points");
                UiUtils.enableRollButton(b, 0.5f, enrollButton);
                currentMode = JioPrimeMode.NONE;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jio_prime_dialog_activity);
        // Touches outside the window do not finish the activity.
        setFinishOnTouchOutside(false);
        ViewModelFactory factory = ViewModelFactory.getInstance();
        factory.setRepo(new PrimeRepo());
        mPrimeViewModel = ViewModelProviders.of(this, factory).get(PrimeViewModel.class);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window is sized to 80% of screen height and full width; on a 1080x1920 display that
        // is 1080 by 1536.
        params.height = height * 80 / 100;
        params.width = width * 100 / 100;
        getWindow().setAttributes(params);

        if(getIntent() != null && getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            // Missing keys read as false, so a launch without them takes the enrol path.
            isPrime       = bundle.getBoolean("is_prime");
            isLinked      = bundle.getBoolean("is_link");
            statusCode    = bundle.getString("prime_points_desc");
        }
        startLinkingLabel = findViewById(R.id.start_linking_label);
        parentLayout      = findViewById(R.id.parent_layout_prime);
        mProgressView     = findViewById(R.id.jio_prime_progress);
        infoText          = findViewById(R.id.info_text);
        pointsTitle       = findViewById(R.id.get_points_title);
        congratsLayout    = findViewById(R.id.congrats_layout);
        ImageButton closeButton = findViewById(R.id.close_button);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCloseButton();
            }
        });
        enrollButton = findViewById(R.id.enroll_button);
        doneButton = findViewById(R.id.done_button);
        primeCheckBox = findViewById(R.id.prime_check_box);
        // The box is checked before the listener is attached, so this initial state does not fire
        // onCheckedChanged; currentMode already starts as BOTH to match.
        primeCheckBox.setChecked(true);
        primeCheckBox.setOnCheckedChangeListener(this);

        // Prime but not linked offers only linking. Prime and linked shows only the done button,
        // which finishes without setting a result. Any other case keeps the check box and enroll
        // button as laid out.
        if(isPrime && !isLinked){
            primeCheckBox.setVisibility(View.GONE);
            enrollButton.setText("LINK TO JIO PRIME POINTS");
        } else if(isPrime && isLinked){
            primeCheckBox.setVisibility(View.GONE);
            enrollButton.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            doneButton.setVisibility(View.VISIBLE);
        }
        enrollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Progress stays visible until the response observer hides it.
                mProgressView.setVisibility(View.VISIBLE);
                requestPrime();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initObservable();
        mPrimeViewModel.getPointsDescription(statusCode);
    }

    public void requestPrime(){
        boolean isJioPrime = false;
        boolean isAjioLink = false;
        // Mode to flags: PRIME_REG gives (true, false), PRIME_LINK and BOTH give (true, true), and
        // NONE gives (false, false).
        if(currentMode == JioPrimeMode.PRIME_REG || currentMode == JioPrimeMode.BOTH || currentMode == JioPrimeMode.PRIME_LINK) {
            isJioPrime = true;
        }
        if(currentMode == JioPrimeMode.PRIME_LINK || currentMode == JioPrimeMode.BOTH) {
            isAjioLink = true;
        }
        mPrimeViewModel.reqRegAndLinkJioPrime(isJioPrime, isAjioLink);
    }

    public void setCloseButton(){
        // Without a successful response the activity finishes with no result set, so the caller
        // receives RESULT_CANCELED.
        if(successPojo == null){
            finish();
            return;
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Returns the server's registration and link state rather than the launch extras, tagged
        // with OPTYPE 103.
        bundle.putBoolean("is_prime", successPojo.isRegisterdJio());
        bundle.putBoolean("is_link", successPojo.isLinkedToAjio());
        bundle.putInt("OPTYPE", 103);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
    public void setRetryDialog(){
        // The main layout is hidden so only the retry dialog shows; try again makes it visible
        // again.
        parentLayout.setVisibility(View.GONE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.prime_account_retry_dialog_layout, null);
        retryAlert = null;
        final AjioButton doLaterButton = dialogView.findViewById(R.id.do_this_later);
        final AjioButton tryAgainButton = dialogView.findViewById(R.id.try_again);
        doLaterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(retryAlert != null)
                    retryAlert.dismiss();
                // Do later closes the activity directly rather than through setCloseButton, so no
                // result is set here.
                finish();
            }
        });
        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Try again dismisses the retry dialog, restores the layout and sends the request again.
                if(retryAlert != null)
                    retryAlert.cancel();
                parentLayout.setVisibility(View.VISIBLE);
                mProgressView.setVisibility(View.VISIBLE);
                requestPrime();
            }
        });
        dialogBuilder.setView(dialogView);
        retryAlert = dialogBuilder.create();
        retryAlert.show();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The dialog takes 95% of the width and 35% of the height, for example 1026 by 672 on a
        // 1080x1920 screen. The activity's own window background is made transparent so only the
        // dialog stands out.
        retryAlert.getWindow().setLayout(width * 95 / 100, height * 35 / 100);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
    public void setSuccessDialog(final JioPrimeSuccessPojo pojo){
        // Reached only for a response that is both registered and linked.
        parentLayout.setVisibility(View.GONE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.prime_success_dialog, null);

        // This is the dialog's own done button, separate from the activity's doneButton field.
        final AjioButton doneButton = dialogView.findViewById(R.id.done_button);
        dialogBuilder.setView(dialogView);
        final AlertDialog successAlert = dialogBuilder.create();
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_prime", pojo.isRegisterdJio());
                bundle.putBoolean("is_link", pojo.isLinkedToAjio());
                bundle.putInt("OPTYPE", 103);
                intent.putExtras(bundle);
                // Builds the same result bundle as setCloseButton, from the response passed in.
                setResult(RESULT_OK, intent);
                successAlert.dismiss();
                finish();
            }
        });

        successAlert.show();
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        successAlert.getWindow().setLayout(width * 95 / 100, height * 35 / 100);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
