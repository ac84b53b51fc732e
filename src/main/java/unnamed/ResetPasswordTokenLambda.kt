/*
 * Runs the reset-password-with-token request and sends each emitted result to a
 * LoginCallbackCollector built with the view model and 10.
 */
package unnamed

import com.vallelia.ajio.services.data.Login.QueryResetPassword
import com.vallelia.ajio.viewmodel.LoginViewModel

class ResetPasswordTokenLambda(
    val viewModel: LoginViewModel,
    val requestData: QueryResetPassword
) {
    suspend fun resetPasswordToken() {
        viewModel.apiRepository.resetPasswordWithToken(requestData).collect(LoginCallbackCollector(viewModel, 10))
    }
}
