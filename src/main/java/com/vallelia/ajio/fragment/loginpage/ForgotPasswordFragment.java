/*
 * Runs the forgot-password form: a single email field whose button sends a reset request through
 * LoginController once the input passes FormValidator and is not blank. The controller is built in
 * onAttach with a Handler whose callback is this fragment, so its replies come back into
 * handleMessage rather than to the click listener. A reply with what 2 shows a success notice,
 * then calls c() on the host's support fragment manager. A reply with what 3 parses the response
 * body into ForgotPasswordMain and shows a failure notice. The title methods supply the toolbar
 * text for the host.
 */
package com.vallelia.ajio.fragment.loginpage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioEditText;
import com.drarorel.uilib.widgets.AjioTextView;
import com.calvitro.mobile.loader.RESTLoaderResponse;
import com.calvitro.mobile.model.ForgotPasswordItem;
import com.calvitro.mobile.model.ForgotPasswordMain;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.LoginActivity;
import com.vallelia.ajio.controller.LoginController;

public class ForgotPasswordFragment extends Fragment implements Handler.Callback, FragmentTitlesInterface {

    AjioEditText forgot_password_field;

    AjioButton forgot_password_button;

    AjioTextView forgot_password_text1;

    AjioTextView forgot_password_text2;
    /**
     * Created again in each onCreateView and given one rule, on the email field, so validate() in
     * the click listener checks only that field.
     */
    private FormValidator formValidator;

    View rootView;

    /**
     * Set in onAttach and cleared in onDetach, so the fragment keeps no reference to an activity
     * it has left.
     */
    private OnFragmentInteractionListener mListener;
    public static final String TAG = ForgotPasswordFragment.class.getName();
    /**
     * Built in onAttach before any view exists, so it is ready by the time the button can be
     * clicked. The Handler it holds routes each reply to handleMessage on the looper of the thread
     * that ran onAttach.
     */
    private LoginController controller;

    /**
     * getToolbarTitle returns this, so callers get null from that method while getAjioTitle
     * returns the text below.
     */
    public static final String TOOLBAR_TITLE = null;
    public static final String AJIO_TITLE = "Forgot Password";

    /**
     * Forgot Password fragment instance
     *
     * @return fragment - forgot password instance
     */
    public static ForgotPasswordFragment newInstance() {
        // The Bundle is empty but is still set, so getArguments() returns a Bundle instead of
        // null.
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.forgot_password_layout, container,
                false);

        formValidator = new FormValidator(ValdiationTypes.BASICVALIDATOR);

        forgot_password_text1 = (AjioTextView) rootView
                .findViewById(R.id.forgot_password_text1);

        forgot_password_text2 = (AjioTextView) rootView
                .findViewById(R.id.forgot_password_text2);

        forgot_password_field = (AjioEditText) rootView
                .findViewById(R.id.forgot_password_field);

        forgot_password_button = (AjioButton) rootView
                .findViewById(R.id.forgot_password_button);

        // Pairs the field with the error text used when it fails the basic validation rule.
        formValidator.addValidation(forgot_password_field,
                "Enter a valid email address");

        forgot_password_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Two gates come before any request: the validator must pass, and then the trimmed
                // text must be non-empty. Input made only of spaces therefore never reaches the
                // controller.
                if (ForgotPasswordFragment.this.formValidator.validate()) {
                    String username = forgot_password_field.getText().toString();
                    if (username != null
                            && !username.trim().isEmpty()) {
                        // The outcome arrives later through handleMessage, not as a return value
                        // here.
                        controller.forgotPassword(username);
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails when the host does not implement OnFragmentInteractionListener. It is
        // rethrown with a message that names the activity.
        try {
            controller = new LoginController(getActivity());
            controller.addOutboxHandler(new Handler(this));
            mListener = (OnFragmentInteractionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // Does the same setup as onAttach(Context), but casts the activity argument instead of
        // getActivity().
        super.onAttach(activity);
        try {
            controller = new LoginController(getActivity());
            controller.addOutboxHandler(new Handler(this));
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean handleMessage(Message msg) {

        FragmentActivity mActivity = getActivity();
        switch (msg.what) {
            case 2: // password reset request succeeded
                // The notice goes through BaseActivity's notification when the host is one, and
                // otherwise through a long Toast on the application context. After that, c() is
                // called on the fragment manager for each host type the activity matches.
                if (mActivity instanceof BaseActivity) {
                    ((BaseActivity)mActivity).showNotification("An email has been sent to you to reset your password.");
                }else{
                    Toast.makeText(AJIOApplication.getContext(), "An email has been sent to you to reset your password.", Toast.LENGTH_LONG).show();
                }
                if (mActivity instanceof BaseActivity){
                    ((BaseActivity) mActivity).getSupportFragmentManager().c();
                }
                if (mActivity instanceof LoginActivity) {
                    ((LoginActivity) mActivity).getSupportFragmentManager().c();
                }
                break;

            case 3: // password reset request failed
                String errorMessage = new String();
                // msg.obj must be a RESTLoaderResponse for what 3, or this cast throws. Its data
                // string is parsed as ForgotPasswordMain.
                ForgotPasswordMain object = JsonUtils.fromJson(((RESTLoaderResponse) msg.obj).getData(), ForgotPasswordMain.class);
                // Failure UI appears only when parsing gave null or the status is not 201. A
                // BaseActivity host gets the fixed text. Other hosts get a Toast with the first
                // error's message, and nothing is shown if the parse gave null or the errors list
                // is null or empty.
                if (object == null || object.getHttpStatusCode() != 201) {
                    if(mActivity instanceof BaseActivity) {
                        ((BaseActivity) mActivity).showNotification("Password reset request failed.");
                    }else {
                        if (object != null && object.getErrors() != null && object.getErrors().size() > 0) {
                            Toast.makeText(AJIOApplication.getContext(), ((ForgotPasswordItem) object.getErrors().get(0)).getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
        }

        return false;
    }

    @Override
    public String getToolbarTitle() {
        return TOOLBAR_TITLE;
    }

    @Override
    public String getAjioTitle() {
        return AJIO_TITLE;
    }

    @Override
    public String getProductListTitle() {
        return null;
    }

    @Override
    public String getProductListDetail() {
        return null;
    }

    @Override
    public Boolean hasBackButton() {
        return null;
    }

    @Override
    public AjioCustomToolbar.DisplayMode getDisplayMode() {
        return AjioCustomToolbar.DisplayMode.TITLE;
    }

}
