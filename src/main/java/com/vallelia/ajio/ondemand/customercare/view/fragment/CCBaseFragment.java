package com.vallelia.ajio.ondemand.customercare.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallelia.ajio.ondemand.customercare.CCFragmentInteractionListener;
import com.vallelia.ajio.ondemand.customercare.view.common.CCActivityFragmentListener;

/**
 * A customer-care screen's fragment: while attached it holds its activity and, when the activity
 * serves them, the customer-care navigation calls (open a screen, return a result, close) and its
 * loader; the fragment's own progress view shows while a request runs.
 */
public abstract class CCBaseFragment extends Fragment {

    protected Activity mActivity;
    protected CCFragmentInteractionListener ccFragmentInteractionListener;
    protected CCActivityFragmentListener loaderListener;
    protected View progressView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
        if (context instanceof CCFragmentInteractionListener) {
            ccFragmentInteractionListener = (CCFragmentInteractionListener) context;
        }
        if (context instanceof CCActivityFragmentListener) {
            loaderListener = (CCActivityFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
        ccFragmentInteractionListener = null;
        loaderListener = null;
    }

    protected void startLoader() {
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
        if (loaderListener != null) loaderListener.startLoader();
    }

    protected void stopLoader() {
        if (progressView != null) progressView.setVisibility(View.GONE);
        if (loaderListener != null) loaderListener.stopLoader();
    }
}
