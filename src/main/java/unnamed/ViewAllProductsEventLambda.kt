/*
 * A suspend lambda that pushes a brand page analytics event for a view-all-products click. It
 * passes along the captured bundle and the previous screen name and type. Each invoke creates a
 * fresh copy through create, bound to the caller's continuation, and runs the body at once. The
 * body never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Bundle
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.fleek.ui.composable.home.brand_page.FleekBrandPageGAEventsUtil
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class ViewAllProductsEventLambda(
    val eventsUtil: FleekBrandPageGAEventsUtil,
    val eventBundle: Bundle,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {

    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        // The scope argument is passed to create, which ignores it and copies only the util and
        // the bundle.
        return (create(coroutineScope, continuation as Continuation<*>) as ViewAllProductsEventLambda)
            .invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // The copy holds the same bundle object, so any change made to that bundle before the run
        // shows up in the event.
        return ViewAllProductsEventLambda(eventsUtil, eventBundle, continuation as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure()
        // The event goes through the util's newCustomEventsRevamp object. Apart from the bundle
        // and the two previous-screen values, every argument is a fixed string, and one of them is
        // empty.
        val newCustomEventsRevamp = eventsUtil.newCustomEventsRevamp
        // The previous screen and its type are read through the analytics manager's companion when
        // the event is sent, not when the lambda is built.
        val companion = AnalyticsManager.Companion
        newCustomEventsRevamp.newPushCustomEvent(
            "fleek brand interactions",
            "view all products clicked",
            "",
            "fleek_brand_interactions",
            "brand screen",
            "brand screen",
            CommonCalls.previousScreen(companion),
            eventBundle,
            CommonCalls.previousScreenType(companion)
        )
        return Unit
    }
}
