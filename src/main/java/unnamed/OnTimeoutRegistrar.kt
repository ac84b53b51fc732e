package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.`OnTimeout$register$$inlined$Runnable$1`
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to TimeoutClause.register: a non-positive timeout selects at once during registration;
// otherwise a timeout action is scheduled on the context's delay and disposed when the select completes.
object OnTimeoutRegistrar : FunctionReferenceImpl(
    3,
    TimeoutClause::class.java,
    "register",
    "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0
), Function3<Any, Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val instance = p2 as SelectInstance<Unit>
        val timeout = (p1 as TimeoutClause).timeout
        // A zero or negative timeout selects this clause at once, with nothing scheduled.
        if (timeout <= 0L) {
            instance.selectInRegistrationPhase(Unit)
        } else {
            val obj = `OnTimeout$register$$inlined$Runnable$1`(instance, p1)
            instance as SelectImplementation<*>
            // Requires the instance to be a SelectImplementation; its context supplies the delay
            // used to schedule the timeout.
            val invokeOnTimeout = instance.context.delay.invokeOnTimeout(timeout, obj, instance.context)
            // Disposing on completion cancels the pending timeout once any clause wins, so it
            // cannot fire late.
            instance.disposeOnCompletion(invokeOnTimeout)
        }
    }
}
