/*
 * Function reference to observeReporter, bound to a ReporterHolder. It runs a block under snapshot
 * read tracking and tears the observer down when a flag shared with that block is set.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref

class ObserveReporterReference(receiver: Any) :
    FunctionReferenceImpl(
        1, receiver, ReporterHolder::class.java, "observeReporter",
        "observeReporter(Lkotlin/jvm/functions/Function0;)V", 0
    ),
    Function1<() -> Unit, Unit> {

    override fun invoke(p1: () -> Unit) {
        val holder = receiver as ReporterHolder
        // The flag starts false and is shared with onChanged, which observeReads runs before
        // returning, so the check below sees whatever that run left.
        val invalidated = Ref.BooleanRef()
        val onChanged = BooleanRefSetter(invalidated, p1)
        with(holder) {
            snapshotStateObserver.observeReads(p1, onScopeChanged, onChanged)
            if (invalidated.element) {
                snapshotStateObserver.clear(reporterScope)
                if (!fullyDrawnReporter.isFullyDrawnReported) {
                    fullyDrawnReporter.removeReporter()
                }
                snapshotStateObserver.clear()
                snapshotStateObserver.stop()
            }
        }
    }
}
