/*
 * Serves as one lifecycle observer for three jobs, picked by adapterId. With id 0, it removes a
 * menu provider when the lifecycle is destroyed. With id 1, it drives a LifecycleController. Any
 * other id keeps a back stack entry in a list while its lifecycle is started. arg1 and arg2 are
 * cast to the types that id expects, so a mismatched pair throws ClassCastException on the first
 * event.
 */
package unnamed

import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleController
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.Job

class LifecycleObserverAdapter(
    val arg1: Any,
    val arg2: Any,
    val adapterId: Int
) : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) =
        when (adapterId) {
            0 -> run {
                arg1 as MenuHostHelper
                arg2 as MenuProvider
                if (event == Lifecycle.Event.ON_DESTROY) {
                    arg1.removeMenuProvider(arg2)
                }
                Unit
            }
            1 -> run {
                arg1 as LifecycleController
                arg2 as Job
                // This checks the owner's current state, not the event, so any event seen once the
                // owner is destroyed cancels the job and finishes the controller.
                if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    arg2.cancel()
                    arg1.finish()
                } else {
                    val startingState = owner.lifecycle.currentState
                    // If minState is STARTED and the owner is only CREATED, dispatch pauses. It
                    // resumes once the owner reaches STARTED or above.
                    if (startingState < arg1.minState) {
                        arg1.dispatchQueue.pause()
                    } else {
                        arg1.dispatchQueue.resume()
                    }
                }
            }
            else -> run {
                arg1 as MutableList<NavBackStackEntry>
                arg2 as NavBackStackEntry
                if (event == Lifecycle.Event.ON_START) {
                    // The check keeps a repeated ON_START from adding the same entry twice.
                    if (!arg1.contains(arg2)) {
                        arg1.add(arg2)
                    }
                }
                if (event == Lifecycle.Event.ON_STOP) {
                    arg1.remove(arg2)
                }
            }
        }
}
