/*
 * Shows a form for entering a new shipping address and turns its ten text fields into an address
 * request. onCreateView builds a fresh FormValidator and calls setView, which binds the fields
 * through parallel id arrays and registers validations for seven of them. It also validates a
 * registered field when that field loses focus. Typing a six-character pincode asks the parent
 * fragment's controller for a postal check. The result comes back as message 19 on cartHandler,
 * which onAttach registers with CartController and onDetach removes, and it fills city and state
 * or marks the pincode as invalid. Save validates the whole form, builds a QueryAddress from the
 * fields by position and hands it to the parent's createAddress, so the parent must be a
 * ShippingFragment.
 */
package com.vallelia.ajio.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.validators.ValidationHolder;
import com.drarorel.uilib.widgets.AjioButton;
import com.calvitro.mobile.model.cart.Cart;
import com.calvitro.mobile.query.QueryAddress;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.data.PostalCheck;

import java.util.Arrays;

public class NewAddressFragment extends Fragment
{
    /**
     * Obtained in onAttach and used here only to add and remove cartHandler, which is how postal
     * lookup results reach this fragment.
     */
    CartController cartController;

    TextInputLayout pinCodeContainer;
    EditText pinCodeView,stateView,mobileNumberView;
    EditText city_district;
    TextInputLayout city_district_text_input;
    TextInputLayout firstname_text_input;
    TextInputLayout lastname_text_input;
    TextInputLayout address1_text_input;
    TextInputLayout address2_text_input;
    TextInputLayout mobile_text_input;
    TextInputLayout town_text_input;
    TextInputLayout landmark_text_input;
    TextInputLayout state_text_input;
    ScrollView newaddresscontainer;
    View rootView;
    private boolean isDefault =false;


    /**
     * The order is load-bearing: the save listener reads EDIT_FIELDS by fixed index (0 is pincode,
     * 9 is mobile), and ERROR_MSG_FIELDS must list the matching error views in the same order.
     */
    private static final Integer[] FIELDS = { R.id.pincode, R.id.first_name,
            R.id.last_name, R.id.address1, R.id.address2, R.id.land_mark,R.id.town,R.id.city_district,R.id.state,R.id.mobile
 };
    /**
     * Filled by setView with the ids of validated fields, in the order each addValidation call was
     * made, so position j holds the j-th registered field. With the current rules it becomes
     * [pincode, first_name, last_name, address1, city_district, state, mobile] followed by three
     * nulls. It is static, so every instance shares it, and each setView call rewrites it from
     * position 0.
     */
    private static final Integer[] FIELDVAL = new Integer[FIELDS.length];

    private static final int[] ERROR_MSG_FIELDS = { R.id.pincode_error,
            R.id.first_name_error, R.id.last_name_error,
            R.id.address1_error, R.id.address2_error, R.id.land_mark_error,R.id.town_error,R.id.city_district_error,R.id.state_error,R.id.mobile_error
    };
    /**
     * Parallel to FIELDS; setView fills each slot with the view found for that id.
     */
    private final EditText[] EDIT_FIELDS = new EditText[FIELDS.length];
    private final TextView[] EDIT_FIELDS_ERROR = new TextView[FIELDS.length];
    public static final int GOTO_ADDRESS_CREATED = 0;
    private OnFragmentInteractionListener mListener;
    /**
     * Recreated in each onCreateView before setView adds rules to it, so rules from an earlier
     * view are not carried over.
     */
    private FormValidator formValidator;



