package unnamed

import kotlin.math.sqrt

/**
 * Math.ulp(1.0) is 2^-52, so the roots below are 2^-26 and 2^-13, and the inverses are 2^26 and
 * 8192.
 */
internal object MathConstants {
    /**
     * Natural logarithm of 2, about 0.6931.
     */
    val LN2 = Math.log(2.0)

    /**
     * Square root of the machine epsilon for IEEE double precision floating-point numbers (`≈ 1.49E-8`).
     */
    val SQRT_EPSILON = sqrt(Math.ulp(1.0))

    /**
     * Fourth root of the machine epsilon for IEEE double precision floating-point numbers (`≈ 1.22E-4`).
     */
    val FOURTH_ROOT_EPSILON = sqrt(SQRT_EPSILON)

    /**
     * Inverse of the square root of the machine epsilon for IEEE double precision floating-point numbers (`≈ 6.71E7`).
     */
    val INV_SQRT_EPSILON = 1 / SQRT_EPSILON

    /**
     * Inverse of the fourth root of the machine epsilon for IEEE double precision floating-point numbers (`≈ 8192`).
     */
    val INV_FOURTH_ROOT_EPSILON = 1 / FOURTH_ROOT_EPSILON
}
