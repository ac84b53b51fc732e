/*
 * Adjusts owner's count for each state seen: kind 0 adds one, and any other kind subtracts one.
 */
package unnamed

import androidx.compose.runtime.State

class StateCounterLambda(
    val owner: StateCounter,
    val kind: Int
) : Function1<State<*>, Unit> {
    override fun invoke(state: State<*>) {
        when (kind) {
            0 -> owner.count = owner.count + 1
            else -> owner.count = owner.count - 1
        }
    }
}
