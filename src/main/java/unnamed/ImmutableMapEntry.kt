/*
 * Read-only map entry compared by key and value.
 */
package unnamed

internal class ImmutableMapEntry(override val key: Any?, override val value: Any?) :
    Map.Entry<Any?, Any?> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only other ImmutableMapEntry instances can be equal, even if another Map.Entry has the
        // same key and value.
        if (other !is ImmutableMapEntry) return false
        return key == other.key && value == other.value
    }

    /**
     * A null key or value counts as 0.
     */
    override fun hashCode(): Int = (key?.hashCode() ?: 0) * 31 + (value?.hashCode() ?: 0)

    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
