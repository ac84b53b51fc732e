package unnamed

import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.pdprefresh.models.NewPDPViewModel

import kotlinx.coroutines.flow.FlowCollector

/** Error handler for the add to cart flow. */
fun AddToCartErrorReporter(viewModel: NewPDPViewModel) : suspend FlowCollector<*>.(Throwable) -> Unit {
    // The cause is stored on addToCartError and not rethrown, so the screen observes the error
    // instead of the flow failing.
    return { cause: Throwable ->
            viewModel.addToCartError.value = ApiErrorRepo.handleApiException(
                cause,
                "AddtoCart", true, "pdp screen"
            )

    }
}

/** Error handler for the new cart id flow. */
fun NewCartIdErrorReporter(viewModel: NewPDPViewModel) : suspend FlowCollector<*>.(Throwable) -> Unit {
    return { cause: Throwable ->
            viewModel.newCartIdError.value = ApiErrorRepo.handleApiException(
                cause,
                "NewCartId", true, "pdp screen"
            )

    }
}

/** Error handler for the new GUID flow. */
fun NewGuiIdErrorReporter(viewModel: NewPDPViewModel) : suspend FlowCollector<*>.(Throwable) -> Unit {
    return { cause: Throwable ->
            viewModel.newGuiIdError.value = ApiErrorRepo.handleApiException(
                cause,
                "NewGUIId", true, "pdp screen"
            )

    }
}

/** Error handler for the product details flow. */
fun PdpErrorReporter(viewModel: NewPDPViewModel) : suspend FlowCollector<*>.(Throwable) -> Unit {
    // Unlike the other reporters, this one passes no screen name.
    return { cause: Throwable ->
            viewModel.productDetailsError.value = ApiErrorRepo.handleApiException(
                cause,
                "ProductDetails", true
            )

    }
}
