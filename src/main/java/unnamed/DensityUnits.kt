/*
 * Converts between dp, sp, px and the size and rect types using a Compose Density, reading its
 * density and fontScale. The sp-based conversions reject other TextUnit types by throwing. The
 * Unspecified sizes pass through unchanged. The functions at the end only forward to the core
 * conversions.
 */
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpRect
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

/**
 * Converts dp to whole pixels, for example 3.3 dp at density 2.5 gives 8.25 px, which rounds to 8;
 * roundToInt throws on NaN.
 */
public fun dpToPxInt(density: Density, dp: Float): Int = with(density) {
    val px = dp.dp.toPx()
    // An infinite result is mapped to Int.MAX_VALUE because roundToInt cannot represent it.
    if (px.isInfinite()) Int.MAX_VALUE else px.roundToInt()
}

/**
 * check throws IllegalStateException for a TextUnit that is not Sp; otherwise 14 sp at fontScale
 * 1.5 gives 21 dp.
 */
public fun spToDp(density: Density, sp: TextUnit): Dp =
    check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }.run {
        (sp.value * density.fontScale).dp
    }

public fun pxToDp(density: Density, px: Float): Dp {
    val density = density.density
    return (px / density).dp
}

/**
 * Dividing an Int by the Float density yields a Float, so 5 px at density 2 gives 2.5 dp, not 2.
 */
public fun pxIntToDp(density: Density, px: Int): Dp {
    val density = density.density
    return (px / density).dp
}

/**
 * Unspecified stays Unspecified instead of being converted as a numeric size.
 */
public fun sizeToDpSize(density: Density, size: Size): DpSize =
    if (size != Size.Unspecified) {
        with(density) {
            DpSize(size.width.toDp(), size.height.toDp())
        }
    } else {
        DpSize.Unspecified
    }

/**
 * Multiplies by both factors, so 10 sp at fontScale 1.2 and density 2 gives 24 px.
 */
public fun spToPx(density: Density, sp: TextUnit): Float =
    check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }.run {
        sp.value * density.fontScale * density.density
    }

public fun dpRectToRect(density: Density, rect: DpRect): Rect = with(density) {
    Rect(rect.left.toPx(), rect.top.toPx(), rect.right.toPx(), rect.bottom.toPx())
}

public fun dpSizeToSize(density: Density, size: DpSize): Size =
    if (size != DpSize.Unspecified) {
        with(density) {
            Size(size.width.toPx(), size.height.toPx())
        }
    } else {
        Size.Unspecified
    }

/**
 * Uses the Density conversion of the TextUnit and then rounds, where halves round up, so 7.5 px
 * becomes 8.
 */
public fun sizeToPxInt(density: Density, value: TextUnit): Int =
    with(density) { value.toPx() }.roundToInt()

public fun dpFloatToPx(density: Density, dp: Float): Float {
    val density = density.density
    return dp * density
}

/**
 * Reverses spToPx, so 24 px at fontScale 1.2 and density 2 gives 10 sp.
 */
public fun pxToSp(density: Density, px: Float): TextUnit {
    val fontScale = density.fontScale
    return (px / (fontScale * density.density)).sp
}

/**
 * Reverses spToDp by dividing by fontScale only, so 21 dp at fontScale 1.5 gives 14 sp.
 */
public fun dpToSp(density: Density, dp: Float): TextUnit {
    val fontScale = density.fontScale
    return (dp / fontScale).sp
}

public fun dpIntToSp(density: Density, dp: Int): TextUnit {
    val fontScale = density.fontScale
    return (dp / fontScale).sp
}

/**
 * This and each following function only forward their arguments to the matching conversion above
 * and add no behaviour of their own.
 */
public fun sizeToPxIntCompat(density: Density, value: TextUnit): Int =
    sizeToPxInt(density, value)

public fun dpToPxRounded(density: Density, dp: Float): Int =
    dpToPxInt(density, dp)

public fun spToDpCompat(density: Density, sp: TextUnit): Dp =
    spToDp(density, sp)

public fun pxToDpCompat(density: Density, px: Float): Dp =
    pxToDp(density, px)

public fun pxIntToDpCompat(density: Density, px: Int): Dp =
    pxIntToDp(density, px)

public fun sizeToDpSizeCompat(density: Density, size: Size): DpSize =
    sizeToDpSize(density, size)

public fun spToPxCompat(density: Density, sp: TextUnit): Float =
    spToPx(density, sp)

public fun dpFloatToPxCompat(density: Density, dp: Float): Float =
    dpFloatToPx(density, dp)

public fun dpRectToRectCompat(density: Density, rect: DpRect): Rect =
    dpRectToRect(density, rect)

public fun dpSizeToSizeCompat(density: Density, size: DpSize): Size =
    dpSizeToSize(density, size)

public fun pxToSpCompat(density: Density, px: Float): TextUnit =
    pxToSp(density, px)

public fun dpToSpCompat(density: Density, dp: Float): TextUnit =
    dpToSp(density, dp)

public fun dpIntToSpCompat(density: Density, dp: Int): TextUnit =
    dpIntToSp(density, dp)
