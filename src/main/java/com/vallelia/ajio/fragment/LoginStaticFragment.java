/*
 * Shows a fixed layout with no input: its message handler, click handler and onSuccess do nothing,
 * and its menu handling only consumes the home item.
 */
package com.vallelia.ajio.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.vallelia.ajio.R;
import com.vallelia.ajio.view.BaseFragment;

public class LoginStaticFragment extends BaseFragment implements Handler.Callback, View.OnClickListener {

    public static final String TAG = LoginStaticFragment.class.getName();
    private Activity mActivity;

    public void onSuccess(String userFirstName) {

    }

    @Override
    public boolean handleMessage(Message message) {

        boolean result = false;
        switch (message.what) {

        }
        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the static pager layout with no views bound or listeners attached.
        View root = inflater.inflate(R.layout.pager_static, container, false);
        return root;
    }

    public LoginStaticFragment() {
        // Required empty public constructor
    }

    public static LoginStaticFragment newInstance() {
        return new LoginStaticFragment();
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        // Stores the host activity, which no other member of this class reads.
        mActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Home is consumed with no action; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        boolean result = true;

        switch (id) {
            case android.R.id.home:
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Same value as LoginFragment's account-creation result code, 201.
     */
    public static final int RESULT_CODE_FOR_ACOUNT_CREATION = 201;
}
