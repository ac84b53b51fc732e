/*
 * Signs a user in with passwords saved through Google Smart Lock, and keeps that store in step
 * with login results. The constructor gets a login view model and a user view model from the
 * activity, registers observers on both, and sets up the credentials client and request. A
 * credential read by retreiveUser, or passed to processRetrievedCredential, goes to loginUser, and
 * the result arrives at the login observer. On success the user id is recorded and the profile is
 * requested, and that result arrives at the profile observer. The hosting activity must be a
 * BaseSplitActivity, because the constructor and observers cast it to one.
 */
package com.vallelia.ajio.view.login;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.IntentSender;
import android.text.TextUtils;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.CredentialRequestResponse;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.data.repo.LoginRepository;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.data.user.User;
import com.vallelia.ajio.services.data.user.UserProfileData;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.AppSettings;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.DataGrinchUtil;
import com.vallelia.ajio.utility.GTMUtil;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import java.util.HashMap;
import java.util.Map;

public class SmartLockManager {
    private String TAG = "SmartLockManagerAjio";
    private Activity mActivity;
    private GoogleApiClient client;
    private LoginViewModel mLoginViewModel;
    private UserViewModel mUserViewModel;
    /**
     * Set by init, which the constructor calls, so the public methods can use this and
     * mCredentialRequest right after construction.
     */
    CredentialsClient mCredentialsClient;

    CredentialRequest mCredentialRequest;

    public SmartLockManager(Activity activity) {
        mActivity = activity;
        // The factory is shared, and its repo is switched between the two get calls, so each view
        // model is requested while its own repository is set.
        ViewModelFactory mViewModelFactory = ViewModelFactory.getInstance(mActivity);
        mViewModelFactory.setRepo(new LoginRepository());
        // These casts throw ClassCastException if the activity is not a BaseSplitActivity.
        mLoginViewModel = ViewModelProviders.of((BaseSplitActivity) mActivity, mViewModelFactory).get(LoginViewModel.class);
        mViewModelFactory.setRepo(new UserRepo());
        mUserViewModel = ViewModelProviders.of((BaseSplitActivity)mActivity,mViewModelFactory).get(UserViewModel.class);
        // initObservables uses both view models, so it must come after both are created.
        initObservables();
        init();
    }

    private void getProfile() {
        mUserViewModel.getUserProfile();
    }

