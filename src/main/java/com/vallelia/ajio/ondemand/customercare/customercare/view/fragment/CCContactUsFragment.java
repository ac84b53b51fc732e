/*
 * Shows a customer-care contact screen with an optional title from the fragment arguments, two
 * phone rows and an email label. Each phone row is shown only when shared preferences hold a
 * number for it. Tapping a shown number dials it, and tapping the email label starts an email.
 * onAttach must run before any click is handled, because onClick acts only while the stored
 * activity is set and not finishing.
 */
package com.vallelia.ajio.ondemand.customercare.customercare.view.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.ondemand.customercare.R;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;

/**
 * The Class CCContactUsFragment.
 */
public class CCContactUsFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "CCContactUsFragment";

    private AppCompatActivity mActivity;

    private TextView mContactNumberOneTv;

    private TextView mContactNumberTwoTv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException on
        // attach.
        mActivity = (AppCompatActivity) context;
    }

    @Override
    public void onClick(View v) {
        // Ignores taps once the activity is detached or closing, so nothing is dialled or finished
        // on an activity that is going away.
        if (mActivity != null && !mActivity.isFinishing()) {
            switch (v.getId()) {
                case R.id.fragment_cc_contactus:
                    mActivity.finish();
                    break;

                case R.id.cc_contactus_lbl_number_one:
                    // Dials whatever text the label shows, which onViewCreated set from the stored
                    // number; the final false is passed straight to the utility.
                    Utility.dialNumber(mActivity, mContactNumberOneTv.getText().toString(), false);
                    break;

                case R.id.cc_contactus_lbl_number_two:
                    Utility.dialNumber(mActivity, mContactNumberTwoTv.getText().toString(), false);
                    break;

                case R.id.cc_contactus_tv_emailid:
                    // Opens an email to the address in the string resource, with an empty subject
                    // and body.
                    Utility.sendEmail(mActivity, UiUtils.getString(R.string.cc_contact_us_email),
                            "", "", false);
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cccontact_us, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView titleTv = view.findViewById(R.id.row_cc_contactus_tv_title);
        // Without a CONTACT_US_TITLE argument the title keeps the text from the layout.
        if (getArguments() != null && getArguments().containsKey("CONTACT_US_TITLE")) {
            titleTv.setText(getArguments().getString("CONTACT_US_TITLE"));
        }

        String contactNumberOne = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(),
                "CUSTOMER_CARE_NUMBER_ONE");
        String contactNumberTwo = AJIOApplication.getSharedPreferenceString(AJIOApplication.getContext(),
                "CUSTOMER_CARE_NUMBER_TWO");
        mContactNumberOneTv = view.findViewById(R.id.cc_contactus_lbl_number_one);
        mContactNumberTwoTv = view.findViewById(R.id.cc_contactus_lbl_number_two);
        // A null or empty preference hides the divider and the row and attaches no listener, so
        // that label can never trigger a dial.
        if (TextUtils.isEmpty(contactNumberOne)) {
            view.findViewById(R.id.cc_contactus_divider_help_one).setVisibility(View.GONE);
            view.findViewById(R.id.cc_contactus_layout_help_one).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.cc_contactus_divider_help_one).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cc_contactus_layout_help_one).setVisibility(View.VISIBLE);
            mContactNumberOneTv.setText(contactNumberOne);
            mContactNumberOneTv.setOnClickListener(this);
        }
        // Handled the same way as number one, on its own, so either row can appear without the
        // other.
        if (TextUtils.isEmpty(contactNumberTwo)) {
            view.findViewById(R.id.cc_contactus_layout_help_two).setVisibility(View.GONE);
            view.findViewById(R.id.cc_contactus_divider_help_two).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.cc_contactus_layout_help_two).setVisibility(View.VISIBLE);
            view.findViewById(R.id.cc_contactus_divider_help_two).setVisibility(View.VISIBLE);
            mContactNumberTwoTv.setText(contactNumberTwo);
            mContactNumberTwoTv.setOnClickListener(this);
        }
        // The email label is clickable whether or not either number exists.
        view.findViewById(R.id.cc_contactus_tv_emailid).setOnClickListener(this);
    }
}
