/*
 * Waits for an incoming SMS carrying a six-digit code and passes that code to the host activity.
 * onAttach casts the activity to OnFragmentInteractionListener and registers an SMSreceiver for
 * SMS_RECEIVED broadcasts. onDetach unregisters the receiver and drops both references, so the
 * receiver lives only while the fragment is attached. For each received message part, the receiver
 * compares the sender against a value stored in shared preferences. On a match it pulls the first
 * six-digit run out of the body. Taps on the close button or the outer container go to onClick.
 */
package com.vallelia.ajio.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsMessage;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.widgets.AjioTextView;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.BaseFragment;

public class OTPDetectingFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Sent as the first argument of onFragmentInteraction with each code, giving the host this
     * fragment's class name as the source.
     */
    public static final String TAG = OTPDetectingFragment.class.getName();
    /**
     * Matches any six consecutive digits, and find() takes the first run. So "12345678" yields
     * "123456", while a body holding only five digits yields nothing.
     */
    public static final String OTP_REGEX = "(\\d{6})";
    private Activity mActivity = null;
    private AjioTextView otpWaitView;
    private OnFragmentInteractionListener mListener = null;
    private SMSreceiver mSMSreceiver;

    public static OTPDetectingFragment newInstance() {
        final OTPDetectingFragment fragment = new OTPDetectingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        // The host activity must implement OnFragmentInteractionListener, otherwise this cast
        // throws ClassCastException on attach.
        mListener = (OnFragmentInteractionListener) mActivity;
        mSMSreceiver = new SMSreceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Registered on the activity, so it must be unregistered on the same activity in onDetach;
        // mActivity is kept for that purpose.
        mActivity.registerReceiver(mSMSreceiver, intentFilter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parent:
            case R.id.close_otp_screen:
                ((AppCompatActivity) mActivity).getSupportFragmentManager().c(); // pop open fragments
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_detecting_layout, null);
        otpWaitView = (AjioTextView) view.findViewById(R.id.otp_wait);
        ImageButton closeOtpScreen = (ImageButton) view.findViewById(R.id.close_otp_screen);
        closeOtpScreen.setOnClickListener(this);
        RelativeLayout parentContainer = (RelativeLayout) view.findViewById(R.id.parent);
        parentContainer.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Must run before mActivity is cleared on the next line, because the unregister call goes
        // through it.
        mActivity.unregisterReceiver(mSMSreceiver);
        mActivity = null;
        mListener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    class SMSreceiver extends BroadcastReceiver {
        private SMSreceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras instanceof Bundle){
                    Object[] pdus = (Object[]) extras.get("pdus"); // raw PDUs of the received SMS
                    // Each PDU is decoded and checked on its own, so a message split into several
                    // parts is matched part by part.
                    final SmsMessage[] messages = new SmsMessage[pdus.length];
                    for (int i = 0; i < pdus.length; i++) {
                        // From Android M the extras carry a "format" string that the two-argument
                        // createFromPdu takes; older versions use the one-argument form.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            String format = extras.getString("format");
                            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i], format);
                        } else {
                            messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        }

                        String otpSenderDetails = messages[i].getDisplayOriginatingAddress();
                        // A sender such as "AB-XYZ" gives "XYZ". With no hyphen, otpSender stays
                        // empty and that empty string is what gets compared.
                        String[] otpSenderDetailsArray = otpSenderDetails.split("-");
                        String otpSender = "";
                        if (otpSenderDetailsArray != null && otpSenderDetailsArray.length > 1) {
                            otpSender = otpSenderDetailsArray[1];
                        }
                        // Read again for every part; equalsIgnoreCase then ignores letter case
                        // when comparing the sender against it.
                        String smsSenderheader = AJIOApplication.getSharedPreferenceString(mActivity.getApplicationContext(), "AJIOin");
                        if (otpSender.equalsIgnoreCase(smsSenderheader)) {
                            Pattern pattern = Pattern.compile(OTP_REGEX);
                            String body = messages[i].getMessageBody();
                            Matcher matcher = pattern.matcher(body);
                            String otp = "";
                            if (matcher.find()) {
                                otp = matcher.group();
                            }
                            // Nothing is sent to the listener when the body holds no run of six
                            // digits.
                            if (!otp.isEmpty()) {
                                Bundle bundle = new Bundle();
                                bundle.putString("OTP", otp);
                                // The code travels in the bundle under the key "OTP", with 0 as
                                // the second argument.
                                mListener.onFragmentInteraction(TAG, 0, bundle);
                            }
                        }
                    }

                }
            }
    }
}
