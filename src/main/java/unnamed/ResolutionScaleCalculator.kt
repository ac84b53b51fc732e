package unnamed

import com.vallelia.ajio.kmm.shared.model.home.BaseValue
import kotlin.jvm.internal.Ref

/**
 * Returns a function that converts x and y coordinates into percentages of the base resolution
 * (1024 x 672 when the base value gives none) and stores them in [x] and [y].
 */
fun ResolutionScaleCalculator(
    x: Ref.DoubleRef,
    baseValue: BaseValue?,
    y: Ref.DoubleRef
): (Double, Double) -> Unit = { xP, yP ->
    // Scale x dimension
    val widthRatio = (baseValue?.resolutionWidth ?: 1024f)
    x.element = (xP / widthRatio) * 100

    // Scale y dimension
    val heightRatio = (baseValue?.resolutionHeight ?: 672f)
    y.element = (yP / heightRatio) * 100
}
