package unnamed

import com.vallelia.ajio.services.query.QueryCustomer
import com.vallelia.ajio.viewmodel.LoginViewModel

/** Logs the customer in and forwards every login result to [LoginCallbackCollector]. */
internal class LoginUserLambda(private val viewModel: LoginViewModel, private val customer: QueryCustomer, private val loginId: String) {

	@Suppress("STATEMENT_NEVER_USED_WARNING")
	suspend operator fun invoke() {
		// Suspends until the login flow completes, passing every emitted result to one collector.
		viewModel.repository.loginUser(customer, loginId).collect(LoginCallbackCollector(viewModel, 4))
	}
}
