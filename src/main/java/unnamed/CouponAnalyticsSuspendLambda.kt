/*
 * When run as a coroutine block, records one analytics interaction on the coupon bonanza view
 * model, passing the coupons list screen name and the "How does it work" label. There is no
 * suspension point, so invokeSuspend completes in a single call and needs no label. invoke only
 * creates a fresh instance bound to the same view model and runs it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package unnamed

import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class CouponAnalyticsSuspendLambda(
    @JvmField val viewModel: CouponBonanzaViewModel,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, p2 as Continuation<*>) as CouponAnalyticsSuspendLambda)
            .invokeSuspend(Result.success<Any?>(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        viewModel.addAnalyticsInteractiveLabels("coupon bonanza - coupons list screen", "How does it work")
        return Unit
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CouponAnalyticsSuspendLambda(viewModel, completion as Continuation<Any?>)
    }
}
