/*
 * Requests an OTP for the phone through the view model's login repository and collects each result
 * with LoginCallbackCollector.
 */
package unnamed

import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel

suspend fun otpRequestJob(viewModel: LoginViewModel, customer: QueryCustomer, phone: String) {
    viewModel.loginRepository.otpRequest(customer, phone, false).collect(LoginCallbackCollector(viewModel, 7))
}
