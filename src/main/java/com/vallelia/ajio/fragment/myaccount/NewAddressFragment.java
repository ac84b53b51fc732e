/*
 * Shows a form for entering or editing a delivery address, then sends it to CartController to
 * create it or to AddressListController to update it. Arguments decide the mode: onCreate parses
 * an address JSON, and a non-null result switches to update mode and prefills the fields in
 * onCreateView. onAttach picks the listener and registers cartHandler and addressListHandler with
 * the two controllers, and onDetach removes them. Replies arrive as Messages on those handlers,
 * which report success to the listener, fill district and state from a PostalCheck, or map server
 * errors onto fields. Typing a six-character pincode starts the postal check.
 */
package com.vallelia.ajio.fragment.myaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ScrollView;

import com.drarorel.uilib.FragmentTitlesInterface;
import com.drarorel.uilib.OnFragmentInteractionListener;
import com.drarorel.uilib.validators.FormValidator;
import com.drarorel.uilib.validators.ValdiationTypes;
import com.drarorel.uilib.validators.ValidationHolder;
import com.drarorel.uilib.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.drarorel.uilib.widgets.AjioEditText;
import com.calvitro.mobile.model.Errors;
import com.calvitro.mobile.model.cart.Cart;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.calvitro.mobile.query.QueryAddress;
import com.calvitro.mobile.utility.JsonUtils;
import com.vallelia.ajio.R;
import com.vallelia.ajio.activity.BaseActivity;
import com.vallelia.ajio.activity.MyAccountActivity;
import com.vallelia.ajio.controller.AddressListController;
import com.vallelia.ajio.controller.CartController;
import com.vallelia.ajio.data.PostalCheck;
import com.vallelia.ajio.utility.GTMUtil;

import java.util.ArrayList;

public class NewAddressFragment extends Fragment implements FragmentTitlesInterface
{
	public static final         String  TAG                             = NewAddressFragment.class.getName();
	/**
	 * Argument key whose string value onCreate parses as CartDeliveryAddress JSON; a non-blank
	 * value that parses to a non-null object puts the fragment in update mode.
	 */
	public static final         String  BUNDLE_ARG_ADDRESS_JSON         = "add_json";

	//which operation to perform
	public static final         int     GOTO_ADDRESS_CREATED            = 0;
	/**
	 * Sent to the listener by cartHandler when a 2004 reply carries no Exception.
	 */
	public static final         int     GOTO_ADDRESS_UPDATED            = 1;
	/**
	 * Sent to the listener by addressListHandler on a successful 2004 reply; save only sends
	 * updates through AddressListController.
	 */
	public static final         int     GOTO_ADDRESS_UPDATED_IN_NEW_PAGE = 2;

	private static final Integer[] FIELDS = {R.id.first_name, R.id.last_name, R.id.address1, R.id.address2,
			R.id.land_mark, R.id.town, R.id.city_district, R.id.state, R.id.pincode, R.id.mobile};

	private Activity    mActivity;
	private OnFragmentInteractionListener mListener;
	/**
	 * Cleared only in onCreate, when the address argument parses to a non-null object; save checks
	 * it to choose between create and update.
	 */
	boolean isNewAddressAddOperation = true;
	View              rootView;
	CartController    cartController;
	/**
	 * Built in onCreateView; its holder list is indexed by the order of the addValidation calls,
	 * which the positions given to setOnFocusChangeListener rely on.
	 */
	FormValidator     formValidator;
	AddressListController addressListController;
	AjioEditText first_name;
	AjioEditText last_name;
	AjioEditText address1;
	AjioEditText address2;
	AjioEditText land_mark;
	AjioEditText town;
	AjioEditText city_district;
	AjioEditText state;
	AjioEditText pincode;
	AjioEditText mobile;

	TextInputLayout first_name_text_input;
	TextInputLayout last_name_text_input;
	TextInputLayout address1_text_input;
	TextInputLayout address2_text_input;
	TextInputLayout land_mark_text_input;
	TextInputLayout town_text_input;
	TextInputLayout city_district_text_input;
	TextInputLayout state_text_input;
	TextInputLayout pincode_text_input;
	TextInputLayout mobile_text_input;

	CheckBox checkBox;
	AjioButton reset, save;
	ScrollView addresscontainer;


