/*
 * Runs the sign-up form shown after the user's email or mobile number turns out to be
 * unregistered, and sends that sign-up as an OTP request. The fragment shows the identifier it was
 * given as a prefilled field and asks for the other one, plus a name, password, gender and terms
 * consent. Text watchers keep finalEmailId and finalMobileNumber in step with the fields. A
 * send-OTP click validates the form and hands a QueryCustomer to LoginViewModel. Three LiveData
 * observers then either open the OTP screen or run an account check. That check can lead to
 * password login or to an OTP request for a social-login account.
 */
package com.vallelia.ajio.login.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.legacy.widget.Space;

import com.drarorel.ril.core.network.model.DataError;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.remoteconfig.app.ConfigManager;
import com.vallelia.ajio.R;
import com.vallelia.ajio.analytics.AnalyticsManager;
import com.vallelia.ajio.customviews.widgets.AjioButton;
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan;
import com.vallelia.ajio.customviews.widgets.AjioEditText;
import com.vallelia.ajio.customviews.widgets.AjioTextView;
import com.vallelia.ajio.customviews.widgets.NoUnderlineSpan;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.login.activity.BaseLoginActivity;
import com.vallelia.ajio.services.data.Login.OTPData;
import com.vallelia.ajio.services.data.Status;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;
import com.vallelia.ajio.utility.Utility;
import com.vallelia.ajio.utility.validators.FormValidator;
import com.vallelia.ajio.utility.validators.ValdiationTypes;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;
import com.vallelia.ajio.web.CustomWebViewActivity;
import com.vallelia.ajio.web.CustomWebViewSource;

import unnamed.ViewModelProviders;

public class NewUserFragment extends Fragment implements View.OnClickListener {
	public static final String TAG = "NewUserFragment";

	public static final String USER_INPUT_VALUE = "USER_INPUT_VALUE";
	public static final String ACCOUNT_CHECK_RESPONSE = "param2";

	/**
	 * Identifier passed in through newInstance. Whether it is all digits decides which layout is
	 * shown and which second identifier the form asks for.
	 */
	public String userInputValue;


	// Views

	public AjioEditText newUserMobileNumberField, newUserEmailidField;


	public AjioEditText userName;
	public AjioEditText emailId;
	public AjioEditText mobileNumber;
	public AjioTextView tvUsernameError;
	public AjioTextView tvEmailIdError;
	public AjioTextView tvPasswordError;
	public AjioEditText password;
	public RadioGroup genderOptions;
	public CheckBox cbNewUserTermsConditionsView;

	/**
	 * Set in onAttach and cleared in onDetach. The observers and click handlers call it directly,
	 * so they rely on the fragment still being attached.
	 */
	public BaseLoginActivity mActivity;
	public FormValidator formValidator;
	public LoginViewModel mLoginViewModel;
	/**
	 * Starts as the response passed in the arguments. The account-check observer replaces it, and
	 * every bundle sent to the OTP screen carries whichever value it holds at that moment.
	 */
	public AccountCheckResponse accountCheckResponse;
	/**
	 * Trimmed copy of whichever email field last changed, written by FieldsTextWatcher.
	 * checkUserAccount and requestOTPForSocialLogin read it when the original input was a mobile
	 * number.
	 */
	public String finalEmailId;
	public String finalMobileNumber;
	/**
	 * True when userInputValue is digits-only. It picks the visible layout, the registered
	 * validations, which fields populateQueryParams reads, and which identifier the account check
	 * sends.
	 */
	public boolean isInputMobileNumber;

	public NewUserFragment() {
		// Required empty public constructor
	}

