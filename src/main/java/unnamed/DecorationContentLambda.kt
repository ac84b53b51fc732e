/*
 * Wraps a composable content lambda so that, when Content() runs, the content receives a content
 * colour and/or content alpha through composition locals. The two public constructors differ only
 * in parameter order and pick the private type: 1 provides LocalContentColor and then delegates to
 * a type-0 instance, while 0 provides only LocalContentAlpha.
 */
package unnamed

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

class DecorationContentLambda private constructor(
    private val type: Int,
    private val color: Color,
    private val contentAlpha: Float?,
    private val content: @Composable () -> Unit,
    private val flags: Int
) {
    constructor(
        color: Color,
        contentAlpha: Float?,
        content: @Composable () -> Unit,
        flags: Int
    ) : this(1, color, contentAlpha, content, flags)

    constructor(
        contentAlpha: Float?,
        content: @Composable () -> Unit,
        flags: Int,
        color: Color
    ) : this(0, color, contentAlpha, content, flags)

    @Composable
    fun Content() {
        when (type) {
            0 -> {
                if (contentAlpha != null) {
                    CompositionLocalProvider(
                        LocalContentAlpha provides contentAlpha,
                        content = content
                    )
                } else {
                    // With no explicit alpha, the colour's own alpha is used; a colour at 0.6
                    // alpha gives the content an alpha of 0.6.
                    CompositionLocalProvider(
                        LocalContentAlpha provides color.alpha,
                        content = content
                    )
                }
            }
            else -> {
                CompositionLocalProvider(
                    LocalContentColor provides color
                ) {
                    // A type-0 copy built here nests the alpha provider inside the colour
                    // provider, so the content sees both locals.
                    DecorationContentLambda(
                        contentAlpha,
                        content,
                        flags,
                        color
                    ).Content()
                }
            }
        }
    }

}
