/*
 * Starts an anonymous login for the stored id. Its result flow is collected by a
 * LoginCallbackCollector built with the view model and 2.
 */
package unnamed

import com.vallelia.ajio.viewmodel.LoginViewModel

class LoginAnonymousCollector(
    private val viewModel: LoginViewModel,
    private val anonymousId: String
) {
    suspend fun collectAnonymousLogin() {
        viewModel.repository.loginAnonymousUser(anonymousId).collect(LoginCallbackCollector(viewModel, 2))
    }
}