    /**
     * Empties every bound field and moves focus to the pincode field. The scroll to the pincode
     * container is posted 200 ms later, and the null checks cover a view that has gone by then.
     */
    public void clearTextBoxes() {
        for (EditText editText : EDIT_FIELDS) {
            if(editText != null)
                editText.setText("");
        }
        if(pinCodeView!=null)pinCodeView.requestFocus();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(newaddresscontainer!=null && pinCodeContainer!=null)
                    newaddresscontainer.smoothScrollTo(0, pinCodeContainer.getTop());
            }
        }, 200);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // setActivity then points the controller at the current activity, whatever activity it was
        // obtained with.
        cartController = CartController.getInstance(new Cart(), getActivity());
        cartController.setActivity(getActivity());
        // Paired with the removal in onDetach, so postal-check messages are delivered only while
        // the fragment is attached.
        cartController.addOutboxHandler(cartHandler);
        try {
            // The listener comes from the parent fragment, not from the activity; a parent of the
            // wrong type is rethrown as a ClassCastException with a message.
            mListener = (OnFragmentInteractionListener)getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        cartController.removeOutboxHandler(cartHandler);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         rootView = inflater.inflate(R.layout.new_address_layout, container, false);
         // This must come before setView, because setView adds every field rule to this validator.
         formValidator = new FormValidator(ValdiationTypes.UNIQUEVALIDATOR);
        setView(rootView);
        pinCodeView = (EditText) rootView.findViewById(R.id.pincode);
        newaddresscontainer= (ScrollView) rootView.findViewById(R.id.newaddresscontainer);
        pinCodeContainer = (TextInputLayout) rootView.findViewById(R.id.pincodecontainer);
        stateView = (EditText) rootView.findViewById(R.id.state);
        mobileNumberView=(EditText) rootView.findViewById(R.id.mobile);
        city_district = (EditText) rootView.findViewById(R.id.city_district);
        city_district_text_input = (TextInputLayout) rootView.findViewById(R.id.city_district_text_input);
        state_text_input = (TextInputLayout) rootView.findViewById(R.id.state_text_input);
        landmark_text_input = (TextInputLayout) rootView.findViewById(R.id.landmark_text_input);
        firstname_text_input = (TextInputLayout) rootView.findViewById(R.id.firstname_text_input);
        lastname_text_input = (TextInputLayout) rootView.findViewById(R.id.lastname_text_input);
        address1_text_input = (TextInputLayout) rootView.findViewById(R.id.address1_text_input);
        address2_text_input = (TextInputLayout) rootView.findViewById(R.id.address2_text_input);
        mobile_text_input = (TextInputLayout) rootView.findViewById(R.id.mobile_text_input);
        town_text_input = (TextInputLayout) rootView.findViewById(R.id.town_text_input);
        // All ten input layouts start with no error shown.
        pinCodeContainer.setError(null);
        state_text_input.setError(null);
        city_district_text_input.setError(null);
        firstname_text_input.setError(null);
        lastname_text_input.setError(null);
        address1_text_input.setError(null);
        address2_text_input.setError(null);
        mobile_text_input.setError(null);
        town_text_input.setError(null);
        landmark_text_input.setError(null);

        // When focus lands on the state field, focus does not stay there: after 200 ms the form
        // scrolls to the mobile field's bottom and focus moves to it, leaving state to be filled
        // by the postal lookup.
        stateView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            newaddresscontainer.smoothScrollTo(0, mobileNumberView.getBottom());
                            mobileNumberView.requestFocus();
                        }
                    },200);
                }

            }
        });
        return rootView;
    }


    /**
     * Finds the city and state slots by id rather than by fixed index. It needs setView to have
     * run first so that EDIT_FIELDS holds views.
     */
    public void populateCityAndState(String city,String state){
        for(int i = 0;i<FIELDS.length;i++){
            if(FIELDS[i]==R.id.city_district)
                EDIT_FIELDS[i].setText(city);
            else if(FIELDS[i]==R.id.state)
                EDIT_FIELDS[i].setText(state);
        }
    }
    public void setView(View v) {
        // Counts registered validations so each id lands at its registration position in FIELDVAL.
        int k = 0;
        for (int i = 0; i < FIELDS.length; i++) {

            EDIT_FIELDS[i] = (EditText) v.findViewById(FIELDS[i].intValue());
            EDIT_FIELDS_ERROR[i] = (TextView) v.findViewById(ERROR_MSG_FIELDS[i]);

            if (FIELDS[i] == R.id.first_name || FIELDS[i] == R.id.last_name||FIELDS[i] == R.id.city_district||FIELDS[i] == R.id.state) {
                // letters and spaces only
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                // The pattern requires at least one character, all letters or spaces: "New Delhi"
                // passes, while "St. Louis" and an empty value fail.
                formValidator.addValidation(EDIT_FIELDS[i], "^[a-zA-Z ]+$", "",
                        true,0);
                // Records this id at the same position as its validation, so a later indexOf on
                // the id gives the index validate(idx) is called with.
                FIELDVAL[k++] = FIELDS[i];
            } else if (FIELDS[i] == R.id.address1 ) {
                // address line
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], "", "",
                        false,0);
                FIELDVAL[k++] = FIELDS[i];
            }else if (FIELDS[i] == R.id.mobile ) {
                // mobile number
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                // Mobile passes 10 as the last argument and pincode passes 6, where the other
                // rules pass 0.
                formValidator.addValidation(EDIT_FIELDS[i], "", "",
                        false,10);
                FIELDVAL[k++] = FIELDS[i];
            }
            else if (FIELDS[i] == R.id.pincode) {
                // pin code
                EDIT_FIELDS[i].setTag(EDIT_FIELDS_ERROR[i]);
                formValidator.addValidation(EDIT_FIELDS[i], "", "",
                        false,6);
                FIELDVAL[k++] = FIELDS[i];
            }
            // Every field gets this listener, but address2, land_mark and town have no entry in
            // FIELDVAL, so indexOf returns -1 for them and nothing is validated.
            EDIT_FIELDS[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (!hasFocus) {
                        // The int id is autoboxed and matched by equals; for example, leaving the
                        // mobile field gives idx 6 and validates the seventh registered rule.
                        int idx = Arrays.asList(FIELDVAL).indexOf(v.getId());
                        if (idx >= 0) {
                            formValidator.validate(idx);
                        }
                    }
                }
            });

            if( FIELDS[i] == R.id.pincode )
            {
                EDIT_FIELDS[i].addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The check fires only when the length is exactly 6, and again on any
                        // later edit that leaves it at 6. The answer arrives asynchronously as
                        // message 19 on cartHandler.
                        if (s.length() == 6) {
                            // This cast assumes the parent is a ShippingFragment, the same parent
                            // the save listener relies on.
                            ShippingFragment fragment = (ShippingFragment) getParentFragment();
                            fragment.getController().checkPostalCode(s.toString());
                        }
                    }
                });
            }
        }

        View.OnClickListener resetListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clearTextBoxes();
            }
        };

        AjioButton reset = (AjioButton) v.findViewById(R.id.reset);
        reset.setOnClickListener(resetListener);


        View.OnClickListener saveListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The request is built and sent only when all registered rules pass; otherwise
                // nothing is sent.
                if(formValidator.validate()){
                    QueryAddress queryAddress = new QueryAddress();
                    // These indexes follow the FIELDS order, so reordering FIELDS would put values
                    // into the wrong setters.
                    queryAddress.setPostCode(EDIT_FIELDS[0].getText().toString());
                    queryAddress.setFirstName(EDIT_FIELDS[1].getText().toString());
                    queryAddress.setLastName(EDIT_FIELDS[2].getText().toString());
                    queryAddress.setAddressLine1(EDIT_FIELDS[3].getText().toString());
                    queryAddress.setAddressLine2(EDIT_FIELDS[4].getText().toString());
                    queryAddress.setLandmark(EDIT_FIELDS[5].getText().toString());
                    queryAddress.setTown(EDIT_FIELDS[6].getText().toString());
                    queryAddress.setCity(EDIT_FIELDS[7].getText().toString());
                    queryAddress.setState(EDIT_FIELDS[8].getText().toString());
                    queryAddress.setPhone(EDIT_FIELDS[9].getText().toString());
                    // The country is always "IN", and the default flag comes from isDefault, which
                    // nothing here changes from false.
                    queryAddress.setCountryISOCode("IN");
                    queryAddress.setIsDefaultAddress(isDefault);
                    ShippingFragment fragment = (ShippingFragment) getParentFragment();
                    fragment.getController().createAddress(queryAddress);
                    ((BaseActivity)getActivity()).hideSoftinput();
                }

            }
        };
        AjioButton save = (AjioButton) v.findViewById(R.id.save);
        save.setOnClickListener(saveListener);
    }

    /**
     * Created with the no-argument looper form, so it is bound to the looper of the thread that
     * constructs the fragment, and handles only what 19.
     */
    private Handler cartHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // postal code lookup result
                case 19: {
                    // For message 19 the payload is a PostalCheck, and its district is used as the
                    // city.
                    PostalCheck postalCheck = (PostalCheck)msg.obj;
                    String cityName= postalCheck.getDistrict();
                    String stateName=postalCheck.getState();
                    boolean isCitySet=false;
                    boolean isStateSet=false;

                    // A value counts as set only when it is non-null and non-empty. For example,
                    // district "Pune" with an empty state fills the city, flags the state and then
                    // flags the pincode.
                    if(null!=cityName&&!cityName.isEmpty())
                        isCitySet=true;
                    if(isCitySet)
                    {
                        city_district.setText(cityName);
                        city_district_text_input.setError(null);
                        ValidationHolder.hideTextInputLayoutErrorFields(city_district_text_input);
                    }
                    else {
                        // The text is still written when the value is missing, which clears any
                        // city typed earlier.
                        city_district.setText(cityName);
                        ValidationHolder.showTextInputLayoutErrorFields(city_district_text_input);
                    }
                    if(null!=stateName&&!stateName.isEmpty())
                        isStateSet=true;
                    if(isStateSet)
                    {
                        stateView.setText(stateName);
                        state_text_input.setError(null);
                        ValidationHolder.hideTextInputLayoutErrorFields(state_text_input);
                    }
                    else {
                        stateView.setText(stateName);
                        ValidationHolder.showTextInputLayoutErrorFields(state_text_input);
                    }
                    // The pincode is marked invalid if either the city or the state is missing,
                    // and cleared only when both were found.
                    if(!isCitySet||!isStateSet)
                    {
                        pinCodeContainer.setError("Please enter a valid pincode");
                        ValidationHolder.showTextInputLayoutErrorFields(pinCodeContainer);
                    }
                    else
                    {
                        pinCodeContainer.setError(null);
                        ValidationHolder.hideTextInputLayoutErrorFields(pinCodeContainer);
                    }


                    break;

                }
            }
            // Returning false lets Handler's own handleMessage run as well, which does nothing
            // here because Handler is not subclassed.
            return false;
        }
    });

}
