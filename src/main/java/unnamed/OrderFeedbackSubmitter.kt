/*
 * Submits order feedback through the view model's repository with the user's id and token, routing
 * flow errors to OrderDetailErrorHandler and each result to OrderDetailResultCollector, both given
 * the view model and the value 10.
 */
package unnamed

import com.vallelia.ajio.myaccount.order.viewmodel.OrderDetailViewModel
import com.vallelia.ajio.services.query.QueryFeedback
import com.vallelia.ajio.utility.ServiceUtil
import kotlinx.coroutines.flow.catch

suspend fun orderFeedbackSubmitter(viewModel: OrderDetailViewModel, feedback: QueryFeedback?) {
    viewModel.postOrderRepo.submitFeedback(
        feedback,
        viewModel.userInformation.userId,
        ServiceUtil.getToken(viewModel.userInformation)
    )
        .catch(
            OrderDetailErrorHandler(
                viewModel,
                null,
                10
            )
        )
        .collect(OrderDetailResultCollector(viewModel, 10))
}
