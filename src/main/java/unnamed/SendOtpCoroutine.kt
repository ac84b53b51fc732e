/*
 * Sends an OTP to the given phone number through the view model's repository and suspends while a
 * LoginCallbackCollector in mode 3 collects the results.
 */
package unnamed

import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel

suspend fun sendOtp(
    viewModel: LoginViewModel,
    customer: QueryCustomer,
    phoneNumber: String
) {
    val flow = viewModel.repository.sendOtp(customer, phoneNumber)
    val callback = LoginCallbackCollector(viewModel, 3)
    flow.collect(callback)
}
