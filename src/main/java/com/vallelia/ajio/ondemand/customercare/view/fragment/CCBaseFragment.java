package com.vallelia.ajio.ondemand.customercare.view.fragment;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallelia.ajio.ondemand.customercare.CCFragmentInteractionListener;

/**
 * A customer-care screen's fragment: while attached it holds its activity and, when the activity
 * serves them, the customer-care navigation calls (open a screen, return a result, close).
 */
public abstract class CCBaseFragment extends Fragment {

    protected Activity mActivity;
    protected CCFragmentInteractionListener ccFragmentInteractionListener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        if (context instanceof CCFragmentInteractionListener) {
            ccFragmentInteractionListener = (CCFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        ccFragmentInteractionListener = null;
    }
}
