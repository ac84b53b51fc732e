/*
 * Runs a platform magnifier for as long as the calling coroutine lives. It creates the magnifier
 * and reports its initial size, and it refreshes the content on each `$onPremoveHook` emission. It
 * then collects a snapshot flow that shows, moves or dismisses the magnifier whenever the states
 * it reads change. The finally block hides the magnifier once collection stops.
 */
package unnamed

import android.view.View
import androidx.compose.foundation.MagnifierStyle
import androidx.compose.foundation.PlatformMagnifierFactory
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.toSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

public class MagnifierFollowContinuation(
    public val `$magnifierFactory`: PlatformMagnifierFactory,
    public val `$style`: MagnifierStyle,
    public val `$platformMagnifierView`: View,
    public val `$density`: Density,
    public val `$zoom`: Float,
    public val `$onPremoveHook`: MutableSharedFlow<Unit>,
    public val `$magnifierUpdate`: State<Function1<DpSize, Unit>?>,
    public val `$magnifierMovement`: State<Function0<Offset>>,
    public val `$sourceCenterInRoot`: State<Function0<Offset>>,
    public val `$magnifierCenter`: State<Function0<Offset>>,
    public val `$anchorIsSpecified$delegate`: MutableState<Boolean>,
    public val `$anchorIsSpecified`: State<Boolean>
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val platformMagnifier =
        `$magnifierFactory`.create(`$style`, `$platformMagnifierView`, `$density`, `$zoom`)
    // previousSize holds the last size reported to `$magnifierUpdate`, so the callback fires again
    // only when the size really changes.
    var previousSize = platformMagnifier.size
    `$magnifierUpdate`.value?.invoke(with(`$density`) { previousSize.toSize().toDpSize() })
    // The content refresh runs as a separate job in scope, alongside the suspending collect below.
    `$onPremoveHook`
        .onEach {
          platformMagnifier.updateContent()
        }
        .launchIn(scope)
    try {
      snapshotFlow {
        // Read density to recalculate if it changes.
        `$density`
        // The result is discarded; the read only makes the flow re-run when the movement state
        // changes.
        `$magnifierMovement`.value.invoke()
        val sourceCenter = `$sourceCenterInRoot`.value.invoke()
        // The anchor flag is written from the source center and then read back through
        // `$anchorIsSpecified`; an unspecified center dismisses the magnifier.
        `$anchorIsSpecified$delegate`.value = sourceCenter.isSpecified
        if (!`$anchorIsSpecified`.value) {
          platformMagnifier.dismiss()
        } else {
          platformMagnifier.show(sourceCenter, `$magnifierCenter`.value.invoke())
          val currentMagnifierSize = platformMagnifier.size
          if (currentMagnifierSize != previousSize) {
            `$magnifierUpdate`.value?.invoke(
                with(`$density`) { currentMagnifierSize.toSize().toDpSize() })
            previousSize = currentMagnifierSize
          }
        }
      }.collect()
    } finally {
      // collect only ends by cancellation or failure, and this still hides the magnifier in either
      // case.
      platformMagnifier.dismiss()
    }
  }
}