	public static final String TOOLBAR_TITLE = null;
	public static final String AJIO_TITLE = "New Address";


	private String stringAddress    = null;

	/**
	 * The address being edited, null in add mode; reset restores the fields from it and save takes
	 * its id for the update.
	 */
	private CartDeliveryAddress cartDeliveryAddress = null;

	//handler
	private Handler cartHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			// Returning true marks the message as consumed; 19, 2005 and unknown codes return
			// false.
			boolean retVal = true;

			switch(msg.what)
			{
				case 6:

					// A failed create arrives as an Exception in msg.obj; its text is appended to
					// the message and the listener is not told.
					if (msg.obj instanceof Exception)
					{
						try
						{
							if (rootView !=null)
								Snackbar.a(rootView, "Address Creation Failed " + msg.obj, 0)
									.a("Action")
									.a();
						}
						catch (NullPointerException e) {}

					}
					else
					{
						try
						{
							if (rootView !=null)
								Snackbar.a(rootView
									, "Address Created Successfully"
									, 0)
									.a("Action")
									.a();
						}
						catch (NullPointerException e) {}

						// Only a successful create notifies the listener, with no payload;
						// mListener is set in onAttach and cleared in onDetach, where this handler
						// is also unregistered.
						mListener.onFragmentInteraction(NewAddressFragment.class.getName(), GOTO_ADDRESS_CREATED, null);
					}
					break;

				case 19:
					// For this code msg.obj must be a PostalCheck, or the cast throws.
					PostalCheck postalCheck = (PostalCheck) msg.obj;
					final String district = postalCheck.getDistrict();
					// This local shadows the state field, which is why the view below is reached
					// as NewAddressFragment.this.state.
					final String state = postalCheck.getState();

					boolean districtSet = false, stateSet = false;
					if (district != null && !district.isEmpty())
							districtSet = true;

					// The views are null before onCreateView, so a reply arriving then changes
					// nothing.
					if (city_district != null && city_district_text_input != null)
					{
						if (districtSet)
						{
							city_district.setText(district);

							city_district_text_input.setError(null);
							ValidationHolder.hideTextInputLayoutErrorFields(city_district_text_input);
						}
						else
						{
							// A null or empty district is still written into the field, and the
							// field's error display is shown.
							city_district.setText(district);
							ValidationHolder.showTextInputLayoutErrorFields(city_district_text_input);
						}
					}

					if (state!=null && !state.isEmpty())
						stateSet = true;


					// The state block also needs pincode_text_input, because the pincode error
					// depends on both lookups.
					if(NewAddressFragment.this.state!=null && state_text_input!=null && pincode_text_input!=null)
					{
						if (stateSet)
						{
							NewAddressFragment.this.state.setText(state);
							state_text_input.setError(null);
							ValidationHolder.hideTextInputLayoutErrorFields(state_text_input);
						}
						else {
							NewAddressFragment.this.state.setText(state);
							ValidationHolder.showTextInputLayoutErrorFields(state_text_input);
						}

						// Example: a non-empty district with an empty state hides the district
						// error but shows the state error and marks the pincode invalid.
						if (districtSet && stateSet)
						{
							pincode_text_input.setError(null);
							ValidationHolder.hideTextInputLayoutErrorFields(pincode_text_input);
						}
						else
						{
							pincode_text_input.setError("Please enter a valid pincode");
							ValidationHolder.showTextInputLayoutErrorFields(pincode_text_input);
						}
					}
					// falls through: the postal check is reported as not handled
				default:
					retVal = false;
					break;

				case 2004:
					// Only a successful reply notifies the listener; an Exception in msg.obj is
					// dropped silently.
					if (!(msg.obj instanceof Exception))
					{
						mListener.onFragmentInteraction(NewAddressFragment.class.getName(), GOTO_ADDRESS_UPDATED, null);
					}
					break;
			}
			return retVal;
		}
	});

	private Handler addressListHandler = new Handler(new Handler.Callback()
	{
		@Override
		public boolean handleMessage(Message msg)
		{
			boolean retVal = true;

			switch(msg.what)
			{
				case 2004:
					if ( !(msg.obj instanceof Exception) )
					{
						mListener.onFragmentInteraction(NewAddressFragment.class.getName(), GOTO_ADDRESS_UPDATED_IN_NEW_PAGE, null);
					}
					break;

				case 2005:
					// For this code msg.obj must be an Errors object; setErrors maps each entry
					// onto a field or a notification.
					Errors err = (Errors) msg.obj;
					setErrors(err);
					// falls through: the errors are reported as not handled
				default:
					retVal = false;
					break;
			}
			return retVal;
		}
	});

	/**
	 * The framework re-creates fragments through this public no-argument constructor, so it must
	 * stay.
	 */
	public NewAddressFragment()
	{
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment with empty arguments.
	 *
	 * @return A new instance of fragment NewAddressFragment.
	 */
	public static NewAddressFragment newInstance()
	{
		NewAddressFragment fragment = new NewAddressFragment();

		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}


	/**
	 * A null Bundle leaves the arguments unset, so getArguments() returns null and the fragment
	 * stays in add mode.
	 */
	public static NewAddressFragment newInstance(final Bundle args)
	{
		NewAddressFragment fragment = new NewAddressFragment();

		if (args != null)
			fragment.setArguments(args);

		return fragment;
	}

	private void setAddressFields(final CartDeliveryAddress cartDeliveryAddress)
	{
		// Null means add mode, so nothing is prefilled. The state field is not written here;
		// setting a six-character pincode fires the watcher added in onCreateView, which starts
		// the postal check.
		if (cartDeliveryAddress != null)
		{
			first_name.setText(cartDeliveryAddress.getFirstName());
			last_name.setText(cartDeliveryAddress.getLastName());
			address1.setText(cartDeliveryAddress.getLine1());
			address2.setText(cartDeliveryAddress.getLine2());
			land_mark.setText(cartDeliveryAddress.getLandmark());
			town.setText(cartDeliveryAddress.getTown());
			city_district.setText(cartDeliveryAddress.getDistrict());
			pincode.setText(cartDeliveryAddress.getPostalCode());
			mobile.setText(cartDeliveryAddress.getPhone());
			checkBox.setChecked(cartDeliveryAddress.isDefaultAddress());

		}
	}

	/**
	 * pos must equal the view's index in formValidator's holder list, that is its addValidation
	 * order in onCreateView. Leaving a field validates it; entering it clears only its error text.
	 * Focus on the state field is passed straight on to mobile.
	 */
	private void setOnFocusChangeListener(View view, final int pos) {


		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					formValidator.validate(pos);
				} else {
					formValidator.clearErrorMessagesOnly(formValidator.getValidationHolderList().get(pos));
					if (v.getId() == R.id.state) {
						state.clearFocus();
						mobile.requestFocus();
					}
				}

			}
		});
	}

	@Override
	public String getAjioTitle()
	{
		return AJIO_TITLE;
	}

	@Override
	public AjioCustomToolbar.DisplayMode getDisplayMode()
	{
		return AjioCustomToolbar.DisplayMode.TITLE;
	}

	@Override
	public Boolean hasBackButton()
	{
		return null;
	}

	@Override
	public String getToolbarTitle()
	{
		return TOOLBAR_TITLE;
	}

	@Override
	public String getProductListTitle() { return null; }

	@Override
	public String getProductListDetail() { return null; }


	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		try
		{
			mActivity = getActivity();

			Bundle bundle = getArguments();
			// The shipping_update flag picks the listener: the parent fragment when true,
			// otherwise the hosting activity; either must implement OnFragmentInteractionListener.
			boolean isCalledForShippingAddress = false;

			if (bundle != null && bundle.containsKey("shipping_update"))
				isCalledForShippingAddress = bundle.getBoolean("shipping_update");

			if (isCalledForShippingAddress)
			{

				mListener = (OnFragmentInteractionListener) getParentFragment();
			}
			else {

				mListener = (OnFragmentInteractionListener) mActivity;
			}
		}
		catch (ClassCastException e)
		{
			// The listener type is checked only by the casts above; this rethrows with a message
			// naming the activity.
			throw new ClassCastException(mActivity.toString()
					+ " must implement OnFragmentInteractionListener");
		}

		//initialize controller
		cartController = CartController.getInstance(new Cart(), mActivity);
		cartController.setActivity(mActivity);
		cartController.addOutboxHandler(cartHandler);

		// A fresh controller with an empty list is made on each attach and used only for updates
		// and their errors.
		addressListController = new AddressListController(new ArrayList<CartDeliveryAddress>(), mActivity);
		addressListController.addOutboxHandler(addressListHandler);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			stringAddress = getArguments().getString(BUNDLE_ARG_ADDRESS_JSON);

			// A blank or whitespace-only string leaves add mode on, and so does JSON that parses
			// to null.
			if (stringAddress!=null && !stringAddress.trim().isEmpty())
			{
				cartDeliveryAddress = JsonUtils.fromJson(stringAddress, CartDeliveryAddress.class);

				if (cartDeliveryAddress!=null)
					isNewAddressAddOperation = false;
			}

		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{

		rootView = inflater.inflate(R.layout.myprofile_newaddress_layout, container, false);

		//initialize formValidator
		formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);

		first_name = (AjioEditText) rootView.findViewById(R.id.first_name);
		last_name = (AjioEditText) rootView.findViewById(R.id.last_name);
		address1 = (AjioEditText) rootView.findViewById(R.id.address1);
		address2 = (AjioEditText) rootView.findViewById(R.id.address2);
		land_mark = (AjioEditText) rootView.findViewById(R.id.land_mark);
		town = (AjioEditText) rootView.findViewById(R.id.town);
		city_district = (AjioEditText) rootView.findViewById(R.id.city_district);
		state = (AjioEditText) rootView.findViewById(R.id.state);
		pincode = (AjioEditText) rootView.findViewById(R.id.pincode);
		mobile = (AjioEditText) rootView.findViewById(R.id.mobile);
		addresscontainer = (ScrollView) rootView.findViewById(R.id.addresscontainer);

		first_name_text_input = (TextInputLayout) rootView.findViewById(R.id.first_name_text_input);
		pincode_text_input = (TextInputLayout) rootView.findViewById(R.id.pincode_text_input);

		last_name_text_input = (TextInputLayout) rootView.findViewById(R.id.last_name_text_input);
		address1_text_input = (TextInputLayout) rootView.findViewById(R.id.address1_text_input);
		address2_text_input = (TextInputLayout) rootView.findViewById(R.id.address2_text_input);
		land_mark_text_input = (TextInputLayout) rootView.findViewById(R.id.land_mark_text_input);
		town_text_input = (TextInputLayout) rootView.findViewById(R.id.town_text_input);
		city_district_text_input = (TextInputLayout) rootView.findViewById(R.id.city_district_text_input);
		state_text_input = (TextInputLayout) rootView.findViewById(R.id.state_text_input);
		mobile_text_input = (TextInputLayout) rootView.findViewById(R.id.mobile_text_input);

		checkBox = (CheckBox) rootView.findViewById(R.id.checkBox);
		reset = (AjioButton) rootView.findViewById(R.id.reset);
		save = (AjioButton) rootView.findViewById(R.id.save);


		// The registration order fixes the indices 0 to 6 passed to setOnFocusChangeListener;
		// address2, land_mark and town are never registered, so they are not validated.
		formValidator.addValidation(first_name, first_name_text_input, mActivity.getResources().getString(R.string.first_name_error_msg));
		setOnFocusChangeListener(first_name, 0);
		formValidator.addValidation(last_name, last_name_text_input, mActivity.getResources().getString(R.string.last_name_error_msg));
		setOnFocusChangeListener(last_name, 1);

		formValidator.addValidation(address1, address1_text_input, mActivity.getResources().getString(R.string.address1_error_msg));
		setOnFocusChangeListener(address1, 2);

		formValidator.addValidation(city_district, city_district_text_input, mActivity.getResources().getString(R.string.city_error_msg));
		setOnFocusChangeListener(city_district, 3);
		formValidator.addValidation(state, state_text_input, mActivity.getResources().getString(R.string.state_error_msg));
		setOnFocusChangeListener(state, 4);


		formValidator.addValidation(pincode, pincode_text_input, "", mActivity.getResources().getString(R.string.pin_code_error_msg), false, 6);
		setOnFocusChangeListener(pincode, 5);
		formValidator.addValidation(mobile, mobile_text_input, "", mActivity.getResources().getString(R.string.phone_error_msg), false, 10);
		setOnFocusChangeListener(mobile, 6);

		pincode.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(final Editable s)
			{
				// Only an exact length of 6 starts the lookup, so each edit that reaches six
				// characters sends a new request, including setText from setAddressFields.
				if(s.length() == 6)
					cartController.checkPostalCode(s.toString());
			}
		});

		// Prefilling after the watcher is attached means a saved pincode also runs the postal
		// check.
		setAddressFields(cartDeliveryAddress);
		save.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{

				// validate() checks every registered field at once; on failure the only other
				// action is hiding the keyboard.
				if (formValidator.validate())
				{
					QueryAddress queryAddress = new QueryAddress();
					queryAddress.setPostCode(pincode.getText().toString());
					queryAddress.setFirstName(first_name.getText().toString());
					queryAddress.setLastName(last_name.getText().toString());
					queryAddress.setAddressLine1(address1.getText().toString());
					queryAddress.setAddressLine2(address2.getText().toString());
					queryAddress.setLandmark(land_mark.getText().toString());
					queryAddress.setTown(town.getText().toString());
					queryAddress.setCity(city_district.getText().toString());
					queryAddress.setState(state.getText().toString());
					queryAddress.setPhone(mobile.getText().toString());

					// The country is fixed to IN for every address.
					queryAddress.setCountryISOCode("IN");
					queryAddress.setIsDefaultAddress(checkBox.isChecked());

					// BaseActivity is tested first; the MyAccountActivity branch runs only when
					// the activity is not a BaseActivity.
					if (getActivity() instanceof BaseActivity)
						((BaseActivity) getActivity()).hideSoftinput();
					else if (getActivity() instanceof MyAccountActivity)
						((MyAccountActivity) getActivity()).hideSoftinput();

					if (isNewAddressAddOperation)
						cartController.createAddress(queryAddress);
					else {
						// In update mode cartDeliveryAddress is never null, since onCreate leaves
						// add mode only after parsing one.
						queryAddress.setAddressId(cartDeliveryAddress.getId());
						addressListController.updateAddress(queryAddress);
					}
				}
				else {
					InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
				}
				// Pushed on every tap, whether or not validation passed.
				GTMUtil.pushButtonTapEvent("Save Address", "Add Address Button", "Address Book Screen");
			}
		});

		reset.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Add mode blanks the form; edit mode restores the saved address instead.
				if(cartDeliveryAddress == null)
				{
					formValidator.clear();
					// These three fields are not registered with formValidator, so they are
					// emptied directly.
					address2.setText("");
					land_mark.setText("");
					town.setText("");
					checkBox.setChecked(false);
				}
				else
					setAddressFields(cartDeliveryAddress);
				pincode.requestFocus();
				// The scroll runs 200 ms later on the main looper and brings the top of the
				// pincode layout into view after the focus change.
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						addresscontainer.smoothScrollTo(0, pincode_text_input.getTop());
					}
				}, 200);
			}
		});

		return rootView;
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Both steps run on the main thread, so no reply is handled between clearing mListener and
		// removing the handlers.
		mListener = null;
		cartController.removeOutboxHandler(cartHandler);
		addressListController.removeOutboxHandler(addressListHandler);
	}

	/**
	 * Ajio Specific
	 *
	 * @param err
	 */
	public void setErrors(Errors err)
	{
		if (err != null)
		{
			// Each error is handled on its own: the subjects phone and postalCode, matched
			// ignoring case, replace that field's error text, and any other subject, null
			// included, shows the generic alert, so two unmatched errors show it twice. An
			// mActivity that is not a BaseActivity must be a MyAccountActivity, or the cast
			// throws.
			for ( Errors.Error error : err.getErrors())
			{
                if (error.getSubject() != null && error.getSubject().equalsIgnoreCase("phone"))
                    formValidator.modifyErrorMsg(mobile, error.getMessage());
                else if (error.getSubject() != null && error.getSubject().equalsIgnoreCase("postalCode"))
                    formValidator.modifyErrorMsg(pincode, error.getMessage());
                else if (mActivity instanceof BaseActivity)
				    ((BaseActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.address_update_alert));
                else
				    ((MyAccountActivity) mActivity).showNotification(mActivity.getResources().getString(R.string.address_update_alert));
			}
		}
	}

}
