/*
 * Requests an OTP through the view model's repository and maps each emitted state, or a thrown
 * error, onto the view model's loading, message and error-flag fields.
 */
package unnamed

import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.R
import com.vallelia.ajio.payment.viewmodel.VerifyOtpBottomSheetViewModel
import com.vallelia.ajio.services.data.Payment.Tenant
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

suspend fun sendOtp(viewModel: VerifyOtpBottomSheetViewModel, phone: String, tenant: Tenant) {
    viewModel.paymentApiRepo.requestOTP(phone, tenant)
        .catch { err ->
            viewModel.hideLoadingScreen()
            viewModel.setResponseMessage(
                err.message
                    ?: viewModel.appConfigService.primaryApiErrorMessage,
            )
            // After an upstream exception this handler runs once and the flow then completes, so
            // no later states are collected.
            viewModel.setErrorOccurred(1)
        }
        .collect { state ->
            viewModel.hideLoadingScreen()
            // Status 3 clears the error flag without setting a message. Statuses other than 1, 3,
            // 4 and 5 only hide the loading screen.
            when (state.status) {
                1 -> {
                    viewModel.setResponseMessage(state.msg ?: "")
                    viewModel.setErrorOccurred(1)
                }
                3 -> viewModel.setErrorOccurred(0)
                4 -> {
                    // A null or empty message falls back to the timeout string. Status 5 falls
                    // back only on null, so an empty message stays empty there.
                    viewModel.setResponseMessage(
                        if ((state.msg ?: "").isNotEmpty()) state.msg else AJIOApplication.context.getString(R.string.request_timeout_message),
                    )
                    viewModel.setErrorOccurred(1)
                }
                5 -> {
                    viewModel.setResponseMessage(state.msg ?: AJIOApplication.context.getString(R.string.no_internet_message))
                    viewModel.setErrorOccurred(1)
                }
            }
        }
}
