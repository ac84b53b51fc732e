/*
 * Value key over four fields; equals and hashCode both use all four, so equal keys hash alike.
 */
package unnamed

// Composite cache key (class, spanSize, viewType, signature)
class ModelCacheKey(
    val epoxyModelClass: Class<*>,
    val spanSize: Int,
    val viewType: Int,
    val signature: Any?
) {
    override fun toString(): String {
        return "CacheKey(epoxyModelClass=$epoxyModelClass, spanSize=$spanSize, viewType=$viewType, signature=$signature)"
    }

    override fun hashCode(): Int {
        // Fold with multiplier 31 in which a null signature adds 0, e.g. class hash 1, span 2,
        // view type 3 and null signature give ((1*31+2)*31+3)*31 = 31806.
        return ((epoxyModelClass.hashCode() * 31 + spanSize) * 31 + viewType) * 31 +
            (signature?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelCacheKey) return false
        return epoxyModelClass == other.epoxyModelClass &&
            spanSize == other.spanSize &&
            viewType == other.viewType &&
            signature == other.signature
    }
}