    private void initObservables() {

        // The activity is the lifecycle owner for this observer. Only a valid callback with status
        // 0 updates the stored profile; other statuses are ignored.
        mUserViewModel.getUserProfileObservable().observe((BaseSplitActivity)mActivity,new Observer<DataCallback<UserProfileData>>() {
            @Override
            public void onChanged(DataCallback<UserProfileData> userProfileDataDataCallback) {
                if (AppUtils.isValidDataCallback(userProfileDataDataCallback) && userProfileDataDataCallback.getStatus() == 0) {
                    setUserProfile(userProfileDataDataCallback.getData());
                }
            }

        });
        // Status 0 means a successful login and 1 a failed one. Any other status, or a callback
        // that AppUtils.isValidDataCallback rejects, does nothing.
        mLoginViewModel.getLoginUserObservable().observe((BaseSplitActivity) mActivity, new Observer<DataCallback<User>>() {
            @Override
            public void onChanged(DataCallback<User> userData) {
                if (AppUtils.isValidDataCallback(userData)) {
                    if (userData.getStatus() == 0) {
                        final Map<String,String> dataMap = new HashMap<>();
                        dataMap.put("Event", "SignedInMethod");
                        dataMap.put("PageId", "");
                        dataMap.put("PageType", "Login");
                        final HashMap<String,Object> map = new HashMap<>();
                        GTMUtil.pushButtonTapEvent("Sign In", "Sign in with Google Smart Lock pwd - Success", GTMUtil.getScreenName());
                        map.put("Source", "GoogleSmartLockPwd");
                        dataMap.put("SignedInMethodValue", "SmartLock");
                        // LoginStatus is put into map only after map is passed to
                        // getCleverTapInstance() and before trackAppsFlyerEvent, so only the later
                        // call is made with that key present.
                        AJIOApplication.getCleverTapInstance().a("Login_complete", map);
                        map.put("LoginStatus", "Success");
                        AJIOApplication.trackAppsFlyerEvent("Login_complete", map);
                        DataGrinchUtil.pushCustomEvent(dataMap);
                        // The analytics events are sent first. setLoginSuccess then stores the
                        // user id and starts the profile and cart follow-ups.
                        setLoginSuccess(userData.getData());
                    } else if (userData.getStatus() == 1) {
                        // When the error type is InvalidGrantError, the message is shown. The
                        // stored credential is then deleted, using the same name and password that
                        // loginUser kept in the view model.
                        if (mActivity instanceof BaseSplitActivity && userData.getError().getErrorMessage()!=null &&
                                userData.getError().getErrorMessage().getType().equalsIgnoreCase("InvalidGrantError")) {
                            ((BaseSplitActivity) mActivity).showNotification(userData.getError().getErrorMessage().getMessage());
                            ((BaseSplitActivity) mActivity).getSmartLockManager().deleteCredential(mLoginViewModel.getUserName(), mLoginViewModel.getPassword());
                        }
                        // The Sign In_Error event is sent only when the server message is
                        // non-empty. The generic failure event below is sent in every status-1
                        // case.
                        if(userData.getError() != null && userData.getError().getErrorMessage() != null &&
                                userData.getError().getErrorMessage().getMessage() != null &&
                                !TextUtils.isEmpty(userData.getError().getErrorMessage().getMessage())) {
                            GTMUtil.pushButtonTapEvent("Sign In_Error", userData.getError().getErrorMessage().getMessage(), GTMUtil.getScreenName());
                        }
                        final HashMap<String,Object> map = new HashMap<>();
                        GTMUtil.pushButtonTapEvent("Sign In", "Sign in with Google Smart Lock pwd - Failure", GTMUtil.getScreenName());
                        map.put("Source", "GoogleSmartLockPwd");
                        map.put("LoginStatus", "Failure");
                        AJIOApplication.trackAppsFlyerEvent("Login_complete", map);
                    }
                }
            }
        });
    }

    public void init() {
        mCredentialsClient = Credentials.getClient(AJIOApplication.getContext());
        // Password credentials are allowed along with the two listed account types.
        // onCredentialRetrieved uses the account type to decide what to do.
        mCredentialRequest = new CredentialRequest.Builder()
                .setPasswordLoginSupported(true)
                .setAccountTypes("https://accounts.google.com", "https://twitter.com")
                .build();
        client = new GoogleApiClient.Builder(AJIOApplication.getContext()).addApi(AppIndex.API).build();
    }

    private void loginUser(String login, String password, String loginType, String loginVia, String scope) {
        // If login or password is null, nothing happens: no request is made and no name is stored.
        if (login != null && password != null) {

            QueryCustomer queryCustomer = new QueryCustomer();
            queryCustomer.setLogin(login);
            queryCustomer.setMobileNumberEnterered(false);
            queryCustomer.setEmail(login.toLowerCase());
            queryCustomer.setLoginvia(loginVia);
            queryCustomer.setPassword(password);
            // Name and password are stored in the view model before the request, so the failure
            // observer can delete exactly this credential.
            mLoginViewModel.setUserName(login);
            mLoginViewModel.setPassword(password);
            mLoginViewModel.loginUser(queryCustomer);

        }
    }

