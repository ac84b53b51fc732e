/*
 * Wraps the backdrop's front-layer content in a Box with bottom padding, then draws a Scrim over
 * that content. The scrim's colour comes from scrimColor. Its dismiss action is an ActionLambda2
 * built from revealed, the backdrop state and the coroutine scope.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.BackdropScaffoldState
import androidx.compose.material.BackdropValue
import androidx.compose.material.Scrim
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

class BackdropContentLambda(
    val padding: Dp,
    val content: @Composable Function0<Unit>,
    val contentFlags: Int,
    val scrimColor: Color,
    val backdropState: BackdropScaffoldState,
    val changedFlags: Int,
    val revealed: Boolean,
    val scope: CoroutineScope
) : @Composable Function0<Unit> {

    @Composable
    override fun invoke() {
        Box(
            Modifier.padding(bottom = padding)
        ) {
            content.invoke()
            // The scrim is emitted after content, so it sits on top of it. It is visible whenever
            // the state's targetValue is Revealed, which means it shows as soon as a reveal
            // starts, not only when the reveal finishes.
            Scrim(
                scrimColor,
                ActionLambda2(
                    revealed,
                    backdropState,
                    scope,
                    1
                ),
                backdropState.targetValue == BackdropValue.Revealed
            )
        }
    }
}
