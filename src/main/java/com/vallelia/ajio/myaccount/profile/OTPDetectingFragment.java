/*
 * Dialog fragment that shows an OTP detecting screen and waits for an SMS code. Once its view
 * exists, it gets an SMSRetrieverHelper for the host activity and registers itself as the
 * callback. A non-empty message is forwarded to the host activity as a bundle under the key "OTP";
 * the host must implement OnFragmentInteractionListener. Tapping the close button or the
 * background pops the back stack, and detaching destroys the helper's handler and clears the
 * activity references.
 */
package com.vallelia.ajio.myaccount.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.utility.SMSRetrieverCallback;
import com.vallelia.ajio.utility.SMSRetrieverHelper;

import unnamed.MiscUtils;

public class OTPDetectingFragment extends DialogFragment implements View.OnClickListener, SMSRetrieverCallback {

    public static final String TAG = "com.vallelia.ajio.myaccount.profile.OTPDetectingFragment";
    public FragmentActivity activity = null;
    public OnFragmentInteractionListener listener = null;
    public SMSRetrieverHelper smsRetrieverHelper;

    public static OTPDetectingFragment newInstance() {
        OTPDetectingFragment fragment = new OTPDetectingFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        // The cast throws ClassCastException if the host activity does not implement
        // OnFragmentInteractionListener.
        listener = (OnFragmentInteractionListener) activity;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both views close the screen by popping the back stack of the host activity, which must
        // be an AppCompatActivity for this cast.
        if (id == R.id.parent || id == R.id.close_otp_screen) {
            ((AppCompatActivity) activity).getSupportFragmentManager().popBackStack();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout parameters are not resolved
        // against a container.
        View view = inflater.inflate(R.layout.otp_detecting_layout, null);
        ImageButton closeOTPScreen = view.findViewById(R.id.close_otp_screen);
        closeOTPScreen.setOnClickListener(this);
        RelativeLayout parent = view.findViewById(R.id.parent);
        parent.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The helper is only created in onViewCreated, so it is still null if the view was never
        // built.
        if(smsRetrieverHelper != null) {
            smsRetrieverHelper.destroyHandler();
        }
        activity = null;
        listener = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the activity field set in onAttach, which runs before onViewCreated.
        smsRetrieverHelper = SMSRetrieverHelper.Companion.getInstance(activity);
        smsRetrieverHelper.initSMSRetriever(this);
    }

    @Override
    public void onOTPReceived(@NonNull String sms) {
        // Empty messages are dropped; otherwise the whole SMS text is passed on, with 0 as the
        // integer argument.
        if (TextUtils.isEmpty(sms)) return;
        Bundle bundle = MiscUtils.createStringBundle("OTP", sms);
        listener.onFragmentInteraction(TAG, 0, bundle);
    }
}