    public void retreiveUser() {

        // The request completes asynchronously. Success leads to a login attempt, while a failure
        // may open a picker or end silently.
        mCredentialsClient.request(mCredentialRequest).addOnCompleteListener(new OnCompleteListener<CredentialRequestResponse>() {
            @Override
            public void onComplete(Task<CredentialRequestResponse> task) {
                if (task.isSuccessful()) {
                    // SUCCESSFUL: credential was successfully retrieved
                    CredentialRequestResponse response = task.getResult();
                    onCredentialRetrieved(response.getCredential());
                } else {
                    Exception e = task.getException();
                    if (e instanceof ResolvableApiException) {
                        // This is most likely the case where the user has multiple saved
                        // credentials and needs to pick one. This requires showing UI to
                        // resolve the read request.
                        ResolvableApiException rae = (ResolvableApiException) e;
                        // Only RESOLUTION_REQUIRED starts the picker, with request code 2; other
                        // resolvable codes are dropped.
                        if (rae.getStatusCode() == CommonStatusCodes.RESOLUTION_REQUIRED) {
                            resolveResult(rae, 2);
                        }
                    } else if (e instanceof ApiException) {
                        // The user must create an account or sign in manually.
                        ApiException ae = (ApiException) e;
                        // Both branches only break, so SIGN_IN_REQUIRED and every other code leave
                        // the user to sign in manually.
                        switch (ae.getStatusCode()) {
                            case CommonStatusCodes.SIGN_IN_REQUIRED:
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
    }

    private void onCredentialRetrieved(Credential credential) {
        String accountType = credential.getAccountType();
        // A null account type marks a password credential, the only kind signed in with here. For
        // example, a credential with an id and password but no type goes to loginUser with
        // loginVia "smartlock".
        if (accountType == null && mLoginViewModel != null) {
            loginUser(credential.getId(), credential.getPassword(), "", "smartlock", "");
        } else {
            // A Google account type matches here but leads to no action.
            if (accountType.equals("https://accounts.google.com")) {
                // Google Sign-In accounts are not handled here.
            }
        }
    }

    public void deleteCredential(String email, String password) {
        Credential credential = new Credential.Builder(email)
                .setPassword(password)
                .build();

        // Deletion runs asynchronously, and the method returns before it ends. The listener takes
        // no action on the outcome.
        mCredentialsClient.delete(credential).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                task.isSuccessful();
            }
        });
    }

    public void disabelAutoSignIn() {
        // Acts on the client created in init, which has always run by the time a constructed
        // instance exists.
        mCredentialsClient.disableAutoSignIn();
    }

    /**
     * Resolve a {@link ResolvableApiException} by starting its resolution with
     * {@link ResolvableApiException#startResolutionForResult(Activity, int)}.
     *
     * @param rae         a {@link ResolvableApiException}
     * @param requestCode an integer request code to identify requests
     */
    private void resolveResult(ResolvableApiException rae, int requestCode) {
        new StringBuilder().append("Resolving: ").append(rae);
        try {
            // If the intent can't be sent, the catch does nothing, so no dialog appears and no
            // result comes back.
            rae.startResolutionForResult(mActivity, requestCode);
        } catch (IntentSender.SendIntentException e) {
        }
    }

    public void processRetrievedCredential(Credential credential, boolean ftue) {
        // The id and password must both be non-empty. For example, a credential with an id but an
        // empty password starts no login.
        if (!TextUtils.isEmpty(credential.getId()) && !TextUtils.isEmpty(credential.getPassword()) && mLoginViewModel != null) {
            loginUser(credential.getId(), credential.getPassword(), "", "smartlock", "");
        }
    }

    public void saveUserName(String email, String password) {
        Credential mCredential = new Credential.Builder(email)
                .setPassword(password)
                .build();
        // On success nothing more happens. A resolvable failure starts its resolution with request
        // code 1, distinct from the 2 used when reading, so the activity's result handler can tell
        // the two apart.
        mCredentialsClient.save(mCredential).addOnCompleteListener(
                new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        if (task.isSuccessful()) {
                            return;
                        } else {
                            Exception e = task.getException();
                            if (e instanceof ResolvableApiException) {
                                ResolvableApiException rae = (ResolvableApiException) e;
                                try {
                                    rae.startResolutionForResult(mActivity, 1);
                                } catch (IntentSender.SendIntentException exception) {
                                }
                            }
                        }
                    }
                });
    }

    private void setLoginSuccess(User data) {
        // The uid is stored under the key "user_name" before the follow-up calls start.
        AppSettings.setSharedPreferenceString(mActivity.getApplicationContext(), "user_name", data.getUid());
        onSuccess();
    }

    private void onSuccess() {
        // First the cached pincode is cleared. Next the profile request goes out, and its result
        // reaches the profile observer. Last, cart and wishlist counts are requested if the
        // activity is a BaseSplitActivity.
        AJIOApplication.clearCachedPincode();
        getProfile();
        if (mActivity instanceof BaseSplitActivity)
            ((BaseSplitActivity) mActivity).getCartWishListCount();
    }

    private void setUserProfile(UserProfileData userProfile) {
        // Passes the profile to LoginUtil, which is the last step of the sign-in path.
        LoginUtil.setUserProfile(userProfile);

    }
}
