/*
 * Holds one location filter group; sel is a mutable Java field, and the rest is fixed at
 * construction.
 */
package unnamed

class LocationFilterGroup(
    val title: String?,
    val subtitle: String?,
    val type: Int,
    locations: ArrayList<*>,
    val len: Int,
    val items: List<*>?,
    val isExpanded: Boolean,
    val isEnabled: Boolean
) {
    val locations: List<*> = locations

    @JvmField
    var sel: Int = 0
}
