/*
 * Shows a form for adding a delivery address, or for editing one passed in as JSON, checks it
 * field by field and sends it to the address view model to be created or updated. onCreate picks
 * the mode from the arguments. onCreateView binds the fields to a FormValidator and attaches
 * click, focus, text and scroll listeners, and onActivityCreated subscribes to the view model's
 * three LiveData results. A six-character postal code starts a lookup whose result fills city and
 * state and marks the pincode field valid or not. After a successful save the result goes to the
 * listener found in onAttach, or, with no listener, the host activity is finished with RESULT_OK.
 */
package com.vallelia.ajio.view.myaccount.address;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioProgressView;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.AddressRepo;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.services.data.Address.PostalCheck;
import com.vallelia.ajio.services.data.Cart.CartDeliveryAddress;
import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.services.data.NoModel;
import com.vallelia.ajio.services.query.QueryAddress;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.Firebase;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.utility.validators.ValidationHolder;
import com.vallelia.ajio.viewmodel.AddressViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

/**
 * Holds the form views, the validator and the view model for one add or edit session; onCreate
 * fixes the mode, and the save, reset and toolbar code read it.
 */
public class NewAddressFragment extends Fragment {

	public static final String TAG = NewAddressFragment.class.getName();
	private static String TOOLBAR_TITLE;
	private static final String AJIO_TITLE = "New Address";

	/**
	 * Argument key for a CartDeliveryAddress serialized as JSON; a non-blank value that parses
	 * turns on edit mode in onCreate.
	 */
	public static final String BUNDLE_ARG_ADDRESS_JSON = "add_json";
	/**
	 * Action codes handed to onFragmentInteraction; the create observer sends GOTO_ADDRESS_CREATED
	 * and the update observer sends GOTO_ADDRESS_UPDATED_IN_NEW_PAGE.
	 */
	public static final int GOTO_ADDRESS_CREATED = 0;
	public static final int GOTO_ADDRESS_UPDATED = 1;
	public static final int GOTO_ADDRESS_UPDATED_IN_NEW_PAGE = 2;
	private ScrollView addressContainer;
	private TextInputLayout pincode_text_input, city_district_text_input, state_text_input;
	private TextView mNotificationTv;
	private AjioEditText pincode, first_name, last_name, address1, address2, land_mark, town,
			city_district, state, mobile;
	private CheckBox checkBox;
	private View mScrollviewChild;

	private FormValidator formValidator;
	private OnFragmentInteractionListener mListener;
	private AddressViewModel mAddressViewModel;
	private Activity mActivity;
	/**
	 * Set from the HAS_TOOLBAR argument in onAttach; onCreateView reads it to show or hide the
	 * built-in toolbar and its divider.
	 */
	private boolean hasToolbar = false;
	private View rootView;
	private AjioProgressView mProgressview;

	/**
	 * Stays true unless onCreate parses an address from the arguments; the save button uses it to
	 * choose createAddress or updateAddress.
	 */
	private boolean isNewAddressAddOperation = true;
	private CartDeliveryAddress cartDeliveryAddress = null;
	/**
	 * One flag per scroll threshold, index 0 to 4 for 20%, 40%, 60%, 80% and 100%. A flag is set
	 * when its event is pushed, and onResume clears all of them.
	 */
	private boolean[] mScrollEventStatus = new boolean[5];

	public NewAddressFragment() {
	}

	public NewAddressFragment(String toolbarTitle){
		this.TOOLBAR_TITLE = toolbarTitle;
	}

