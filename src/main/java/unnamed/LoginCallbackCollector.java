/*
 * Collects login-related results from a flow and stores each one in a view model state chosen by
 * the variant fixed at construction. emit casts each value to DataCallback and hands it to
 * handleCallback. handleCallback sets the state and returns Unit, so the suspend call completes
 * without suspending.
 */
package unnamed;

import com.vallelia.ajio.data.repo.DataCallback;
import com.vallelia.ajio.viewmodel.LoginViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class LoginCallbackCollector implements FlowCollector {
    public final int variant;
    public final LoginViewModel loginViewModel;

    public LoginCallbackCollector(LoginViewModel loginViewModel, int i) {
        this.variant = i;
        this.loginViewModel = loginViewModel;
    }

    // Publishes the result to the view model state that belongs to this collector's variant.
    public final Object handleCallback(DataCallback dataCallback, Continuation continuation) {
        int i = this.variant;
        LoginViewModel loginViewModel = this.loginViewModel;
        switch (i) {
            case 0:
                loginViewModel.loginResult.setValue(dataCallback);
                return Unit.INSTANCE;
            case 1:
                // Variant 1 sets two states: first the whole callback, then its data as the user's
                // access token.
                loginViewModel.accessTokenResult.setValue(dataCallback);
                loginViewModel.userAccessToken.setValue(dataCallback.getData());
                return Unit.INSTANCE;
            case 2:
                loginViewModel.userCheckResult.setValue(dataCallback);
                return Unit.INSTANCE;
            case 3:
                loginViewModel.registrationResult.setValue(dataCallback);
                return Unit.INSTANCE;
            case 4:
                loginViewModel.logoutResult.setValue(dataCallback);
                return Unit.INSTANCE;
            case 5:
                loginViewModel.otpSendResult.setValue(dataCallback);
                return Unit.INSTANCE;
            // Variants 5 and 6 both write to the OTP send state.
            case 6:
                loginViewModel.otpSendResult.setValue(dataCallback);
                return Unit.INSTANCE;
            case 7:
                loginViewModel.passwordResetResult.setValue(dataCallback);
                return Unit.INSTANCE;
            case 8:
                loginViewModel.profileResult.setValue(dataCallback);
                return Unit.INSTANCE;
            case 9:
                loginViewModel.otpValidationResult.setValue(dataCallback);
                return Unit.INSTANCE;
            // Variant 10, and any value outside 0 to 9, ends up in the social login state.
            default:
                loginViewModel.socialLoginResult.setValue(dataCallback);
                return Unit.INSTANCE;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // A value that is not a DataCallback fails the cast with ClassCastException.
        return handleCallback((DataCallback) obj, continuation);
    }
}
