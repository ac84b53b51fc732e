/*
 * Maps a numeric action id to view-model calls for the order details screen, so one class serves
 * every button and popup callback. Most ids toggle UI flags, some also log analytics, and the last
 * two return user data or a new UserRepo.
 */
package unnamed

import com.vallelia.ajio.data.repo.UserRepo
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel

/**
 * Actions of the order details screen, selected by [actionId].
 * Ids 0..21 are click handlers; 22 and above produce values.
 */
class NewOrderDetailsClickHandler(
    val viewModel: NewOrderDetailsViewModel,
    val actionId: Int
) : () -> Any? {

    /**
     * The id is fixed at construction, so an instance performs the same action every time it is
     * invoked.
     */
    override fun invoke(): Any? {
        when (actionId) {
            // Chat starts and is logged only when the chat-enabled state is true; otherwise the
            // click does nothing.
            0 -> {
                if (viewModel.isChatEnabledState().value) {
                    viewModel.initiateChat()
                    viewModel.onChatClickedAnalytics(viewModel.cartOrderMutableState.value)
                }
            }
            1 -> {
                viewModel.findInvoiceClick = true
            }
            // Ids 2 through 5 all make the same call, cancelProduct(false).
            2 -> viewModel.cancelProduct(false)
            3 -> viewModel.cancelProduct(false)
            4 -> viewModel.cancelProduct(false)
            5 -> viewModel.cancelProduct(false)
            6 -> {
                viewModel.findInvoiceClick = false
            }
            7 -> viewModel.setAlreadyReceivedLinkClick(false)
            8 -> viewModel.setAlreadyReceivedLinkClick(false)
            // Shows the return policy, then clears the already-received link flag.
            9 -> {
                viewModel.returnPolicyClickedState(true)
                viewModel.setAlreadyReceivedLinkClick(false)
            }
            10 -> {
                viewModel.setShouldShowHowToFindPacketNoMutableState(true)
                viewModel.logHowToFindPackageIdCodeAnalytics()
            }
            11 -> viewModel.shouldShowViewBreakup(false)
            12 -> viewModel.shouldShowViewBreakup(false)
            13 -> viewModel.shouldShowDownloadInvoicePopup(false)
            // Ids 14, 15 and 16 each hide the package-id help and log what closed it: the close
            // control, the confirm button or a tap outside.
            14 -> {
                viewModel.setShouldShowHowToFindPacketNoMutableState(false)
                viewModel.logHowToFindPackageIdCodeCloseActionAnalytics("Close")
            }
            15 -> {
                viewModel.setShouldShowHowToFindPacketNoMutableState(false)
                viewModel.logHowToFindPackageIdCodeCloseActionAnalytics("Okay, Got it")
            }
            16 -> {
                viewModel.setShouldShowHowToFindPacketNoMutableState(false)
                viewModel.logHowToFindPackageIdCodeCloseActionAnalytics("outside tap")
            }
            // Opens the invoice popup first, then logs the download.
            17 -> {
                viewModel.shouldShowDownloadInvoicePopup(true)
                viewModel.downloadInvoiceAnalytics()
            }
            18 -> viewModel.showEditRatingView(true)
            19 -> viewModel.viewReturnLinkClicked(false)
            20 -> viewModel.viewReturnLinkClicked(false)
            21 -> viewModel.trackButtonClicked(true)
            // Any id outside 0 to 22, including a negative one, reaches else and returns a new
            // UserRepo built from the view model's application.
            22 -> return viewModel.userRepo.getUserInformation()
            else -> return UserRepo(viewModel.application)
        }
        // Ids 0 to 21 only cause side effects, so each of them returns Unit.
        return Unit
    }
}
