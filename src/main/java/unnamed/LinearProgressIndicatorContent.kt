/*
 * Captures the arguments of a linear progress indicator call, with colours held as packed Long
 * values, and replays them into the indicator when invoked with a Composer.
 */
package unnamed

import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Re-runs the linear progress indicator when its recompose scope restarts.
class LinearProgressIndicatorContent(
    private val progress: Float,
    private val modifier: Modifier,
    private val color: Long,
    private val backgroundColor: Long,
    private val changed: Int,
    private val defaults: Int
) : (Composer, Int) -> Unit {

    /**
     * The force argument is ignored. The changed flags are rebuilt from the captured value with
     * its lowest bit set, then passed through ComposeFlags.updateChangedFlags; defaults are passed
     * unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        ProgressIndicatorKt.`LinearProgressIndicator_eaDK9VM`(
            progress,
            modifier,
            color,
            backgroundColor,
            composer,
            ComposeFlags.updateChangedFlags(changed or 1),
            defaults
        )
    }
}
