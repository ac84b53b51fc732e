/*
 * Collects the StateFlow into a StateCollector that feeds sink; collecting a StateFlow never
 * completes normally.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

class StateFlowCollector2(val flow: StateFlow<*>, val sink: MutableMotionDurationScale) {
    suspend fun collectFlow(): Nothing {
        flow.collect(StateCollector(sink, 3))
    }
}
