/*
 * Logs a user in with credentials held in the platform credential store, and saves new credentials
 * there. The constructor gets the login and user view models from the hosting activity and
 * registers observers on their login and profile streams. It then calls init, which builds the
 * credentials client and request. The outcomes of save and request calls go to listener objects,
 * and processRetrievedCredential turns a non-empty id and password into a login request. The
 * activity must be a BaseSplitActivity, because it is cast to one for every view model and
 * observer.
 */
package com.vallelia.ajio.login;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.vallelia.ajio.AJIOApplication;
import com.vallelia.ajio.data.repo.UserRepo;
import com.vallelia.ajio.services.query.QueryCustomer;
import com.vallelia.ajio.utility.preferences.AppPreferences;
import com.vallelia.ajio.view.BaseSplitActivity;
import com.vallelia.ajio.viewmodel.LoginViewModel;
import com.vallelia.ajio.viewmodel.UserViewModel;
import com.vallelia.ajio.viewmodel.ViewModelFactory;

import unnamed.FilterObserver;
import unnamed.SmartLockCredentialRequestListener;
import unnamed.SmartLockLoginObserver;
import unnamed.SmartLockTaskListener;

public class SmartLockManager {

    /**
     * Set only in init, which the constructor calls last. Before that it is null, so save, disable
     * and retrieve all depend on init having run.
     */
    public CredentialsClient credentialsClient;
    public CredentialRequest credentialRequest;
    public final Activity activity;
    public final String tag = "SmartLockManagerAjio";
    public final LoginViewModel loginViewModel;
    public final UserViewModel userViewModel;

    public final AppPreferences appPreferences;

    public SmartLockManager(Activity activity) {
        this.activity = activity;
        ViewModelFactory instance = ViewModelFactory.getVMInstance();
        loginViewModel = new ViewModelProvider((BaseSplitActivity) activity).get(LoginViewModel.class);
        appPreferences = new AppPreferences(activity.getApplication());
        UserRepo userRepo = new UserRepo(activity.getApplication());
        // The repo is set on the shared factory before the next line passes that factory to
        // ViewModelProvider.
        instance.setRepo(userRepo, activity.getApplication());
        userViewModel = new ViewModelProvider((BaseSplitActivity) activity, instance).get(UserViewModel.class);
        userViewModel.getUserProfileObservable().observe((BaseSplitActivity) activity, new FilterObserver(this, 5));
        loginViewModel.getLoginUserObservable().observe((BaseSplitActivity) activity, new SmartLockLoginObserver(this));
        init();
    }

    public final void loginWithSavedCredentials(String userName, String password) {
        if (userName != null && password != null) {
            QueryCustomer queryCustomer = new QueryCustomer();
            queryCustomer.setLogin(userName);
            queryCustomer.setMobileNumberEnterered(false);
            queryCustomer.setEmail(userName.toLowerCase());
            queryCustomer.setLoginvia("smartlock");
            queryCustomer.setPassword(password);
            queryCustomer.setAdId(appPreferences.getAdId());
            loginViewModel.setUserName(userName);
            loginViewModel.setPassword(password);
            loginViewModel.loginUser(queryCustomer, "landing screen");
        }
    }

    public void init() {
        credentialsClient = Credentials.getClient(AJIOApplication.getContext());
        String googleAccountType = "https://accounts.google.com";
        String twitterAccountType = "https://twitter.com";
        credentialRequest = new CredentialRequest.Builder()
                        .setPasswordLoginSupported(true)
                        .setAccountTypes(googleAccountType,twitterAccountType)
                        .build();
    }

    public void processRetrievedCredential(Credential credential, boolean retrieved) {
        // The credential is used only when both its id and its password are non-empty. Otherwise
        // it is ignored.
        if (!TextUtils.isEmpty(credential.getId()) && !TextUtils.isEmpty(credential.getPassword()) && loginViewModel != null) {
            loginWithSavedCredentials(credential.getId(), credential.getPassword());
        }
    }

    public void saveUserName(String userName, String encrypt) {
        Credential userCredential = new Credential.Builder(userName)
                .setPassword(encrypt).build();
        // The password argument is stored exactly as given, and the outcome of the save goes to
        // SmartLockTaskListener.
        credentialsClient.save(userCredential).addOnCompleteListener(new SmartLockTaskListener(this, 0));
    }

    public void disabelAutoSignIn() {
        credentialsClient.disableAutoSignIn();
    }

    public void retreiveUser() {
        // Uses the request built in init, and the outcome goes to
        // SmartLockCredentialRequestListener.
        credentialsClient.request(credentialRequest).addOnCompleteListener(new SmartLockCredentialRequestListener(this));
    }

}
