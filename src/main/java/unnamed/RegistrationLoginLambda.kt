/*
 * Coroutine block that runs the repository's combined registration and login for the customer and
 * login id, collecting results into a LoginCallbackCollector built with the view model and the
 * value 5.
 */
package unnamed

import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel
import kotlinx.coroutines.CoroutineScope

class RegistrationLoginLambda(
    private val viewModel: LoginViewModel,
    private val customer: QueryCustomer,
    private val loginId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.newRegistrationAndLogin(customer, loginId).collect(LoginCallbackCollector(viewModel, 5))
    }
}
