/*
 * Replays one stored LoadGif or VerticalGrid call with the composer it is given. Each public
 * constructor fixes bindingIndex for its target, and invoke casts lambdaParameter back to the type
 * that constructor took.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import coil.compose.AsyncImagePainter
import com.vallelia.ajio.fleek.ui.common.UiUtilitiesKt

class ComposeWrappedContentLambda private constructor(
    private val bindingIndex: Int,
    private val lambdaParameter: Any?,
    private val parameterValue: Int,
    private val originalComposerParameter: Modifier,
    private val changedParameter: Int,
    private val defaultParameter: Int
) : Function2<Composer, Int, Unit> {

    // Restarts VerticalGrid
    constructor(
        parameterValue: Int,
        changedParameter: Int,
        defaultParameter: Int,
        modifier: Modifier,
        content: Function2<*, *, *>
    ) : this(1, content, parameterValue, modifier, changedParameter, defaultParameter)

    // Restarts LoadGif
    constructor(
        painter: AsyncImagePainter,
        modifier: Modifier,
        parameterValue: Int,
        changedParameter: Int,
        defaultParameter: Int
    ) : this(0, painter, parameterValue, modifier, changedParameter, defaultParameter)

    override fun invoke(composer: Composer, changed: Int) {
        // Index 0 replays LoadGif with the painter; any other index replays VerticalGrid with the
        // stored content lambda.
        when (bindingIndex) {
            0 -> {
                // The changed argument of invoke is ignored: the stored changedParameter, with bit
                // 0 set, goes through updateChangedFlags, so a stored 0 arrives as 1.
                UiUtilitiesKt.LoadGif(
                    lambdaParameter as AsyncImagePainter,
                    originalComposerParameter,
                    this.parameterValue,
                    composer,
                    ComposeFlags.updateChangedFlags(this.changedParameter or 1),
                    this.defaultParameter
                )
            }
            else -> {
                // The unchecked cast holds because only the VerticalGrid constructor sets a
                // nonzero index, and it stores its content lambda here.
                UiUtilitiesKt.VerticalGrid(
                    originalComposerParameter,
                    this.parameterValue,
                    lambdaParameter as Function2<Composer, Int, Unit>,
                    composer,
                    ComposeFlags.updateChangedFlags(this.changedParameter or 1),
                    this.defaultParameter
                )
            }
        }
    }
}
