/*
 * Collects every interaction emitted by the source into a snapshot list through
 * InteractionListCollector. The call suspends until the flow completes or the coroutine is
 * cancelled.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList

class InteractionCollectLambda2(
  private val interactionSource: InteractionSource,
  private val interactions: SnapshotStateList<Interaction>
) {
  suspend operator fun invoke() {
    interactionSource.interactions.collect(InteractionListCollector(interactions))
  }
}
