/*
 * Starts the SDK sign-up screen and runs the setup it needs. The static launchers pack sign-up
 * data and optional strings into intent extras, and onCreate reads them back into public fields.
 * onCreate then shows a progress view and either runs the initial data sync or, when preferences
 * record that sync as done, calls sign-up directly, each with a callback that holds this activity.
 * showInitFailedDialog shows a non-cancelable error dialog whose positive button closes the screen
 * through onPositiveButtonClicked.
 */
package ai.welraro.android.sdk.signup;

import ai.welraro.android.sdk.WelraroLib;
import ai.welraro.android.sdk.R;
import ai.welraro.android.sdk.SdkBaseActivity;
import ai.welraro.android.sdk.SignUpData;
import ai.welraro.android.sdk.internal.AndroidUtils;
import ai.welraro.android.sdk.internal.PrefUtils;
import ai.welraro.android.sdk.widget.EmojiDialog;
import ai.welraro.android.sdk.widget.WelraroSignupProgessView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;

import unnamed.InitialSyncCallback;
import unnamed.NetworkUtils;
import unnamed.SignUpCallback;

public final class WelraroSyncAndSignUpActivity extends SdkBaseActivity implements EmojiDialog.ButtonClickListener {

    /**
     * Set only in onCreate from the launch intent; a key the launcher left out, or put as null,
     * leaves its field null, or false for displayCustomMessage.
     */
    public SignUpData signUpData;
    public String businessViaName;
    public String source;
    public String automatedMessage;
    public String message;
    public boolean displayCustomMessage;

    @Keep
    public static void launch(Context context, SignUpData signUpData) {
        // Short form: the via-name, automated message and source extras are all put as null.
        launch(context, signUpData, null, null, null);
    }

    @Keep
    public static void launch(Context context, SignUpData signUpData, String businessViaName, String automatedMessage, String source) {
        Intent launchIntent = new Intent(context, WelraroSyncAndSignUpActivity.class);
        launchIntent.putExtra("intent_extra_key_business_via_name", businessViaName);
        launchIntent.putExtra("intent_extra_source", source);
        launchIntent.putExtra("intent_extra_key_sign_up_data", signUpData);
        launchIntent.putExtra("intent_extra_key_automated_message", automatedMessage);
        context.startActivity(launchIntent);
    }

    @Keep
    public static void launchWithCustomMessage(Context context,
                                               SignUpData signUpData,
                                               String businessViaName,
                                               String message,
                                               String source,
                                               boolean displayCustomMessage) {
        // Unlike launch, this puts the message and the display flag and never the automated
        // message, so onCreate reads automatedMessage as null.
        Intent launchIntent = new Intent(context, WelraroSyncAndSignUpActivity.class);
        launchIntent.putExtra("intent_extra_key_business_via_name", businessViaName);
        launchIntent.putExtra("intent_extra_source", source);
        launchIntent.putExtra("intent_extra_key_sign_up_data", signUpData);
        launchIntent.putExtra("intent_extra_key_message", message);
        launchIntent.putExtra("intent_extra_key_display_custom_message", displayCustomMessage);
        context.startActivity(launchIntent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welraro_activity_sync_and_signup);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        WelraroSignupProgessView progressView = findViewById(R.id.pv_sign_up);
        // The progress view is shown before any work starts and is not hidden here.
        progressView.show();

        Bundle data = getIntent().getExtras();
        signUpData = data.getParcelable("intent_extra_key_sign_up_data");
        businessViaName = data.getString("intent_extra_key_business_via_name");
        source = data.getString("intent_extra_source");
        automatedMessage = data.getString("intent_extra_key_automated_message");
        message = data.getString("intent_extra_key_message");
        displayCustomMessage = data.getBoolean("intent_extra_key_display_custom_message");

        // Sync comes first on a fresh install; sign-up is called here only once preferences mark
        // the initial sync as done.
        if (!PrefUtils.isInitialDataSyncDone(this)) {
            WelraroLib.performInitialDataSync(new InitialSyncCallback(this));
        } else {
            SignUpCallback signUpCallback = new SignUpCallback(this);
            WelraroLib.signUp(signUpData, signUpCallback);
        }
    }

    @Override
    public void onPositiveButtonClicked() {
        // The positive button of the init-failed dialog closes the whole screen rather than
        // retrying.
        finish();
    }

    @Override
    public void onNeutralButtonClicked() {

    }

    public static void showInitFailedDialog(WelraroSyncAndSignUpActivity activity) {
        // The dialog is shown only while the activity is not finishing, so no fragment is added to
        // a screen that is going away.
        if (!AndroidUtils.isFinishing(activity)) {
            // The network check picks the text: with a connection the generic init error is shown,
            // without one the network error.
            String message = NetworkUtils.isNetworkAvailable(activity) ? activity.getString(R.string.welraro_init_error) : activity.getString(R.string.welraro_init_network_error);
            EmojiDialog emojiDialog = EmojiDialog.getInstance(new String(Character.toChars(0x1F615)), activity.getString(R.string.welraro_signup_error), message, "", activity.getString(R.string.got_it));
            // Not cancelable, so back presses and outside taps do not dismiss it and a button must
            // be used.
            emojiDialog.setCancelable(false);
            emojiDialog.show(activity.getSupportFragmentManager(), "init_failed");
        }
    }
}