	/**
	 * Packs the identifier and the serializable account-check response into the arguments bundle,
	 * so onCreate can read them back after the fragment is recreated.
	 */
	public static NewUserFragment newInstance(String userInputValue, AccountCheckResponse accountCheckResponse) {

		NewUserFragment fragment = new NewUserFragment();
		Bundle args = new Bundle();
		args.putString(USER_INPUT_VALUE, userInputValue);
		args.putSerializable(ACCOUNT_CHECK_RESPONSE, accountCheckResponse);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments may be missing, in which case both fields stay null.
		if (getArguments() != null) {
			userInputValue = getArguments().getString(USER_INPUT_VALUE);
			accountCheckResponse = (AccountCheckResponse) getArguments().getSerializable(ACCOUNT_CHECK_RESPONSE);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_new_user, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final ViewModelFactory viewModelFactory = ViewModelFactory.getInstance();
		viewModelFactory.setRepo(new LoginRepository());
		// The repository is set on the shared factory before get() because the factory builds the
		// model. If the store already holds a LoginViewModel, that instance is returned and the
		// factory is not used. initObservables needs getViewLifecycleOwner(), which exists here
		// because onViewCreated has already run.
		mLoginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
		initObservables();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	private void initViews(final View view) {
		if(mActivity!=null){
			mActivity.handleBackButtonDisplay(true);
		}

		formValidator = new FormValidator(ValdiationTypes.TEXTVIEWVALIDATOR);
		LinearLayout newUserMobileNumberLayout = view.findViewById(R.id.newuser_mobilenumber_layout);
		newUserMobileNumberField = view.findViewById(R.id.et_newuser_mobilenumber);
		AjioTextView tvMobileNumberEdit = view.findViewById(R.id.tv_newuser_mobilenumber_edit);
		LinearLayout newUserEmailIdLayout = view.findViewById(R.id.newuser_emailid_layout);
		newUserEmailidField = view.findViewById(R.id.et_newuser_emailid);
		AjioTextView tvEmailIdEdit = view.findViewById(R.id.tv_newuser_emailid_edit);
		genderOptions = view.findViewById(R.id.rg_newuser_gender_options);
		userName = view.findViewById(R.id.et_newuser_username);
		tvUsernameError = view.findViewById(R.id.tv_newuser_username_error);
		emailId = view.findViewById(R.id.et_newuser_emailidfield);
		tvEmailIdError = view.findViewById(R.id.tv_newuser_emaiid_error);
		AjioTextView tvMobileNumberError = view.findViewById(R.id.tv_newuser_mobilenumber_error);
		LinearLayout mobileNumberEditableLayout = view.findViewById(R.id.newuser_mobilenumber_editable_layout);
		mobileNumber = view.findViewById(R.id.et_newuser_mobilenumber_field);
		password = view.findViewById(R.id.et_newuser_password);
		tvPasswordError = view.findViewById(R.id.tv_newuser_password_error);
		AjioButton btnSendOTP = view.findViewById(R.id.btn_newuser_sendotp);
		cbNewUserTermsConditionsView = view.findViewById(R.id.checkbox_newuser_terms);
		TextView newUserTermsConditionsView = view.findViewById(R.id.tv_newuser_terms);
		// The resolved typeface is applied only to the linked part of the terms text.
		Typeface lightTypeface = UiUtils.getCustomFont(mActivity, 8);
		String termsConditions = newUserTermsConditionsView.getText().toString();
		SpannableStringBuilder spannable = new SpannableStringBuilder(termsConditions);
		ClickableSpan clickableSpan = new ClickableSpan() {
			@Override
			public void onClick(View v) {
				AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to AJIO", "T&C Click", "Login");
				CustomWebViewActivity.start(getActivity(), null, CustomWebViewSource.TERMS_AND_CONDITIONS);
			}
		};
		spannable.setSpan(clickableSpan, termsConditions.indexOf("Terms"), termsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new NoUnderlineSpan(), termsConditions.indexOf("Terms"), termsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spannable.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.color_176d93)), termsConditions.indexOf("Terms"), termsConditions.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		// SPAN_EXCLUSIVE_INCLUSIVE lets the typeface span grow over text inserted at its end,
		// unlike the other three spans.
		spannable.setSpan(new AjioCustomTypefaceSpan("", lightTypeface), termsConditions.indexOf("Terms"), termsConditions.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
		// Without LinkMovementMethod the TextView never delivers taps to the ClickableSpan.
		newUserTermsConditionsView.setMovementMethod(LinkMovementMethod.getInstance());
		newUserTermsConditionsView.setText(spannable);
		btnSendOTP.setOnClickListener(this);
		emailId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		filterUserNameFieldVal();
		mobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER);

		mobileNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		final ImageView ivShowHidePassword = view.findViewById(R.id.iv_showhidepassword);
		// The tag records the icon currently shown, and the click handler reads it to decide the
		// next state. The field starts with no transformation, so the password begins visible with
		// the hide icon.
		ivShowHidePassword.setTag(R.drawable.ic_hidepassword);
		password.setTransformationMethod(null);
		ivShowHidePassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));

		ivShowHidePassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ImageView ivShowHidePassword = (ImageView) v;
				// Trace: with the tag at hide, a click masks the text and switches icon and tag to
				// show. A second click removes the mask and goes back to hide.
				if ((int) ivShowHidePassword.getTag() == R.drawable.ic_showpassword) {
					password.setTransformationMethod(null);
					ivShowHidePassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_hidepassword));
					ivShowHidePassword.setTag(R.drawable.ic_hidepassword);
				} else if ((int) ivShowHidePassword.getTag() == R.drawable.ic_hidepassword) {
					password.setTransformationMethod(PasswordTransformationMethod.getInstance());
					ivShowHidePassword.setImageDrawable(UiUtils.getDrawable(R.drawable.ic_showpassword));
					ivShowHidePassword.setTag(R.drawable.ic_showpassword);
				}
			}
		});

		password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
				// Enter or the IME Done action runs the same validation as the send-OTP button.
				// Returning false leaves the event unconsumed, so the default editor handling
				// still runs.
				if((event !=null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || (actionId == EditorInfo.IME_ACTION_DONE))) {
					validateAndRequestOTP();
				}
				return false;
			}
		});

		RelativeLayout mGoogleLoginLayout = view.findViewById(R.id.google_login_layout);
		mGoogleLoginLayout.setOnClickListener(this);
		RelativeLayout fbLoginLayout = view.findViewById(R.id.facebook_login_layout);
		fbLoginLayout.setOnClickListener(this);
		Space fbSeparator = view.findViewById(R.id.spaceseparator);

		// A remote-config boolean controls whether the second social sign-in row and its spacer
		// are shown.
		if(!ConfigManager.getInstance(AJIOApplication.getContext()).getConfigProvider().getBoolean("enableFB")) {
			fbLoginLayout.setVisibility(View.GONE);
			fbSeparator.setVisibility(View.GONE);
		} else {
			fbLoginLayout.setVisibility(View.VISIBLE);
			fbSeparator.setVisibility(View.VISIBLE);
		}

		// TextUtils.isDigitsOnly is true for an empty string, so empty input takes the
		// mobile-number branch.
		isInputMobileNumber = TextUtils.isDigitsOnly(userInputValue);

		// Mobile input shows the prefilled number and the email entry field. Email input shows the
		// prefilled email and the editable mobile-number field. In each case the user types the
		// identifier that was not given.
		if (isInputMobileNumber) {
			newUserMobileNumberLayout.setVisibility(View.VISIBLE);
			mobileNumberEditableLayout.setVisibility(View.GONE);
			newUserEmailIdLayout.setVisibility(View.GONE);
			emailId.setVisibility(View.VISIBLE);
			newUserMobileNumberField.setText(userInputValue);
			finalMobileNumber = userInputValue;
		} else {
			newUserMobileNumberLayout.setVisibility(View.GONE);
			mobileNumberEditableLayout.setVisibility(View.VISIBLE);
			newUserEmailIdLayout.setVisibility(View.VISIBLE);
			emailId.setVisibility(View.GONE);
			newUserEmailidField.setText(userInputValue);
			finalEmailId = userInputValue;
		}


		// Only the entry field that is visible in the current branch gets a validation. Name and
		// password are always validated.
		formValidator.addValidation(userName, tvUsernameError, UiUtils.getString(R.string.newuser_username_error));
		if (isInputMobileNumber) {
			formValidator.addValidation(emailId, tvEmailIdError, UiUtils.getString(R.string.newuser_emailid_error));

		} else {
			formValidator.addValidation(mobileNumber, tvMobileNumberError, UiUtils.getString(R.string.mobile_alert_text));
		}
		formValidator.addValidation(password, tvPasswordError, UiUtils.getString(R.string.password_alert_text));

		genderOptions.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int id) {
				// The label of the checked button picks the event: "male" in any case logs Male,
				// and any other label logs Female.
				RadioButton radioBtn = view.findViewById(genderOptions.getCheckedRadioButtonId());
				if(radioBtn.getText().toString().equalsIgnoreCase("male")){
					AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Join Ajio", "Male", "Login Screen");
				}else {
					AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Join Ajio", "Female", "Login Screen");
				}
			}
		});

		// Every form field gets its own watcher. Both mobile fields feed finalMobileNumber and
		// both email fields feed finalEmailId.
		newUserMobileNumberField.addTextChangedListener(new FieldsTextWatcher(newUserMobileNumberField));
		newUserEmailidField.addTextChangedListener(new FieldsTextWatcher(newUserEmailidField));
		mobileNumber.addTextChangedListener(new FieldsTextWatcher(mobileNumber));
		userName.addTextChangedListener(new FieldsTextWatcher(userName));
		emailId.addTextChangedListener(new FieldsTextWatcher(emailId));
		password.addTextChangedListener(new FieldsTextWatcher(password));

		// Both edit links hide the keyboard and go back, so the user can change the identifier on
		// the previous screen.
		tvMobileNumberEdit.setOnClickListener(this);
		tvEmailIdEdit.setOnClickListener(this);

	}

	/**
	 * Limits the name field to letters, digits and spaces.
	 */
	private void filterUserNameFieldVal(){
		userName.setFilters(new InputFilter[]{new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dbegin, int dstart) {
				if (source.equals("")) {
					return source;
				}
				// Each inserted chunk is tested as a whole. If a pasted string contains one
				// disallowed character, the entire chunk is dropped rather than only that
				// character.
				if (source.toString().matches("[a-zA-Z 0-9]+")) {
					return source;
				}
				return "";
			}
		}});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast fails with ClassCastException if the host activity is not a BaseLoginActivity.
		mActivity = (BaseLoginActivity) context;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mActivity = null;
	}

	private void initObservables() {
		// Handles the result of the sign-up OTP request. Every branch first dismisses the progress
		// view that requestOTP showed.
		mLoginViewModel.getRequestOtpCustomerTokenObservable().observe(getViewLifecycleOwner(), otpDataDataCallback -> {
			mActivity.progressView.dismiss();
			if (AppUtils.getInstance().isValidDataCallback(otpDataDataCallback)) {
				if (otpDataDataCallback.getStatus() == DataCallback.SUCCESS) {
					OTPData otpData = otpDataDataCallback.getData();
					// A success status that still carries a non-empty message counts as a failed
					// send. The message is shown and a failure event is logged, instead of opening
					// the OTP screen.
					if (otpData.getMessage() != null && !otpData.getMessage().isEmpty()) {
						mActivity.showNotification(otpData.getMessage());
						AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Send OTP - Failure", "Sign up");
						AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Error - " + otpData.getMessage(), "Sign up");
					} else {
						AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Send OTP - Success", "Sign up");
						Bundle bundle = new Bundle();
						bundle.putBoolean("ISFROMSOCIALLOGIN", false);
						bundle.putBoolean("ISMANUALSIGNUP", true);
						bundle.putBoolean("ISEXISTINGUSER", false);
						bundle.putSerializable("ACCOUNTCHECK_RESPONSE", accountCheckResponse);
						// Reuses the QueryCustomer that requestOTP stored in the view model, so
						// the OTP screen gets exactly what was sent.
						bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
						bundle.putBoolean("ISINPUTMOBILENUMBER", isInputMobileNumber);
						LoginOtpFragmentRevamp signInOTPFragment = LoginOtpFragmentRevamp.newInstance(bundle);
						mActivity.addFragment(signInOTPFragment, "SignInOTPFragment", true, true);
					}
				} else if (otpDataDataCallback.getStatus() == DataCallback.FAILURE) {
					final DataError data = otpDataDataCallback.getError();
					AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Send OTP - Failure", "Sign up");

					if (data != null) {
						boolean accountCheckStarted = false;
						// Errors with a subject are matched by subject, errors with only a type
						// are matched by type, and errors with neither get a generic notification.
						// A subject or type that matches no case shows nothing to the user.
						for (DataError.ErrorMessage errorMessage : data.getErrors()) {
							if (errorMessage.getSubject() != null && !errorMessage.getSubject().isEmpty()) {
								// A uid or mobileNumber error means the identifier is already
								// registered, so the account is checked instead. Only the first
								// matching entry starts a check.
								if (errorMessage.getSubject().equalsIgnoreCase("uid")) {
									if (!accountCheckStarted) { checkUserAccount(); accountCheckStarted = true; }
									AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Error - " + errorMessage.getMessage(), "Sign up");
								}
								if (errorMessage.getSubject().equalsIgnoreCase("mobileNumber")) {
									if (!accountCheckStarted) { checkUserAccount(); accountCheckStarted = true; }
									AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Error - " + errorMessage.getMessage(), "Sign up");
								}
								if (errorMessage.getSubject().equalsIgnoreCase("password")) {
									AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Error - " + errorMessage.getMessage(), "Sign up");
									mActivity.showNotification(errorMessage.getMessage());
								}
							} else if (errorMessage.getType() != null) {
									if(errorMessage.getType().equalsIgnoreCase("DuplicateUidError")) {
										AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Error - " + errorMessage.getMessage(), "Sign up");
										if (!accountCheckStarted) { checkUserAccount(); accountCheckStarted = true; }
									}
							} else {
								AnalyticsManager.getInstance().getGtmEvents().pushButtonTapEvent("Welcome to Ajio", "Error - " + errorMessage.getMessage(), "Sign up");
								mActivity.showNotification("Error has occurred for registering customer, " + errorMessage.getMessage());
							}
						}
					}
				}
			}
		});

		// Handles the result of checkUserAccount. Only status 0 is acted on; other statuses only
		// dismiss the progress view.
		mLoginViewModel.getAccountCheckObservable().observe(getViewLifecycleOwner(), accountCheckResult -> {
			mActivity.progressView.dismiss();
			if (AppUtils.getInstance().isValidDataCallback(accountCheckResult)) {
				if (accountCheckResult.getStatus() == 0) {
					// Overwrites the field, so later bundles carry this response instead of the
					// one from the arguments.
					accountCheckResponse = accountCheckResult.getData();
					// When the response is not a success, the form is read again into a new
					// QueryCustomer and the OTP screen opens with it. This QueryCustomer is not
					// stored in the view model.
					if (!accountCheckResponse.isSuccess()) {
						final QueryCustomer queryCustomer = populateQueryParams();
						Bundle bundle = new Bundle();
						bundle.putBoolean("ISFROMSOCIALLOGIN", false);
						bundle.putBoolean("ISMANUALSIGNUP", true);
						bundle.putBoolean("ISEXISTINGUSER", false);
						bundle.putSerializable("ACCOUNTCHECK_RESPONSE", accountCheckResponse);
						bundle.putParcelable("QUERYCUSTOMER_DATA", queryCustomer);
						bundle.putBoolean("ISINPUTMOBILENUMBER", isInputMobileNumber);
						LoginOtpFragmentRevamp signInOTPFragment = LoginOtpFragmentRevamp.newInstance(bundle);
						mActivity.addFragment(signInOTPFragment, "SignInOTPFragment", true, true);

					} else {
						// For an account that exists, a social-login account goes to the social
						// OTP request. Any other account opens password login.
						if (accountCheckResponse.isSocialLogin()) {
							requestOTPForSocialLogin();
						} else {
							String emailOrMobileNumber;
							boolean isMObileNumber;
							// The identifier handed on is the one typed on this screen, not the
							// original input. For example, a mobile-number input passes
							// finalEmailId with isMObileNumber false.
							if (isInputMobileNumber) {
								emailOrMobileNumber = finalEmailId;
								isMObileNumber = false;
							} else {
								emailOrMobileNumber = finalMobileNumber;
								isMObileNumber = true;
							}
							mActivity.addFragment(LoginPasswordFragment.newInstance(accountCheckResponse,isMObileNumber, false, emailOrMobileNumber), "LoginPasswordFragment", true, true);
						}
					}
				}
			}
		});

		// Handles the OTP request from requestOTPForSocialLogin. A success opens the OTP screen,
		// and status 1 shows the server's error message.
		mLoginViewModel.getLoginSendOTPObservable().observe(getViewLifecycleOwner(), loginSendOtpResult -> {
			mActivity.progressView.dismiss();
			if (AppUtils.getInstance().isValidDataCallback(loginSendOtpResult) && mActivity != null && !mActivity.isFinishing()) {
				if (loginSendOtpResult.getStatus() == 0) {
					Status status = loginSendOtpResult.getData();
					if (status.isSuccess()) {
						Bundle bundle = new Bundle();
						bundle.putBoolean("ISFROMSOCIALLOGIN", false);
						// Marks the OTP screen as serving an existing social-login user rather
						// than a manual sign-up.
						bundle.putBoolean("ISEXISTINGSOCIALLOGINUSER", true);
						bundle.putBoolean("ISMANUALSIGNUP", false);
						bundle.putBoolean("ISEXISTINGUSER", false);
						bundle.putSerializable("ACCOUNTCHECK_RESPONSE", accountCheckResponse);
						bundle.putParcelable("QUERYCUSTOMER_DATA", mLoginViewModel.getQueryCustomer());
						bundle.putBoolean("ISINPUTMOBILENUMBER", isInputMobileNumber);
						LoginOtpFragmentRevamp signInOTPFragment = LoginOtpFragmentRevamp.newInstance(bundle);
						mActivity.addFragment(signInOTPFragment, "SignInOTPFragment", true, true);
					}
				} else if (loginSendOtpResult.getStatus() == 1) {
					DataError error = loginSendOtpResult.getError();
					if (error.getErrorMessage() != null && mActivity != null && !mActivity.isFinishing()) {
						mActivity.showNotification(error.getErrorMessage().getMessage());
					}
				}
			}
		});
	}

	/**
	 * Stores the query in the view model before sending it, so the success observer can pass it on
	 * through getQueryCustomer. The progress view shown here is dismissed by that observer.
	 */
	private void requestOTP() {
		mActivity.progressView.show();
		final QueryCustomer queryCustomer = populateQueryParams();
		mLoginViewModel.setQueryCustomer(queryCustomer);
		mLoginViewModel.requestOtpCustomerToken(queryCustomer);
	}

	/**
	 * Sends only the identifier typed on this screen, with the email lowercased. Nothing happens
	 * if the activity is gone or finishing.
	 */
	private void requestOTPForSocialLogin() {
		if (mActivity != null && !mActivity.isFinishing()) {
			mActivity.progressView.show();
			QueryCustomer queryCustomer = new QueryCustomer();
			if (isInputMobileNumber) {
				queryCustomer.setEmail(finalEmailId.toLowerCase());
				queryCustomer.setMobileNumberEnterered(false);

			} else {
				queryCustomer.setMobileNumber(finalMobileNumber);
				queryCustomer.setMobileNumberEnterered(true);
			}
			mLoginViewModel.setQueryCustomer(queryCustomer);
			mLoginViewModel.loginSendOTP(queryCustomer);
		}
	}


	@SuppressLint("ResourceType")
	@NonNull
	private QueryCustomer populateQueryParams() {
		final QueryCustomer queryCustomer = new QueryCustomer();
		queryCustomer.setFirstName(Utility.urlEncode(userName.getText().toString()));
		queryCustomer.setPassword(password.getText().toString());
		queryCustomer.setRequestMode("SENDOTP");
		int selectedId = genderOptions.getCheckedRadioButtonId();
		// getCheckedRadioButtonId returns -1 when no button is checked, which gives an empty
		// gender.
		final String gender = (selectedId == -1) ? "" : ((RadioButton) genderOptions.findViewById(genderOptions.getCheckedRadioButtonId())).getText().toString();
		queryCustomer.setGender(gender);
		tvEmailIdError.setVisibility(View.INVISIBLE);
		tvPasswordError.setVisibility(View.INVISIBLE);
		tvUsernameError.setVisibility(View.INVISIBLE);
		// This value is always replaced in the branch below, which chooses the field by input
		// type.
		queryCustomer.setMobileNumber(Utility.urlEncode(mobileNumber.getText().toString()));
		// Mobile input takes the number from the prefilled field and the login from the email
		// entry. Email input takes the number from the editable field and the login from the
		// prefilled email.
		if (isInputMobileNumber) {
			queryCustomer.setMobileNumber(Utility.urlEncode(newUserMobileNumberField.getText().toString()));
			queryCustomer.setLogin(Utility.urlEncode(emailId.getText().toString()));

		} else {
			queryCustomer.setMobileNumber(Utility.urlEncode(mobileNumber.getText().toString()));
			queryCustomer.setLogin(Utility.urlEncode(newUserEmailidField.getText().toString()));
		}
		return queryCustomer;
	}

	@Override
	public void onClick(final View view) {
		// One handler serves the two edit links, the send-OTP button and both social sign-in rows.
		// The view id picks the action.
		switch (view.getId()) {
			case R.id.tv_newuser_mobilenumber_edit:
			case R.id.tv_newuser_emailid_edit:
				UiUtils.hideSoftinput(mActivity);
				mActivity.handleBackButtonPress();
				break;
			case R.id.btn_newuser_sendotp:
				validateAndRequestOTP();
				break;
			case R.id.google_login_layout:
				mActivity.googleSignIn("Sign up");
                break;
			case R.id.facebook_login_layout:
				mActivity.signInFacebook("Sign up");
				break;
		}

	}

	/**
	 * Asks the server about the identifier typed on this screen, not the original input. It runs
	 * at most once per failed OTP response, and its result arrives in the account-check observer.
	 */
	private void checkUserAccount() {
		mActivity.progressView.show();
		QueryCustomer queryCustomer = new QueryCustomer();
		if (isInputMobileNumber) {
			queryCustomer.setEmail(finalEmailId.toLowerCase());
			queryCustomer.setMobileNumberEnterered(false);
		} else {
			queryCustomer.setMobileNumber(finalMobileNumber);
			queryCustomer.setMobileNumberEnterered(true);
		}
		mLoginViewModel.accountCheck(queryCustomer);
	}

	private void validateAndRequestOTP() {
		// This setInputType drops the digits-only key listener, so it is put back right after so
		// the field keeps rejecting non-digits.
		mobileNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
		mobileNumber.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
		// A failed validation leaves its error labels to the validator. The terms checkbox is
		// checked only after all fields pass.
		if (formValidator.validate()) {
			if(!cbNewUserTermsConditionsView.isChecked()){
				mActivity.showNotification("You must agree to Terms and Conditions");
			}else{
				requestOTP();
			}
		}
	}

	/**
	 * Inner class, so it writes the fragment's identifier fields and error labels directly. Each
	 * instance is tied to one field and branches on that field's id.
	 */
	public class FieldsTextWatcher implements TextWatcher {
		public AjioEditText currentField;

		public FieldsTextWatcher(AjioEditText currentField) {
			this.currentField = currentField;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int newTextlength, int beforeTextLength) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int beforeTextLength, int newTextlength) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			String newText = editable.toString().trim();
			switch (currentField.getId()) {
				// Only the email, password and name cases hide an error label. The mobile cases
				// update the stored number only.
				case R.id.et_newuser_mobilenumber_field:
				case R.id.et_newuser_mobilenumber:
					finalMobileNumber = newText;
					break;
				case R.id.et_newuser_emailid:
				case R.id.et_newuser_emailidfield:
					tvEmailIdError.setVisibility(View.INVISIBLE);
					finalEmailId = newText;
					break;
				case R.id.et_newuser_password:
					tvPasswordError.setVisibility(View.INVISIBLE);
					break;
				case R.id.et_newuser_username:
					tvUsernameError.setVisibility(View.INVISIBLE);
					break;

				default:
					break;
			}
		}
	}
}
