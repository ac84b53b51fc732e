/*
 * Suspends until the repository's register-and-login flow completes, and every emission goes to a
 * LoginCallbackCollector with code 6 bound to the view model.
 */
package unnamed

import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel

class RegisterAndLoginTask(
    private val viewModel: LoginViewModel,
    private val customer: QueryCustomer,
    private val loginId: String
) {
    suspend fun registerAndLogin() {
        viewModel.repository.registerAndLogin(customer, loginId).collect(LoginCallbackCollector(viewModel, 6))
    }
}
