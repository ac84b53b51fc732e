/*
 * Runs a price calculation as a coroutine body. It asks the view model's payment repository for a
 * price flow, sends upstream errors to PriceCalculationErrorHandler and collects the values with
 * PriceCalculationCollector; both are bound to the view model and request type. invoke builds a
 * fresh copy through create and starts it with a successful Unit result, and invokeSuspend then
 * branches on label.
 */
package unnamed

import com.vallelia.ajio.payment.utils.CalculatePriceRequestType
import com.vallelia.ajio.payment.viewmodel.PaymentViewModel
import com.vallelia.ajio.services.data.Payment.PaymentInstruments
import com.vallelia.ajio.services.data.Payment.PriceRequest
import com.vallelia.ajio.services.data.Payment.TenantResponse
import java.util.HashSet
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

class CalculatePriceAction(
    val viewModel: PaymentViewModel,
    val instruments: PaymentInstruments,
    val tenantResponse: TenantResponse?,
    val set: HashSet<String?>?,
    val priceRequest: PriceRequest?,
    val requestType: CalculatePriceRequestType?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Step counter: 0 means the flow has not been collected yet and 1 means collection was
     * started. Any other value makes invokeSuspend throw.
     */
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val calculatePrice = viewModel.paymentApiRepo.calculatePrice(
                    instruments, tenantResponse, set, priceRequest
                )
                val catch = calculatePrice.catch(
                    PriceCalculationErrorHandler(
                        viewModel, requestType, null, 0
                    )
                )
                val collector = PriceCalculationCollector(viewModel, requestType, 0)
                // Set before collect so that, if collect suspends, the resume lands in branch 1,
                // which only rethrows a failure and then returns Unit.
                label = 1
                if (catch.collect(collector, this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        return CalculatePriceAction(
            viewModel,
            instruments,
            tenantResponse,
            set,
            priceRequest,
            requestType,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CalculatePriceAction).invokeSuspend(Result.success(Unit))
    }
}
