/*
 * Shows the signed-in user's profile in an editable form, checks the input, and sends changes
 * through a UserViewModel, with an inline panel for changing the mobile number by OTP. onCreate
 * parses the profile JSON from the arguments and reformats its birth date; onCreateView binds the
 * views, fills them from that profile, and wires the validators and click and scroll listeners;
 * onActivityCreated then subscribes to three view-model result streams. Button clicks start
 * requests, and the matching observer applies the result to the views. The OTP observers use views
 * bound only by showEditMobileDialog, so that panel must be opened before any OTP request is made.
 */
package com.vallelia.ajio.view.myaccount.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.R;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioRadioButton;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.FragmentTitlesInterface;
import com.vallelia.ajio.customviews.widgets.OnFragmentInteractionListener;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.SimpleStringData;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.utils.JsonUtils;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.view.BaseActivity;
import com.vallelia.ajio.myaccount.myaccount.activity.MyAccountActivity;
import com.vallelia.ajio.myaccount.profile.OTPDetectingFragment;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Supplies its toolbar title and display mode to the host through FragmentTitlesInterface, and
 * reports navigation through the host's OnFragmentInteractionListener.
 */
public class EditProfileFragment extends Fragment implements FragmentTitlesInterface {
	private static final String AJIO_TITLE = "Edit Profile";
	/**
	 * Argument key under which the caller stores the profile as a JSON string; onCreate reads it.
	 */
	public static final String BUNDLE_ARG_USER_PROFILE_JSON = "BNDLARGUSRPROFJSON";
	public static final String TAG = EditProfileFragment.class.getCanonicalName();
    private static final String TOOLBAR_TITLE = "Update Profile";
	public static final int GOTO_SELECT_PHOTO_FOR_UPLOAD = 1;
	/**
	 * Action code passed to the listener both from hasBackButton after a mobile change and after a
	 * successful profile update.
	 */
	public static final int GOTO_MYACCOUNTFRAG_AND_UPDATE_PROFILE = 2;
	public static final int RESULT_CODE_UPDATE_PROFILE = 5;
	/**
	 * Mobile-change panel views; they stay null until showEditMobileDialog binds them.
	 */
	private AjioEditText mobileinput = null,otpval = null;
	private TextInputLayout mobileinputtext = null,otpValueTextInput = null;
	private TextView otpsentmessage;
	/**
	 * Parsed profile; it is null when the argument is missing, blank or unparseable. Reset reloads
	 * the form from it, and verifyOTPVal sends no request without it.
	 */
	private UserProfileData userProfileData = null;
	private AjioButton verifyOTP,sendotpbutton;
	private AjioEditText first_name;
	private AjioEditText last_name;
	private AjioEditText screen_name;
	private AjioEditText email_address;
	private AjioEditText currentpassword_field;
	private AjioEditText password_1_field;
	private AjioEditText password_2_field;
	private AjioTextView date_of_birth_field;
	private RadioGroup gender_radio_group;
	private AjioRadioButton radio_female;
	private AjioRadioButton radio_male;
	private AjioEditText telephone_field;
	private TextInputLayout currentpassword_field_text_input;
	private TextInputLayout password_1_field_text_input;
	private AjioTextView resendOtpMsg;
	private TextInputLayout password_2_field_text_input;
	/**
	 * Holds the mandatory-field rules registered in onCreateView.
	 */
	private FormValidator formValidator;
	/**
	 * Gets the password rules only inside the update handler, once at least one new-password field
	 * has text.
	 */
	private FormValidator passwordFormValidator;
	/**
	 * Set after a successful OTP verification; it makes hasBackButton send the user back to the
	 * account screen.
	 */
	private boolean updatedMobile = false;
	/**
	 * Countdown that keeps the send-OTP button disabled; onDestroyView cancels it so it stops
	 * touching views.
	 */
	private CountDownTimer timer;
	private UserViewModel mUserViewModel;

