package unnamed

/**
 * The caller performs the positivity test and passes only its result, so this works for any Number
 * type. For example, a step of 0 gives false and throws IllegalArgumentException with the message
 * "Step must be positive, was: 0." A true result returns without doing anything, and the step is
 * used only to build the message.
 */
fun checkStepIsPositive(isPositive: Boolean, step: Number) {
    if (!isPositive) {
        throw IllegalArgumentException("Step must be positive, was: $step.")
    }
}

/**
 * Creates an open-ended range from this [Comparable] value up to, but not including, the specified [that] value.
 *
 * This value needs to be smaller than [that] value, otherwise the returned range will be empty.
 *
 */
@kotlin.SinceKotlin(version = "1.9")
@kotlin.WasExperimental(kotlin.ExperimentalStdlibApi::class)
public operator fun <T : Comparable<T>> T.rangeUntil(that: T): kotlin.ranges.OpenEndRange<T> =
    kotlin.ranges.ComparableOpenEndRange(this, that)

/**
 * Creates an open-ended range from this [Double] value up to, but not including, the specified [that] value.
 */
@kotlin.SinceKotlin(version = "1.9")
@kotlin.WasExperimental(kotlin.ExperimentalStdlibApi::class)
public operator fun Double.rangeUntil(that: Double): kotlin.ranges.OpenEndRange<kotlin.Double> =
    OpenEndDoubleRange(this, that)

/**
 * Creates an open-ended range from this [Float] value up to, but not including, the specified [that] value.
 */
@kotlin.SinceKotlin(version = "1.9")
@kotlin.WasExperimental(kotlin.ExperimentalStdlibApi::class)
public operator fun Float.rangeUntil(that: Float): kotlin.ranges.OpenEndRange<kotlin.Float> =
    OpenEndFloatRange(this, that)

/**
 * Creates a range from this [Comparable] value to the specified [that] value.
 *
 * This value needs to be smaller than [that] value, otherwise the returned range will be empty.
 *
 */
public operator fun <T : Comparable<T>> T.rangeTo(that: T): kotlin.ranges.ClosedRange<T> =
    kotlin.ranges.ComparableRange(this, that)

/**
 * Creates a range from this [Double] value to the specified [that] value.
 */
@kotlin.SinceKotlin(version = "1.1")
public operator fun Double.rangeTo(that: Double): kotlin.ranges.ClosedFloatingPointRange<kotlin.Double> =
    ClosedDoubleRange(this, that)

/**
 * Creates a range from this [Float] value to the specified [that] value.
 */
@kotlin.SinceKotlin(version = "1.1")
public operator fun Float.rangeTo(that: Float): kotlin.ranges.ClosedFloatingPointRange<kotlin.Float> =
    ClosedFloatRange(this, that)