	/**
	 * Add mode: the empty bundle has no address JSON, so onCreate leaves isNewAddressAddOperation
	 * true.
	 */
	public static NewAddressFragment newInstance() {
		NewAddressFragment fragment = new NewAddressFragment(AJIO_TITLE);
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	// For Edit address
	public static NewAddressFragment newInstance(Bundle args) {
		NewAddressFragment fragment = new NewAddressFragment("Edit Address");
		// With null args no arguments are set, so onCreate finds no address and the fragment opens
		// in add mode.
		if (args != null) {
			fragment.setArguments(args);
		}
		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Observers use getViewLifecycleOwner, which is only valid once onCreateView has returned
		// a view; that happens before this callback, so subscribing here is safe for the
		// lifecycle.
		initObservables();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			mActivity = (Activity) context;
			Bundle args = getArguments();

			boolean isCheckoutAddressUpdateFlow = false;
			// The checkout shipping-update flag decides below whether the activity may serve as
			// the listener.
			if (args != null && args.containsKey("shipping_update")) {
				isCheckoutAddressUpdateFlow = args.getBoolean("shipping_update");
			}

			if (args != null && args.containsKey("HAS_TOOLBAR")) {
				hasToolbar = args.getBoolean("HAS_TOOLBAR");
			}

			// Outside the shipping-update flow the host activity is preferred as listener. In that
			// flow, or when the activity does not implement the interface, a parent fragment that
			// does is used. If neither matches, mListener stays null and the save observers finish
			// the activity instead.
			if (!isCheckoutAddressUpdateFlow && mActivity instanceof OnFragmentInteractionListener)
				mListener = (OnFragmentInteractionListener) mActivity;
			else if (getParentFragment() instanceof OnFragmentInteractionListener)
				mListener = (OnFragmentInteractionListener) getParentFragment();
		} catch (ClassCastException e) {
			AppUtils.logExceptionInFabric(e);
			throw new ClassCastException(mActivity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		if (getArguments() != null) {
			String cartDeliveryAddressJson = getArguments().getString(BUNDLE_ARG_ADDRESS_JSON);
			// Missing or blank JSON keeps add mode; edit mode also needs JsonUtils.fromJson to
			// return a non-null address.
			if (cartDeliveryAddressJson != null && !cartDeliveryAddressJson.trim().isEmpty()) {
				cartDeliveryAddress = JsonUtils
						.fromJson(cartDeliveryAddressJson, CartDeliveryAddress.class);
				if (cartDeliveryAddress != null) {
					isNewAddressAddOperation = false;
				}
			}
		}

		// The factory gets its AddressRepo before the provider asks it for the AddressViewModel,
		// which is scoped to this fragment.
		ViewModelFactory factory = ViewModelFactory.getInstance(getActivity());
		factory.setRepo(new AddressRepo());
		mAddressViewModel = ViewModelProviders.of(this, factory).get(AddressViewModel.class);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.myprofile_newaddress_layout, container, false);
		mProgressview = rootView.findViewById(R.id.myaccount_newaddress_progressview);
		formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
		mNotificationTv = rootView.findViewById(R.id.notification_text);
		first_name = rootView.findViewById(R.id.first_name);
		last_name = rootView.findViewById(R.id.last_name);
		address1 = rootView.findViewById(R.id.address1);
		address2 = rootView.findViewById(R.id.address2);
		land_mark = rootView.findViewById(R.id.land_mark);
		town = rootView.findViewById(R.id.town);
		city_district = rootView.findViewById(R.id.city_district);
		state = rootView.findViewById(R.id.state);
		pincode = rootView.findViewById(R.id.pincode);
		mobile = rootView.findViewById(R.id.mobile);
		addressContainer = rootView.findViewById(R.id.addresscontainer);
		// The scroll view's first child is the content that scrolls; its height minus the
		// container's height is the range calculateScrollPercent divides by.
		mScrollviewChild = addressContainer.getChildAt(0);

		Toolbar mToolBar = rootView.findViewById(R.id.toolbar_new_activity);
		if (hasToolbar) {
			mToolBar.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.toolbar_divider).setVisibility(View.VISIBLE);
			TextView mTitle = mToolBar.findViewById(R.id.toolbar_title);
			// The title follows the parsed address, not the constructor argument: a null address
			// shows the new-address string, otherwise the edit-address string.
			mTitle.setText(UiUtils.getString(cartDeliveryAddress == null ? R.string.new_address :
					R.string.edit_address));
			UiUtils.setBackBtnToolbar(mToolBar, (AppCompatActivity) getActivity());
		} else {
			rootView.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
			mToolBar.setVisibility(View.GONE);
		}

		TextInputLayout firstNameTextInputLayout = rootView.findViewById(R.id.first_name_text_input);
		pincode_text_input = rootView.findViewById(R.id.pincode_text_input);
		TextInputLayout lastNameTextInputLayout = rootView.findViewById(R.id.last_name_text_input);
		TextInputLayout address1TextInputLayout = rootView.findViewById(R.id.address1_text_input);
		TextInputLayout address2TextInputLayout = rootView.findViewById(R.id.address2_text_input);
		TextInputLayout landMarkTextInputLayout = rootView.findViewById(R.id.land_mark_text_input);
		TextInputLayout townTextInputLayout = rootView.findViewById(R.id.town_text_input);
		city_district_text_input = rootView.findViewById(R.id.city_district_text_input);
		state_text_input = rootView.findViewById(R.id.state_text_input);
		TextInputLayout phoneTextInputLayout = rootView.findViewById(R.id.mobile_text_input);
		checkBox = rootView.findViewById(R.id.checkBox);
		AjioButton mAddressResetBtn = rootView.findViewById(R.id.reset);
		AjioButton mAddressSaveBtn = rootView.findViewById(R.id.save);
		/*
		 * Validations order
		 * 0 - firstnameTxtView
		 * 1 - lastNameTxtView
		 * 2 - address1TxtView
		 * 3 - cityTxtView
		 * 4 - stateTxtView
		 * 5 pinCodeTxtView
		 * 6 - phoneTxtView
		 * */

		formValidator.addValidation(first_name, firstNameTextInputLayout, UiUtils.getString(R.string.first_name_error_msg));
		// Each pos given to setOnFocusChangeListener is used as an index into the validator's
		// holder list, so it must match that field's position in the list.
		setOnFocusChangeListener(first_name, 0);
		formValidator.addValidation(last_name, lastNameTextInputLayout, UiUtils.getString(R.string.last_name_error_msg));
		setOnFocusChangeListener(last_name, 1);

		// Address lines, town and landmark must match the ASCII-only pattern. The three secondary
		// fields pass an empty message and a trailing false, and only address1 gets a focus
		// listener.
		formValidator.addValidation(address1, address1TextInputLayout, "^[\\x00-\\x7F]+$", UiUtils.getString(R.string.address1_error_msg), true, 0);
		formValidator.addValidation(address2, address2TextInputLayout, "^[\\x00-\\x7F]+$", "", true, 0, false);
		formValidator.addValidation(town, townTextInputLayout, "^[\\x00-\\x7F]+$", "", true, 0, false);
		formValidator.addValidation(land_mark, landMarkTextInputLayout, "^[\\x00-\\x7F]+$", "", true, 0, false);
        setOnFocusChangeListener(address1, 2);

		formValidator.addValidation(city_district, city_district_text_input, UiUtils.getString(R.string.city_error_msg));
        setOnFocusChangeListener(city_district, 3);

		formValidator.addValidation(state, state_text_input, UiUtils.getString(R.string.state_error_msg));
		setOnFocusChangeListener(state, 4);

		formValidator.addValidation(pincode, pincode_text_input, "", UiUtils.getString(R.string.pin_code_error_msg), false, 6);
		setOnFocusChangeListener(pincode, 5);
		formValidator.addValidation(mobile, phoneTextInputLayout, "", UiUtils.getString(R.string.phone_error_msg), false, 10);
		setOnFocusChangeListener(mobile, 6);
		pincode.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// A lookup fires each time the text becomes exactly six characters long, whether
				// typed, pasted or set in code. The watcher is attached before setAddressFields
				// runs, so edit mode also looks up the stored code.
				if (editable.length() == 6) {
					checkPostalCode(editable.toString());
				}
			}
		});
		setAddressFields(cartDeliveryAddress);

		mAddressSaveBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only a fully valid form is sent; otherwise the validator's errors stay on screen
				// and the keyboard is just hidden.
				if (formValidator.validate()) {

					QueryAddress mQueryAddress = new QueryAddress();
					mQueryAddress.setPostCode(pincode.getText().toString());
					mQueryAddress.setFirstName(first_name.getText().toString());
					mQueryAddress.setLastName(last_name.getText().toString());
					// Free-text address parts are trimmed and URL-encoded through
					// Utility.urlEncode. Names, postcode and phone are sent as typed, and the
					// country is fixed to IN.
					mQueryAddress.setAddressLine1(Utility.urlEncode
							(address1.getText().toString().trim()));
					mQueryAddress.setAddressLine2(Utility.urlEncode(
							address2.getText().toString().trim()));
					mQueryAddress.setLandmark(Utility.urlEncode(
							land_mark.getText().toString().trim()));
					mQueryAddress.setTown(Utility.urlEncode(town.getText().toString().trim()));
					mQueryAddress.setCity(Utility.urlEncode(
							city_district.getText().toString().trim()));
					mQueryAddress.setState(Utility.urlEncode(
							state.getText().toString().trim()));
					mQueryAddress.setPhone(mobile.getText().toString());
					mQueryAddress.setCountryISOCode("IN");
					mQueryAddress.setIsDefaultAddress(checkBox.isChecked());
					UiUtils.hideSoftinput(getActivity());

					if (isNewAddressAddOperation) {
						createAddress(mQueryAddress);
					} else {
						// Edit mode sends the id of the address parsed in onCreate, so the update
						// targets that record.
						mQueryAddress.setAddressId(cartDeliveryAddress.getId());
						updateAddress(mQueryAddress);
					}
				} else {
					UiUtils.hideSoftinput(getActivity());
				}
				// The tap event is pushed after every click, whether or not validation passed.
				GTMUtil.pushButtonTapEvent("Save Address", "Add Address Button",
						"Address Book Screen");

			}
		});

		mAddressResetBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// In add mode the validator clears its fields, and address2 and the default
				// checkbox are reset here. In edit mode the parsed address is written back, which
				// re-runs the postal lookup when its code has six characters.
				if (cartDeliveryAddress == null) {
					formValidator.clear();
					address2.setText("");
					checkBox.setChecked(false);
				} else {
					setAddressFields(cartDeliveryAddress);
				}
				pincode.requestFocus();
				// The scroll runs 200 ms later on the main thread and brings the top of the
				// pincode layout to the top of the scroll view.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						addressContainer.smoothScrollTo(0, pincode_text_input.getTop());
					}
				}, 200);
			}
		});

		// View.OnScrollChangeListener exists only from API 23; older versions listen on the
		// ViewTreeObserver and read scrollY themselves.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			addressContainer.setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
					calculateScrollPercent(scrollY);
				}
			});
		} else {
			addressContainer.getViewTreeObserver().
					addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
						@Override
						public void onScrollChanged() {
							int scrollY = addressContainer.getScrollY();
							calculateScrollPercent(scrollY);
						}
					});
		}

		return rootView;
	}

	private void calculateScrollPercent(int scrollY) {
		// Percent is scrollY over the scroll range, plus 0.5 for rounding. Example: child 2000 px,
		// container 1000 px, scrollY 400 gives 100/1000*400 = 40, plus 0.5 is 40.5, which falls in
		// the 40% band.
		float scrollPercentage = ((float) 100 / (mScrollviewChild.getHeight() - addressContainer.getHeight())) * scrollY;
		sendScrollEvent(scrollPercentage + 0.5f);
	}

	// Only the highest reached threshold is considered; each is reported once
	private void sendScrollEvent(float newScrollPercent) {
		// Example: a jump from 10% straight to 85% pushes only the 80% event. The 20%, 40% and 60%
		// flags stay false and fire later only if the view is scrolled back into those bands.
		if (newScrollPercent >= 100) {
			if (!mScrollEventStatus[4]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "100%", "New Address Screen");
				mScrollEventStatus[4] = true;
			}
		} else if (newScrollPercent >= 80) {
			if (!mScrollEventStatus[3]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "80%", "New Address Screen");
				mScrollEventStatus[3] = true;
			}
		} else if (newScrollPercent >= 60) {
			if (!mScrollEventStatus[2]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "60%", "New Address Screen");
				mScrollEventStatus[2] = true;
			}
		} else if (newScrollPercent >= 40) {
			if (!mScrollEventStatus[1]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "40%", "New Address Screen");
				mScrollEventStatus[1] = true;
			}
		} else if (newScrollPercent >= 20 && !mScrollEventStatus[0]) {
			GTMUtil.pushScrollPercentageEvent("Scroll Percent", "20%", "New Address Screen");
			mScrollEventStatus[0] = true;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Outstanding view-model requests are cancelled along with the view; onDetach cancels them
		// again.
		if (mAddressViewModel != null) {
			mAddressViewModel.cancelRequests();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared so the fragment keeps no reference to the activity or parent fragment after
		// detach.
		mListener = null;
		mAddressViewModel.cancelRequests();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The up arrow finishes the host activity instead of popping the fragment; returning false
		// leaves the item unconsumed.
		if (id == android.R.id.home) {
			if (mActivity != null) {
				mActivity.finish();
			}
			return false;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Scroll thresholds are re-armed on every resume, so each visit to the screen can report
		// 20% to 100% again.
		clearScrollFlags();
	}

	private void clearScrollFlags() {
		for (int i = 0; i < mScrollEventStatus.length; i++) {
			mScrollEventStatus[i] = false;
		}
	}

	private void checkPostalCode(String postCode) {
		// The progress view stays up until the postal-check observer receives a valid callback.
		mProgressview.show();
		mAddressViewModel.checkPostalCode(postCode);
	}

	/**
	 * Fills every field except state from the address. Setting a six-character postal code fires
	 * the pincode watcher, whose lookup then fills city and state.
	 */
	private void setAddressFields(CartDeliveryAddress addressToBeEdited) {
		if (addressToBeEdited == null) {
			return;
		}
		first_name.setText(addressToBeEdited.getFirstName());
		last_name.setText(addressToBeEdited.getLastName());
		address1.setText(addressToBeEdited.getLine1());
		address2.setText(addressToBeEdited.getLine2());
		land_mark.setText(addressToBeEdited.getLandmark());
		town.setText(addressToBeEdited.getTown());
		city_district.setText(addressToBeEdited.getDistrict());
		pincode.setText(addressToBeEdited.getPostalCode());
		mobile.setText(addressToBeEdited.getPhone());
		checkBox.setChecked(addressToBeEdited.isDefaultAddress());
	}

	private void initObservables() {
		mAddressViewModel.getCheckPostalCodeObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<PostalCheck>>() {
			@Override
			public void onChanged(DataCallback<PostalCheck> result) {
				// Invalid callbacks leave the progress view showing; only valid ones dismiss it
				// and are inspected.
				if (AppUtils.isValidDataCallback(result)) {
					mProgressview.dismiss();
					if (result.getStatus() == 0) {
						PostalCheck postalCheck = result.getData();
						// The local state shadows the state field, which is why the view is
						// reached as NewAddressFragment.this.state below.
						String city = postalCheck.getDistrict();
						String state = postalCheck.getState();
						boolean isValidCity = false;
						boolean isValidState = false;

						if (city != null && !city.isEmpty()) {
							isValidCity = true;
						}

						if (state != null && !state.isEmpty()) {
							isValidState = true;
						}

						if (city_district == null || city_district_text_input == null) {
							//UI TextView are null
						} else {
							if (isValidCity) {
								city_district.setText(city);
								city_district_text_input.setError(null);
								ValidationHolder.hideTextInputLayoutErrorFields(city_district_text_input);
							} else {
								// The city is written even when empty, so the value from an
								// earlier lookup is replaced; only the error display differs from
								// the valid branch.
								city_district.setText(city);
								ValidationHolder.showTextInputLayoutErrorFields(city_district_text_input);
							}
						}

						if (NewAddressFragment.this.state == null || state_text_input == null || pincode_text_input == null) {
							//UI TextView are null
						} else {
							if (isValidState) {
								NewAddressFragment.this.state.setText(state);
								state_text_input.setError(null);
								ValidationHolder.hideTextInputLayoutErrorFields(state_text_input);
							} else {
								NewAddressFragment.this.state.setText(state);
								ValidationHolder.showTextInputLayoutErrorFields(state_text_input);
							}
							// The pincode counts as valid only if both city and state came back
							// non-empty. For example, a district with an empty state still puts
							// the error on the pincode.
							if (isValidCity && isValidState) {
								pincode_text_input.setError(null);
								ValidationHolder.hideTextInputLayoutErrorFields(pincode_text_input);
							} else {
								pincode_text_input.setError("Please enter a valid pincode");
								ValidationHolder.showTextInputLayoutErrorFields(pincode_text_input);
							}
						}
					} else if (result.getStatus() == 1) {
						// Status 1 leaves the fields untouched and only slides in the notification
						// banner.
						showNotification(UiUtils.getString(R.string.no_details_for_postalcode));
					}
				}
			}
		});

		mAddressViewModel.getCreateAddressObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<CartDeliveryAddress>>() {
			@Override
			public void onChanged(DataCallback<CartDeliveryAddress> cartDeliveryAddress) {
				if (AppUtils.isValidDataCallback(cartDeliveryAddress)) {
					mProgressview.dismiss();
					if (cartDeliveryAddress.getStatus() == 0) {
						try {
							Bundle eventData = new Bundle();
							// Event data comes from the QueryAddress that createAddress stored, so
							// city and state are the URL-encoded values. A NullPointerException in
							// this block is logged and the navigation below still runs.
							eventData.putString("pincode", mAddressViewModel.getQueryAddress().getPostCode());
							eventData.putString("city", mAddressViewModel.getQueryAddress().getCity());
							eventData.putString("state", mAddressViewModel.getQueryAddress().getState());
							Firebase.getInstance().sendEvent("add_address", eventData);
							if (rootView != null) {
								Snackbar.make(rootView, "Address Created Successfully", Snackbar.LENGTH_LONG)
										.setAction("Action", null).show();
							}

						} catch (NullPointerException npe) {
							AppUtils.logExceptionInFabric(npe);
						}
						// Without a listener, the activity is finished with RESULT_OK, but only if
						// it exists and is not already finishing.
						if (mListener != null) {
							mListener.onFragmentInteraction(NewAddressFragment.class.getName(), GOTO_ADDRESS_CREATED, null);
						} else if ((getActivity() != null) && !getActivity().isFinishing()) {
							Intent intent = new Intent();
							getActivity().setResult(Activity.RESULT_OK, intent);
							getActivity().finish();
						}

					} else if (cartDeliveryAddress.getStatus() == 1) {
						showNotification(UiUtils.getString(R.string.address_cannot_be_created));
					}
				}
			}
		});

		mAddressViewModel.getUpdateAddressObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<NoModel>>() {
			@Override
			public void onChanged(DataCallback<NoModel> noModelDataCallback) {
				if (AppUtils.isValidDataCallback(noModelDataCallback)) {
					mProgressview.dismiss();
					if (noModelDataCallback.getStatus() == 0) {
						// The banner is started before navigation, so it may not stay visible if
						// the listener or the finish call leaves the screen.
						showNotification(UiUtils.getString(R.string.address_updates));
						if (mListener != null) {
							mListener.onFragmentInteraction(NewAddressFragment.class.getName(), GOTO_ADDRESS_UPDATED_IN_NEW_PAGE, null);
						} else {
							Intent intent = new Intent();
							getActivity().setResult(Activity.RESULT_OK, intent);
							getActivity().finish();
						}
					} else if (noModelDataCallback.getStatus() == 1) {
						// A failed update maps server errors onto fields through setErrors; a
						// failed create only shows a banner.
						setErrors(noModelDataCallback.getError());
					}
				}
			}
		});
	}

	/**
	 * Each server error whose subject is phone or postalCode, in any letter case, replaces that
	 * field's validator message. Other subjects show the generic update alert. A null DataError
	 * does nothing.
	 */
	private void setErrors(DataError dataError) {
		if (dataError != null) {
			for (DataError.ErrorMessage errorMessage : dataError.getErrors()) {
				if ((errorMessage.getSubject() != null) && errorMessage.getSubject().equalsIgnoreCase("phone")) {
					formValidator.modifyErrorMsg(mobile, errorMessage.getMessage());
				} else if ((errorMessage.getSubject() != null) && errorMessage.getSubject().equalsIgnoreCase("postalCode")) {
					formValidator.modifyErrorMsg(pincode, errorMessage.getMessage());
				} else {
					// Each unmatched message calls showNotification again, restarting the slide
					// with the same text.
					showNotification(UiUtils.getString(R.string.address_update_alert));
				}
			}
		}
	}

	private void createAddress(QueryAddress queryAddress) {
		mProgressview.show();
		// The query is stored on the view model first so the create observer can read postcode,
		// city and state for its analytics event; updateAddress does not store it.
		mAddressViewModel.setQueryAddress(queryAddress);
		mAddressViewModel.createAddress(queryAddress);
	}

	private void updateAddress(QueryAddress queryAddress) {
		mProgressview.show();
		mAddressViewModel.updateAddress(queryAddress);
	}

	/**
	 * Validates the field at pos when it loses focus and clears only its own error when it gains
	 * focus, so other fields keep their messages.
	 */
	private void setOnFocusChangeListener(View view, final int pos) {
		view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (!hasFocus) {
					formValidator.validate(pos);
				} else {
					formValidator.clearErrorMessagesOnly((ValidationHolder) formValidator.getValidationHolderList().get(pos));
					// The state field passes focus straight to mobile, so it is not edited through
					// focus; the postal lookup fills it.
					if (view.getId() == R.id.state) {
						state.clearFocus();
						mobile.requestFocus();
					}
				}
			}
		});
	}


	public void showNotification(String message) {
		if (message == null)
			return;
		mNotificationTv.setText(message);
		// Slides the banner down 100 pixels into place; the four-float TranslateAnimation
		// constructor uses absolute pixel deltas.
		TranslateAnimation slide = new TranslateAnimation(0, 0, -100,
				0);
		slide.setDuration(UiUtils.getInteger(R.integer.notification_anim_delay));
		mNotificationTv.setVisibility(View.VISIBLE);
		// After the post-release delay a second animation slides the banner back up and hides it
		// at the end, unless the activity is null or finishing.
		mNotificationTv.postDelayed(new Runnable() {
			@Override
			public void run() {
				TranslateAnimation slide = new TranslateAnimation(0, 0, 0,
						-100);
				slide.setDuration(UiUtils.getInteger(R.integer.notification_anim_delay));
				slide.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						if ((mActivity != null) && !mActivity.isFinishing()) {
							mNotificationTv.setVisibility(View.GONE);
						}
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}
				});

				mNotificationTv.startAnimation(slide);
			}
		}, UiUtils.getInteger(R.integer.notification_anim_post_release_delay));
		mNotificationTv.startAnimation(slide);
	}
}
