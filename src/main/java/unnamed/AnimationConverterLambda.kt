/*
 * Converts between Compose value types and animation vectors, plus a few small view and layout
 * helpers. A single class implements a one-argument function, and the integer variant picks the
 * branch that `invoke` runs. The companion keeps one shared instance for each variant from 0 to
 * 29. Several pairs are exact inverses that together make the two halves of a `TwoWayConverter`:
 * 6/7, 19/20, 21/22, 23/24, 25/26 and 27/28. Variant 5 builds such a converter for colors by
 * reusing the shared variant-4 instance.
 */
package unnamed

import android.view.View

import androidx.compose.animation.ColorVectorConverterKt
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

import kotlin.math.pow

/**
 * Function objects used by Compose animation and view helpers, selected by [variant].
 */
class AnimationConverterLambda(
    private val variant: Int
) : Function1<Any?, Any?> {

    companion object {
        @JvmField val viewParentGetter = AnimationConverterLambda(0)
        @JvmField val viewParentGetterAlt = AnimationConverterLambda(1)
        @JvmField val commandInvoker = AnimationConverterLambda(2)
        @JvmField val zeroIntSizeBoxer = AnimationConverterLambda(3)
        @JvmField val colorToVector = AnimationConverterLambda(4)
        @JvmField val colorSpaceConverter = AnimationConverterLambda(5)
        @JvmField val transformOriginToVector = AnimationConverterLambda(6)
        @JvmField val vectorToTransformOrigin = AnimationConverterLambda(7)
        @JvmField val zeroIntSizeBoxerAlt = AnimationConverterLambda(8)
        @JvmField val zeroIntSizeBoxerSecond = AnimationConverterLambda(9)
        @JvmField val negateHalfIntBoxer = AnimationConverterLambda(10)
        @JvmField val negateHalfIntBoxerAlt = AnimationConverterLambda(11)
        @JvmField val negateHalfIntBoxerSecond = AnimationConverterLambda(12)
        @JvmField val negateHalfIntBoxerThird = AnimationConverterLambda(13)
        @JvmField val identityVectorConverter = AnimationConverterLambda(14)
        @JvmField val identityVectorConverterAlt = AnimationConverterLambda(15)
        @JvmField val scopeNullCheck = AnimationConverterLambda(16)
        @JvmField val scopeNullCheckAlt = AnimationConverterLambda(17)
        @JvmField val scopeNullCheckSecond = AnimationConverterLambda(18)
        @JvmField val dpOffsetToVector = AnimationConverterLambda(19)
        @JvmField val vectorToDpOffset = AnimationConverterLambda(20)
        @JvmField val dpToVector = AnimationConverterLambda(21)
        @JvmField val vectorToDp = AnimationConverterLambda(22)
        @JvmField val floatToVector = AnimationConverterLambda(23)
        @JvmField val vectorToFloat = AnimationConverterLambda(24)
        @JvmField val intOffsetToVector = AnimationConverterLambda(25)
        @JvmField val vectorToIntOffset = AnimationConverterLambda(26)
        @JvmField val intSizeToVector = AnimationConverterLambda(27)
        @JvmField val vectorToIntSize = AnimationConverterLambda(28)
        /**
         * Variant 29 has no branch of its own in `invoke`. It reaches the `else` branch, and so
         * would any unlisted variant number.
         */
        @JvmField val intToVector = AnimationConverterLambda(29)
    }

    /**
     * Returns the parent only when it is itself a `View`. A detached view (null parent), or a root
     * view whose parent is not a `View`, gives null.
     */
    private fun parentViewOf(view: View): View? {
        return when (variant) {
            0 -> {
                val parent = view.parent
                if (parent is View) parent else null
            }
            else -> {
                val parent = view.parent
                if (parent is View) parent else null
            }
        }
    }

    /**
     * `-value` is evaluated first and then truncated toward zero: 5 gives -2 and -5 gives 2.
     * `Int.MIN_VALUE` stays negative after negation, so the result is -1073741824.
     */
    private fun negateHalf(value: Int): Int {
        return when (variant) {
            10, 11, 12 -> -value / 2
            else -> -value / 2
        }
    }

    private fun checkScope(scope: AnimationScope<*, *>) {
        // Only requires a non-null scope; nothing else to do.
    }

    /**
     * Builds a new `IntSize(0, 0)` on every call.
     */
    private fun zeroIntSize(): IntSize {
        return when (variant) {
            3, 8 -> IntSize(0, 0)
            else -> IntSize(0, 0)
        }
    }

    /**
     * Each branch casts `input` to the type it expects. A value of another type throws
     * `ClassCastException`, and a null input makes the cast fail.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (variant) {
            0, 1 -> parentViewOf(input as View)
            2 -> {
                // Runs the command on the caller's thread and always returns `Unit`. Any exception
                // the command throws reaches the caller.
                val command = input as () -> Unit
                command()
                Unit
            }
            3, 8, 9 -> zeroIntSize()
            4 -> {
                val color = input as Color
                // Converts the color to CIE XYZ first. Each of the three `multiplyColumn` calls
                // then combines x, y and z with `ColorVectorConverterKt.b`, and the result is
                // raised to the 1/3 power. Alpha goes into `v1` unchanged.
                val cieXyz = color.convert(ColorSpaces.CieXyz)
                val x = cieXyz.red
                val y = cieXyz.green
                val z = cieXyz.blue
                AnimationVector4D(
                    color.alpha,
                    ColorVectorConverterKt.`_access$multiplyColumn`(0, x, y, z, ColorVectorConverterKt.b).pow(0.33333334f),
                    ColorVectorConverterKt.`_access$multiplyColumn`(1, x, y, z, ColorVectorConverterKt.b).pow(0.33333334f),
                    ColorVectorConverterKt.`_access$multiplyColumn`(2, x, y, z, ColorVectorConverterKt.b).pow(0.33333334f)
                )
            }
            // Builds a new converter on each call. The forward direction is the shared variant-4
            // instance; the reverse direction is a `CachedItemDisposer` bound to the given color
            // space.
            5 -> {
                val colorSpace = input as ColorSpace
                TwoWayConverter(
                    colorToVector as (Color) -> AnimationVector4D,
                    CachedItemDisposer(colorSpace, 0) as (AnimationVector4D) -> Color
                )
            }
            // Pivot fractions map straight to `v1` and `v2`, and variant 7 reverses this exactly.
            6 -> {
                val origin = input as TransformOrigin
                AnimationVector2D(origin.pivotFractionX, origin.pivotFractionY)
            }
            7 -> {
                val vector = input as AnimationVector2D
                TransformOrigin(vector.v1, vector.v2)
            }
            // `toInt` truncates first, so 3.9 becomes 3, and -3 / 2 then gives -1.
            10, 11, 12, 13 -> negateHalf((input as Number).toInt())
            // Returns the same vector object it received, not a copy.
            14, 15 -> input as AnimationVector
            // The result is `Unit`; only the cast can fail.
            16, 17, 18 -> checkScope(input as AnimationScope<*, *>)
            19 -> {
                val dpOffset = input as DpOffset
                // Uses the raw dp values, with no density conversion, so variant 20 restores them
                // exactly.
                AnimationVector2D(dpOffset.x.value, dpOffset.y.value)
            }
            20 -> {
                val vector = input as AnimationVector2D
                DpOffset(Dp(vector.v1), Dp(vector.v2))
            }
            21 -> {
                val dp = input as Dp
                AnimationVector1D(dp.value)
            }
            22 -> {
                val vector = input as AnimationVector1D
                Dp(vector.value)
            }
            23 -> {
                // Accepts any `Number`; for example, Int 3 becomes 3.0f.
                val float = (input as Number).toFloat()
                AnimationVector1D(float)
            }
            24 -> {
                val vector = input as AnimationVector1D
                vector.value
            }
            25 -> {
                val intOffset = input as IntOffset
                // The int-to-float step loses precision above 2^24, so values that large may not
                // come back unchanged through variant 26.
                AnimationVector2D(intOffset.x.toFloat(), intOffset.y.toFloat())
            }
            26 -> {
                val vector = input as AnimationVector2D
                // The floats are rounded back to ints through `FloatRounding.roundToInt`, because
                // an animation can land between whole pixels.
                IntOffset(
                    FloatRounding.roundToInt(vector.v1),
                    FloatRounding.roundToInt(vector.v2)
                )
            }
            27 -> {
                val intSize = input as IntSize
                AnimationVector2D(intSize.width.toFloat(), intSize.height.toFloat())
            }
            28 -> {
                val vector = input as AnimationVector2D
                IntSize(
                    FloatRounding.roundToInt(vector.v1),
                    FloatRounding.roundToInt(vector.v2)
                )
            }
            else -> {
                // A Double of 2.7 truncates to 2 and is stored as 2.0f.
                val int = (input as Number).toInt()
                AnimationVector1D(int.toFloat())
            }
        }
    }
}
