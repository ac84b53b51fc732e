/*
 * Packs the arguments of a composable call into one object and replays that call when invoked. The
 * private constructor keeps them in generic slots, each public constructor fills those slots in
 * its own fixed layout, and invoke casts them back according to lambdaNo, passing enabled and
 * isError through unchanged.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Shapes
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.google.accompanist.appcompattheme.AppCompatTheme

/**
 * Lambdas 0 to 2 draw the border box of a text field; any other number applies AppCompatTheme.
 */
class TextFieldBorderLambda private constructor(
        val lambdaNo: Int,
        val contextOrSource: Any?,
        val enabled: Boolean,
        val isError: Boolean,
        val style: Any?,
        val content: Any?,
        val changed: Int,
        val changedExclusive: Int
) {

    /**
     * Always stores lambdaNo 3, so invoke takes the AppCompatTheme branch; the shapes go in the
     * style slot and the content lambda in the content slot.
     */
    constructor(
            context: Context,
            enabled: Boolean,
            isError: Boolean,
            shapes: Shapes,
            content: @Composable () -> Unit,
            changed: Int,
            changedExclusive: Int
    ) : this(3, context, enabled, isError, shapes, content, changed, changedExclusive)

    /**
     * lambdaNo must be 0, 1 or 2 here, since any other value routes to the branch that casts the
     * first slot to Context.
     */
    constructor(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: MutableInteractionSource,
            colors: TextFieldColors,
            shape: Shape,
            changed: Int,
            changedExclusive: Int,
            lambdaNo: Int
    ) : this(lambdaNo, interactionSource, enabled, isError, colors, shape, changed, changedExclusive)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        when (lambdaNo) {
            // In this branch contextOrSource holds the interaction source, style holds the colors
            // and content holds the shape.
            0 -> TextFieldDefaults.BorderBox(
                    enabled = enabled,
                    isError = isError,
                    interactionSource = contextOrSource as MutableInteractionSource,
                    colors = style as TextFieldColors,
                    shape = content as Shape
            )
            1 -> TextFieldDefaults.BorderBox(
                enabled = enabled,
                isError = isError,
                interactionSource = contextOrSource as MutableInteractionSource,
                colors = style as TextFieldColors,
                shape = content as Shape
            )

            2 -> TextFieldDefaults.BorderBox(
                enabled = enabled,
                isError = isError,
                interactionSource = contextOrSource as MutableInteractionSource,
                colors = style as TextFieldColors,
                shape = content as Shape
            )
            else -> AppCompatTheme(contextOrSource as Context, enabled, isError, style as Shapes, content as @Composable () -> Unit)

        }


    }

}
