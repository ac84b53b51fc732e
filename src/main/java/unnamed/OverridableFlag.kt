/*
 * Boolean flag whose resolve returns the override when one is set, else the default.
 */
package unnamed

class OverridableFlag(
    val defaultValue: Boolean,
    val key: String
) {
    var overrideValue: Boolean? = null
    var lastUpdated: Long = 0L

    fun resolve(): Boolean = overrideValue ?: defaultValue
}
