/*
 * Handles the account-check result for a mobile number on the social-login mobile number screen.
 * Invalid callbacks are ignored. Otherwise the loader stops, and a SUCCESS status stores the
 * response on the fragment. If that response reports success, a social-login account goes on to an
 * OTP request, while any other account gets an error on the phone field saying the number is
 * linked. A failed status or an unsuccessful response ends after the loader stops.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;
import com.vallelia.ajio.R;
import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.login.activity.LoginActivityFragmentListener;
import com.vallelia.ajio.login.fragment.LoginSocialMobileNumberFragmentRevamp;
import com.vallelia.ajio.services.data.user.AccountCheckResponse;
import com.vallelia.ajio.utility.AppUtils;
import com.vallelia.ajio.utility.UiUtils;

public final class LoginMobileNumberObserver implements Observer<DataCallback<AccountCheckResponse>> {
    public final LoginSocialMobileNumberFragmentRevamp fragment;

    public LoginMobileNumberObserver(LoginSocialMobileNumberFragmentRevamp fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(DataCallback<AccountCheckResponse> dataCallback) {
        // Returning here skips stopLoader as well, so the loader keeps showing for an invalid
        // callback.
        if (!AppUtils.Companion.getInstance().isValidDataCallback(dataCallback)) {
            return;
        }
        LoginActivityFragmentListener loginActivityFragmentListener = this.fragment.loginActivityListener;
        if (loginActivityFragmentListener != null) {
            loginActivityFragmentListener.stopLoader();
        }
        boolean isSuccessStatus = false;
        // A null callback or any status other than SUCCESS leaves the flag false, so nothing
        // happens after the loader stops.
        if (dataCallback != null && dataCallback.getStatus() == DataCallback.SUCCESS) {
            isSuccessStatus = true;
        }
        if (isSuccessStatus) {
            // Replaces any earlier response on the fragment; the checks below read it back from
            // the fragment field.
            this.fragment.response = dataCallback.getData();
            AccountCheckResponse response = this.fragment.response;
            if (response != null && response.isSuccess()) {
                AccountCheckResponse socialResponse = this.fragment.response;
                // Only a successful response reaches here, so this branch covers an account that
                // is not a social login.
                if (socialResponse == null || !socialResponse.isSocialLogin()) {
                    LoginSocialMobileNumberFragmentRevamp loginSocialMobileNumberFragmentRevamp = this.fragment;
                    String errorMsg = loginSocialMobileNumberFragmentRevamp.errorMsg;
                    // An error text already set on the fragment is kept; only a null or empty one
                    // is replaced by the linked-number string.
                    if (errorMsg == null || errorMsg.length() == 0) {
                        loginSocialMobileNumberFragmentRevamp.errorMsg = UiUtils.getString(R.string.mobile_number_linked);
                    }
                    TextInputLayout editPhoneLayout = loginSocialMobileNumberFragmentRevamp.mEditPhoneLayout;
                    if (editPhoneLayout != null) {
                        editPhoneLayout.setError(loginSocialMobileNumberFragmentRevamp.errorMsg);
                    }
                    // No OTP is requested for an account that is not a social login.
                    return;
                }
                // Social-login accounts go on to the OTP request through the fragment's static
                // access method.
                LoginSocialMobileNumberFragmentRevamp._access$requestLoginOTP(this.fragment);
            }
        }
    }
}