	/**
	 * One flag per 20% scroll step (20, 40, 60, 80, 100), so each step's analytics event is pushed
	 * at most once until onResume clears them.
	 */
	private boolean []mScrollEventStatus = new boolean[5];
	private Dialog dialog;
	/**
	 * The inline edit-mobile panel, looked up in showEditMobileDialog.
	 */
	private View view;
	private ScrollView otpScrollView;
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initObservables();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
        mActivity = getActivity();
		try {
			mListener = (OnFragmentInteractionListener) mActivity;
		} catch (ClassCastException e) {
            AppUtils.logExceptionInFabric(e);
			throw new ClassCastException(mActivity.toString()
					+ " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
		viewModelFactory.setRepo(new UserRepo());
		mUserViewModel = ViewModelProviders.of(this, viewModelFactory).get(UserViewModel.class);
		if (getArguments() != null) {
			String jsonString = getArguments().getString(BUNDLE_ARG_USER_PROFILE_JSON);
			// A missing or blank JSON string leaves userProfileData null, and the form is not
			// filled.
			if (jsonString != null && !jsonString.trim().isEmpty()) {
				userProfileData = JsonUtils.fromJson(jsonString,
						UserProfileData.class);

				// JSON that parses to null shows a server alert through whichever host type
				// applies, then returns early, so no date conversion is attempted.
				if (userProfileData == null) {
					if (mActivity instanceof MyAccountActivity) {
	                    ((MyAccountActivity) mActivity).showNotification
	                            (UiUtils.getString(R.string.server_alert_msg2));
	                } else if (mActivity instanceof BaseActivity) {
						((BaseActivity) mActivity).showNotification
								(UiUtils.getString(R.string.server_alert_msg2));
	                }
					return;
				}

				String dob = userProfileData.getDateOfBirth();
				if (dob != null) {
					// Converts the server date to the display form, for example "1990-03-15" to
					// "15 March 1990" (the month name follows the default locale). If parsing
					// fails, the server string is kept unchanged.
					SimpleDateFormat incomingSDF = new SimpleDateFormat("yyyy-MM-dd");
					SimpleDateFormat outgoingSDF = new SimpleDateFormat("dd MMMM yyyy");
					try {
						dob = outgoingSDF.format(incomingSDF.parse(dob));
						userProfileData.setDateOfBirth(dob);
					} catch (ParseException e) {
	                    AppUtils.logExceptionInFabric(e);
	                    Log.getStackTraceString(e);
					}
				}
			}
		}
	}

	private View rootView;

	/**
	 * Converts a date shown in the app into the format sent to the backend
	 *
	 * @return the converted date, or an empty string if it can't be parsed
	 * @param encodedString
	 */
	private String convertDateToOutgoingFormat(String encodedString) {
		SimpleDateFormat incomingSDF = new SimpleDateFormat("dd MMMM yyyy");
		SimpleDateFormat outgoingSDF = new SimpleDateFormat("dd/MM/yyyy");
		try {
			return outgoingSDF.format(incomingSDF.parse(encodedString));
		} catch (ParseException e) {
			AppUtils.logExceptionInFabric(e);
			Log.getStackTraceString(e);
			return "";
		}
	}
	
	/**
	 * Trims both values before the request; the outcome arrives on the request-OTP observable.
	 */
	private void getOTP(String fname, String phone){
		mUserViewModel.requestOTPToken(fname.trim(),phone.trim());
	}

	
	/**
	 * Cleared in onDetach; the update observer checks it for null before use.
	 */
	private OnFragmentInteractionListener mListener;
	private Activity mActivity;

	private View mScrollviewChild;

	private ScrollView mScrollviewEditProfile;

	/**
	 * Casts the host to MyAccountActivity and adds the OTP-detecting fragment under its tag, which
	 * OTPTimer.onFinish later looks up to pop it.
	 */
	private void addOtpFragment(){
		OTPDetectingFragment otpDetectingFragment = OTPDetectingFragment.newInstance();
		((MyAccountActivity) mActivity).addFragment(otpDetectingFragment, OTPDetectingFragment.TAG);
	}

	/**
	 * The scrollable range is the content height minus the viewport height. For example, a 2000 px
	 * child in a 1000 px view gives a range of 1000; scrollY 795 gives 79.5, plus 0.5 makes 80.0,
	 * which reports the 80% step. With a zero range the result is NaN or infinite, and NaN matches
	 * no threshold.
	 */
	private void calculateScrollPercent(int scrollY) {
		int scrollHeight = mScrollviewChild.getHeight() - mScrollviewEditProfile.getHeight();
		float percentage = scrollY * (100f / scrollHeight);
		float finalPercentage = (float) (percentage + .5);
		sendScrollEvent(finalPercentage);
	}

	/**
	 * Reveals the OTP message, field and verify button, and relabels the send button as resend.
	 * The scroll is posted so it runs after layout has measured the newly visible views.
	 */
	private void changeToOTPView(OTPData data) {
		otpsentmessage.setVisibility(View.VISIBLE);
		otpValueTextInput.setVisibility(View.VISIBLE);
		verifyOTP.setVisibility(View.VISIBLE);
		otpScrollView.post(new Runnable() {
			@Override
			public void run() {
				otpScrollView.fullScroll(View.FOCUS_DOWN);
			}
		});
		sendotpbutton.setText(UiUtils.getString(R.string.resend_otp_mobile));

		addOtpFragment();
	}

	/**
	 * Called from onResume, so each visit to the screen can report every scroll step again.
	 */
	private void clearScrollFlags() {
		for (int i = 0; i < mScrollEventStatus.length; i++) {
			mScrollEventStatus[i] = false;
		}
	}

	@Override
	public String getAjioTitle() {
		return AJIO_TITLE;
	}

	@Override
	public AjioCustomToolbar.DisplayMode getDisplayMode() {
		return AjioCustomToolbar.DisplayMode.TITLE;
	}

	@Override
	public String getProductListDetail() {
		return null;
	}

	@Override
	public String getProductListTitle() {
		return null;
	}

	@Override
	public String getToolbarTitle() {
		return TOOLBAR_TITLE;
	}

	/**
	 * Has a side effect: once the mobile number was changed, it asks the listener to return to the
	 * account page and answers true; otherwise it answers false.
	 */
	@Override
	public Boolean hasBackButton() {
		if (updatedMobile){
			mListener.onFragmentInteraction(TAG, GOTO_MYACCOUNTFRAG_AND_UPDATE_PROFILE, null);
			return true;
		}
		return false;
	}

	// Callback status 0 is success, 1 is failure
	private void initObservables() {
		// With status 0, a non-empty message means the OTP was rejected and is shown under the OTP
		// field. An empty message means success: the new number is copied into telephone_field so
		// the next profile update sends it, the panel is hidden, its inputs are cleared, and
		// updatedMobile is set. Statuses other than 0 and 1 are ignored.
		mUserViewModel.getVerifyOTPObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<OTPData>>() {
			@Override
			public void onChanged(@Nullable DataCallback<OTPData> data) {
				if (AppUtils.isValidDataCallback(data)) {
					if(data.getStatus() == 0){
						OTPData resultData = data.getData();
						if((resultData.getMessage()!=null && resultData.getMessage().length()>0)){
							showTextInputLayoutErrorFields(otpValueTextInput,resultData.getMessage());
						}else {
							((MyAccountActivity) getActivity()).showNotification(UiUtils.getString(R.string.mobile_update_msg)+mobileinput.getText());
							telephone_field.setText(mobileinput.getText());
							dialog.dismiss();
							updatedMobile = true;
							view.setVisibility(View.GONE);
							editLayout.setVisibility(View.GONE);
							setOTPView(true);
						}
					} else if(data.getStatus() == 1){
						Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.phone_not_able_to_update), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// With status 0, a null message means the OTP was sent. The OTP view is revealed, the send
		// button is disabled and greyed, and a countdown starts. A non-null message is shown as an
		// error under the mobile field. The activity and view checks skip the UI work when either
		// is gone.
		mUserViewModel.getRequestOTPTokenObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<OTPData>>() {
			@Override
			public void onChanged(@Nullable DataCallback<OTPData> data) {
				if (AppUtils.isValidDataCallback(data)) {
					if(data.getStatus() == 0){
						if (getActivity() != null) {
							if(getView() != null) {
								OTPData resultData = data.getData();
								if (resultData.getMessage() == null) {
									changeToOTPView(resultData);
									sendotpbutton.setEnabled(false);
									sendotpbutton.setTextColor(ContextCompat.getColor(mActivity, R.color.black_overlay));
									resendOtpMsg.setVisibility(View.VISIBLE);
									// 59 seconds with a 1-second tick, so the message counts down
									// from about 59 to 1 before onFinish re-enables the button.
									timer = new OTPTimer(59000L, 1000L);
									timer.start();
									if(getActivity()!= null)
										UiUtils.hideSoftinput(mActivity);
								} else {
									showTextInputLayoutErrorFields(mobileinputtext, resultData.getMessage());
								}
							}
						}
					} else if(data.getStatus() == 1){
						Toast.makeText(AJIOApplication.getContext(), UiUtils.getString(R.string.server_alert_title), Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
		// With status 0, a non-empty message is shown as is in a toast. Otherwise, a non-empty
		// expires_in value counts as success. A status 0 result with neither value does nothing.
		mUserViewModel.getUpdateUserProfileObservable().observe(getViewLifecycleOwner(), new Observer<DataCallback<SimpleStringData>>() {
			@Override
			public void onChanged(@Nullable DataCallback<SimpleStringData> data) {
				if (AppUtils.isValidDataCallback(data)) {
					if (data.getStatus() == 0) {
						if (data != null && data.getData().getMessage() != null && !data.getData().getMessage().isEmpty()) {
							Toast.makeText(AJIOApplication.getContext(), data.getData().getMessage(), Toast.LENGTH_SHORT).show();
						} else if (data.getData() != null
								&& data.getData().getExpires_in() != null
								&& !data.getData().getExpires_in().isEmpty()) {
							// Reads the fields as they are when the response arrives. If both
							// new-password fields hold text, the host switches to its login
							// screen; otherwise the listener returns to the account page.
							String newPassword = password_1_field.getText().toString();
							String confirmPassword = password_2_field.getText().toString();
							Toast.makeText(AJIOApplication.getContext(), R.string.profile_udpated_successfully, Toast.LENGTH_SHORT).show();
							if (!newPassword.isEmpty() && !confirmPassword.isEmpty()) {
								if (getActivity() != null) {
									((MyAccountActivity) getActivity()).setLoginScreen();
								}
							} else {
								//Go to MyAccount page
								if (mListener != null) {
									mListener.onFragmentInteraction(TAG, GOTO_MYACCOUNTFRAG_AND_UPDATE_PROFILE, null);
								}
							}
						}
					} else if (data.getStatus() == 1) {
						String msg = UiUtils.getString(R.string.profile_not_able_to_update);
						Toast.makeText(AJIOApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Container shown together with the mobile panel; it is hidden again on close and on
	 * verification success.
	 */
	private LinearLayout editLayout = null;
	
	/**
	 * A null bundle is replaced by an empty one so getArguments is never null. A non-null bundle
	 * is used directly as the arguments, so the caller puts the profile JSON in it under
	 * BUNDLE_ARG_USER_PROFILE_JSON.
	 */
	public static EditProfileFragment newInstance(Bundle bundle) {
		EditProfileFragment fragment = new EditProfileFragment();

		Bundle arg = new Bundle();
		if(bundle == null)
			bundle = arg;
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.myprofile_editprofile_layout,
				container, false);

		// Only sets the date picker's initial date to today.
		Calendar calendar = Calendar.getInstance();
		formValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);
		passwordFormValidator = new FormValidator(ValdiationTypes.TEXTINPUTLAYOUTVALIDATOR);

		mScrollviewEditProfile = (ScrollView) rootView.findViewById(R.id.scroll_view);
		mScrollviewChild = mScrollviewEditProfile.getChildAt(0);
		editLayout = rootView.findViewById(R.id.edit_view_layout);

		first_name = rootView.findViewById(R.id.first_name);

		last_name = rootView.findViewById(R.id.last_name);

		screen_name = rootView.findViewById(R.id.screen_name);

		email_address = rootView.findViewById(R.id.email_address);

		currentpassword_field = rootView.findViewById(R.id.currentpassword_field);
		password_1_field = rootView.findViewById(R.id.password_1_field);
		password_2_field = rootView.findViewById(R.id.password_2_field);
		date_of_birth_field = rootView.findViewById(R.id.date_of_birth_field);

		gender_radio_group = rootView.findViewById(R.id.gender_radio_group);

		radio_female = rootView.findViewById(R.id.radio_female);

		radio_male = rootView.findViewById(R.id.radio_male);

		telephone_field = rootView.findViewById(R.id.telephone_field);

		TextView editMobileLinkTextView = rootView.findViewById(R.id.tv_edit_mobile);

		AjioButton resetButton = rootView.findViewById(R.id.reset);


		AjioButton updateButton = rootView.findViewById(R.id.update);

		TextInputLayout first_name_text_input = rootView.findViewById(R.id.first_name_text_input);

		TextInputLayout last_name_text_input = rootView.findViewById(R.id.last_name_text_input);

		TextInputLayout email_address_text_input = rootView.findViewById(R.id.email_address_text_input);

		TextInputLayout screen_name_text_input = rootView.findViewById(R.id.screen_name_text_input);

		currentpassword_field_text_input = rootView.findViewById(R.id.currentpassword_field_text_input);
		password_1_field_text_input = rootView.findViewById(R.id.password_1_field_text_input);
		password_2_field_text_input = rootView.findViewById(R.id.password_2_field_text_input);

		TextInputLayout telephone_field_text_input = rootView.findViewById(R.id.telephone_field_text_input);

		// Fills the fields before validators are attached; with null data the fields keep their
		// layout defaults.
		setUserProfileData(userProfileData);

		formValidator.addValidation(first_name, first_name_text_input, "This field is mandatory");
		formValidator.addValidation(last_name, last_name_text_input,  "This field is mandatory");
		formValidator.addValidation(screen_name, screen_name_text_input,  "This field is mandatory");
		formValidator.addValidation(email_address, email_address_text_input,  "This field is mandatory");
		formValidator.addValidation(telephone_field, telephone_field_text_input,  "Number should be 10 digits long and must not start with zero");

		// The picker's month is zero-based, hence the +1. For example, day 5, month 2, year 1990
		// builds "05/03/1990", which is parsed and shown as "05 March 1990". On a parse failure
		// the field keeps its old text.
		datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker datePicker, int selectedYear,
								  int selectedMonth, int selectedDay) {

				//Parse the date from the date picker into a date object
				SimpleDateFormat incomingSDF = new
						SimpleDateFormat("dd/MM/yyyy");
				SimpleDateFormat outgoingSDF = new
						SimpleDateFormat("dd MMMM yyyy");
				String dobDate = String.format("%02d",
						selectedDay) + "/" + String.format("%02d",(selectedMonth + 1)) + "/" + Integer.valueOf(selectedYear).toString();
				Date monthYear = null;
				try {
					monthYear = incomingSDF.parse(dobDate);
				} catch (ParseException e) {
                    AppUtils.logExceptionInFabric(e);
                    Log.getStackTraceString(e);
                }

				if (monthYear != null) {
					String dateValue = outgoingSDF.format(monthYear);
					
					date_of_birth_field.setText(dateValue);
				}
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
		// Caps the picker at the current moment, so no future birth date can be chosen.
		datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());

		date_of_birth_field.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				datePickerDialog.show();
			}
		});

		// With a profile, the form is refilled from it, which also clears the current-password
		// field. Without one, only the error messages are cleared and the typed text stays.
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userProfileData == null) {
					formValidator.clear();
					currentpassword_field_text_input.setError(null);
					password_1_field_text_input.setError(null);
					password_2_field_text_input.setError(null);
				} else {
					setUserProfileData(userProfileData);
				}
			}
		});

		updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mandatory-field result is kept aside. The password checks below still run
				// and can show their own errors even when this fails, but a request is sent only
				// if it passed.
				boolean performUpdate = formValidator.validate();
				if (performUpdate) {

					UiUtils.hideSoftinput(mActivity);
				}
				
				
				// Clears earlier password errors so only the problems found on this click are
				// shown.
				currentpassword_field_text_input.setError(null);
				password_1_field_text_input.setError(null);
				password_2_field_text_input.setError(null);

				String currentpassword = currentpassword_field.getText().toString().trim();
				String newpassword1 = password_1_field.getText().toString().trim();
				String newpassword2 = password_2_field.getText().toString().trim();

				boolean currentpasssword_field_filled = !currentpassword.isEmpty();
				boolean password_1_field_filled = !newpassword1.isEmpty();
				boolean password_2_field_filled = !newpassword2.isEmpty();
				boolean atleastone_password_field_filled = password_1_field_filled
						|| password_2_field_filled;
				boolean all_password_fields_filled = (password_1_field_filled &&
						password_2_field_filled);
				boolean new_password_match = newpassword1.equals(newpassword2);
				// A password change needs both new fields filled and equal; current-password text
				// alone does not change the password.
				boolean change_password = all_password_fields_filled && new_password_match;
				TextInputLayout localTextInputLayout;
				String str;

				// For example, "abc123" typed in both new fields with the current field empty puts
				// the error on the current-password layout and stops.
				if(change_password && !currentpasssword_field_filled){
					localTextInputLayout = currentpassword_field_text_input;
					str = "Please enter your current password";
					localTextInputLayout.setError(str);
					return;
				}

				// If only one new field is filled, the error goes on the empty one. If both are
				// filled but differ, both get "Passwords do not match". Either case stops the
				// update.
				if (atleastone_password_field_filled) {
					if(!all_password_fields_filled){
						if(password_1_field_filled){
							localTextInputLayout = password_2_field_text_input;
						}else{
							localTextInputLayout = password_1_field_text_input;
						}
						str = "If you are entering passwords don't leave this field empty";
						localTextInputLayout.setError(str);
						return;
					}else if(!new_password_match){
						{
							// Makes the layout's second child visible before setting the error,
							// the same step showTextInputLayoutErrorFields uses.
							View focusView = password_1_field_text_input.getChildAt(1);
							if (focusView != null) {
								focusView.setVisibility(View.VISIBLE);
								focusView.invalidate();
							}
							password_1_field_text_input.invalidate();
						}
						{
							View focusView = password_2_field_text_input.getChildAt(1);
							if (focusView != null) {
								focusView.setVisibility(View.VISIBLE);
								focusView.invalidate();
							}
							password_2_field_text_input.invalidate();
						}
						password_1_field_text_input.setError("Passwords do not match");
						password_2_field_text_input.setError("Passwords do not match");
						return;
					}
					// The password rules apply only when at least one new-password field had text,
					// so leaving both empty skips them.
					passwordFormValidator.addValidation(password_1_field, password_1_field_text_input, UiUtils.getString(R.string.password_alert_text));
					passwordFormValidator.addValidation(password_2_field, password_2_field_text_input, UiUtils.getString(R.string.password_alert_text));
					if(!passwordFormValidator.validate()){
						return;
					}
				}



				// getCheckedRadioButtonId returns -1 when nothing is checked, which leaves gender
				// as "". Otherwise the checked button's label text is sent.
				int sId = gender_radio_group.getCheckedRadioButtonId();
				String gender = "";
				if (sId >= 0) {
					RadioButton rb_1 = rootView.findViewById(sId);
					if(rb_1 != null) {
						gender = rb_1.getText().toString();
					}
				}

				// Builds the request map. otp is always null. currentpassword is added whenever it
				// was typed, even without a password change. newpassword and confirmpassword are
				// added only when change_password holds. dob is converted to dd/MM/yyyy.
				if (performUpdate) {
					HashMap<String, Object> jsonObject = new HashMap<>();
					jsonObject.put("firstname", first_name.getText().toString().trim());
					jsonObject.put("lastname", last_name.getText().toString().trim());
					jsonObject.put("screenname", screen_name.getText().toString()
							.trim());
					jsonObject.put("gender", gender);

					jsonObject.put("mobilenumber", telephone_field.getText()
							.toString().trim());
					jsonObject.put("otp", null);
					if(currentpasssword_field_filled)
						jsonObject.put("currentpassword",currentpassword_field.getText().toString().trim());
					if(change_password) {
						jsonObject.put("newpassword", password_1_field.getText().toString().trim());
						jsonObject.put("confirmpassword",password_2_field.getText().toString().trim());
					}
					if (date_of_birth_field.getText() != null)
						jsonObject.put("dob", convertDateToOutgoingFormat(date_of_birth_field.getText().toString()));
					mUserViewModel.updateUserProfile(jsonObject);
				}
			}
		});

		// Opens the inline mobile-change panel.
		editMobileLinkTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                showEditMobileDialog();
            }
			});

		// API 23 and newer offer a per-view scroll listener. Older versions use the tree observer,
		// which does not pass the position, so getScrollY is read directly. Both routes feed
		// calculateScrollPercent.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			mScrollviewEditProfile.setOnScrollChangeListener(new View.OnScrollChangeListener() {
				@Override
				public void onScrollChange(View v, int scrollX,
										   int scrollY, int oldScrollX, int oldScrollY) {
					calculateScrollPercent(scrollY);
				}
			});
		} else {
			mScrollviewEditProfile.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
				@Override
				public void onScrollChanged() {
					int scrollY = mScrollviewEditProfile.getScrollY();
					calculateScrollPercent(scrollY);
				}
			});
		}
		
        return rootView;
    }

	@Override
	public void onDestroyView() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
		mUserViewModel.cancelRequests();
	}

	@Override
	public void onResume() {
		super.onResume();
		GTMUtil.pushOpenScreenEvent("EditProfile Screen");
		clearScrollFlags();
	}

	/**
	 * Sets the received OTP into the OTP field
	 */
	public void setOTPValue(Bundle bundle) {
		if(bundle != null) {
			resendOtpMsg.setVisibility(View.GONE);
			otpval.setText(bundle.getString("OTP"));
		}
	}

	/**
	 * Shows a message when no image was selected
	 *
	 * @param bitmap
	 */
	public void setPicToUploadBitmap(Bitmap bitmap) {
		if (bitmap == null) {
			Snackbar.make(rootView, "Image Selection cancelled", Snackbar.LENGTH_SHORT)
					.show();
			return;
		}
	}


	/**
	 * The stored password, if any, goes into both new-password fields, and the current-password
	 * field is always cleared. A null birth date empties the date field.
	 */
	private void setUserProfileData(UserProfileData userProfileData2) {
		if (userProfileData2 != null) {
			first_name.setText(userProfileData2.getFirstName());
			last_name.setText(userProfileData2.getLastName());
			screen_name.setText(userProfileData2.getScreenName());
			email_address.setText(userProfileData2.getEmailAddress());
			if(userProfileData2.getPassword()!= null){
				password_1_field.setText(userProfileData2.getPassword());
				password_2_field.setText(userProfileData2.getPassword());
			}else {
				password_1_field.setText("");
				password_2_field.setText("");
			}
			currentpassword_field.setText("");
			if (userProfileData2.getDateOfBirth() != null) {
				date_of_birth_field.setText(userProfileData2.getDateOfBirth());
			}else date_of_birth_field.setText("");
			// Only "male" or "female", in any case, checks a button; any other value leaves the
			// group's selection unchanged.
			if(userProfileData2.getGenderType() != null){
				if(userProfileData2.getGenderType().equalsIgnoreCase("Male"))
					radio_male.setChecked(true);
				else if(userProfileData2.getGenderType().equalsIgnoreCase("Female"))
					radio_female.setChecked(true);
			}
			telephone_field.setText(userProfileData2.getMobileNumber());
		}
	}

	private DatePickerDialog datePickerDialog;
	
	/**
	 * Shows the panel to edit the mobile number and verify it through OTP
	 */
	private void showEditMobileDialog() {
		view = rootView.findViewById(R.id.edit_view);
		view.setVisibility(View.VISIBLE);
		editLayout.setVisibility(View.VISIBLE);

		mobileinputtext = view.findViewById(R.id.mobile_text_input);
		otpValueTextInput = view.findViewById(R.id.otp_val_text_input);
		otpScrollView = view.findViewById(R.id.scroll_otpview);
		mobileinput = view.findViewById(R.id.mobile_edit);
		mobileinput.setInputType(InputType.TYPE_CLASS_PHONE);
		mobileinput.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		resendOtpMsg = view.findViewById(R.id.resend_otp_msg);
		sendotpbutton =  view.findViewById(R.id.button_send_otp);
		verifyOTP =  view.findViewById(R.id.otp_verify);
		otpval = view.findViewById(R.id.otp_value);
		otpsentmessage = view.findViewById(R.id.tv_otp_sent_message);
		verifyOTP.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty OTP shows an error instead of sending a verification request.
				if((otpval.getText()!= null) && (otpval.getText().length() > 0)) {
					verifyOTPVal(otpval.getText().toString());
				} else {
					showTextInputLayoutErrorFields(otpValueTextInput,UiUtils.getString(R.string.otp_err_msg3));
				}
			}});

		otpval.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// Clears the OTP error as soon as the text starts to change.
				hideTextInputLayoutErrorFields(otpValueTextInput);
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		mobileinput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				hideTextInputLayoutErrorFields(mobileinputtext);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		sendotpbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Requires exactly 10 characters, all digits given the key listener. The send
				// button is disabled while a countdown runs, so the previous timer has finished
				// before this runs again; a new timer is created when the response arrives.
				if(mobileinput.getText() != null && mobileinput.getText().length()==10) {
					timer = null;
					getOTP(first_name.getText().toString(),mobileinput.getText().toString());
				} else {
					showTextInputLayoutErrorFields(mobileinputtext,UiUtils.getString(R.string.phone_error_msg));
				}
			}
		});
		dialog = new Dialog(getActivity());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);

		AjioButton close_button = view.findViewById(R.id.close_button);
		// Hides the panel and clears the mobile and OTP inputs; updatedMobile is left as it is.
		close_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view.setVisibility(View.GONE);
				editLayout.setVisibility(View.GONE);
				setOTPView(true);
			}
		});

		LinearLayout mSubView = view.findViewById(R.id.content_relative);
		ViewGroup.LayoutParams mSubViewParams = mSubView.getLayoutParams();
		ViewGroup.LayoutParams params = view.getLayoutParams();

		double contentWidth = UiUtils.getResources().getDisplayMetrics().widthPixels * .9;
		params.width = (int) contentWidth;
		params.height = mSubViewParams.height;

		view.setLayoutParams(params);
		if(dialog.getWindow()!= null)
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}
	/**
	 * Counterpart of showTextInputLayoutErrorFields: it hides the layout's second child and clears
	 * the error text.
	 */
	private static void hideTextInputLayoutErrorFields(TextInputLayout textinputlayout){
		View focusView = textinputlayout.getChildAt(1);
		if (focusView != null) {
			focusView.setVisibility(View.GONE);
		}
		textinputlayout.setError(null);
	}
	/**
	 * Only true clears the mobile and OTP inputs; false changes nothing.
	 */
	private void setOTPView(boolean isEdit) {

		if(isEdit){
			mobileinput.setText("");
			otpval.setText("");
		}
	}

	/**
	 * Reveals the layout's second child, enables error display, then sets the text, so the message
	 * shows even on a layout whose error display was off.
	 */
	private static void showTextInputLayoutErrorFields(TextInputLayout textinputlayout,String errorText){
		View focusView = textinputlayout.getChildAt(1);
		if (focusView != null) {
			focusView.setVisibility(View.VISIBLE);
		}
		textinputlayout.setErrorEnabled(true);
		textinputlayout.setError(errorText);
	}

	/**
	 * Sends the stored profile, the trimmed mobile number and the code; the result arrives on the
	 * verify observable. Without a profile, the verify button has no effect.
	 */
	private void verifyOTPVal(String otpVal) {
		if(userProfileData != null) {
			mUserViewModel.verifyOTP(
					userProfileData,
					mobileinput.getText().toString().trim(),
					otpVal);
		}
	}


	/**
	 * Only the highest step reached is checked. For example, jumping from 10% to 85% pushes just
	 * the 80% event, and the lower steps report only when the user scrolls back through them. The
	 * flags stop any step from repeating.
	 */
	private void sendScrollEvent(float scrollPercentage) {
		if (scrollPercentage >= 100) {
			if (!mScrollEventStatus[4]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "100%", "EditProfile Screen");
				mScrollEventStatus[4] = true;
			}
		} else if (scrollPercentage >= 80) {
			if (!mScrollEventStatus[3]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "80%", "EditProfile Screen");
				mScrollEventStatus[3] = true;
			}
		} else if (scrollPercentage >= 60) {
			if (!mScrollEventStatus[2]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "60%", "EditProfile Screen");
				mScrollEventStatus[2] = true;
			}
		} else if (scrollPercentage >= 40) {
			if (!mScrollEventStatus[1]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "40%", "EditProfile Screen");
				mScrollEventStatus[1] = true;
			}
		} else if (scrollPercentage >= 20) {
			if (!mScrollEventStatus[0]) {
				GTMUtil.pushScrollPercentageEvent("Scroll Percent", "20%", "EditProfile Screen");
				mScrollEventStatus[0] = true;
			}
		}
	}

	/**
	 * A non-static inner class, so it can update the fragment's panel views and host activity.
	 */
	class OTPTimer extends CountDownTimer {

		/**
		 * @param millisInFuture
		 *            The number of millis in the future from the call to
		 *            {@link #start()} until the countdown is done and
		 *            {@link #onFinish()} is called.
		 * @param countDownInterval
		 *            The interval along the way to receive
		 *            {@link #onTick(long)} callbacks.
		 */
		public OTPTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			try {
				resendOtpMsg.setVisibility(View.GONE);
				sendotpbutton.setEnabled(true);
				sendotpbutton.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));

				if(((MyAccountActivity) mActivity).getSupportFragmentManager().findFragmentByTag(OTPDetectingFragment.TAG)!=null)
					((MyAccountActivity) mActivity).getSupportFragmentManager().popBackStack(); // for remove OTPDetectingFragment
			}catch(Exception e){}
		}

		@Override
		public void onTick(long millisUntilFinished) {
			resendOtpMsg.setText(String.format(UiUtils.getString(R.string.no_otp_sms), ""+(millisUntilFinished / 1000)));
		}

	}
}
