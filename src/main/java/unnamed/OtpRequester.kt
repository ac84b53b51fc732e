/*
 * Requests an OTP through the view model's login repository and collects the returned flow with a
 * LoginCallback bound to the view model, suspending until collection ends.
 */
package unnamed

import com.vallelia.ajio.data.repo.LoginRepository
import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel

suspend fun OtpRequester(viewModel: LoginViewModel, customer: QueryCustomer?, language: String?, cancellationRetry: Boolean) {
    val repository: LoginRepository = viewModel.loginRepository
    val item = repository.otpRequest(customer, language, cancellationRetry)
    val loginCallback: LoginCallback = LoginCallback(viewModel, 8)
    item.collect(loginCallback)
}
