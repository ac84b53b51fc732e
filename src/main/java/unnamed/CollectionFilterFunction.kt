/*
 * Tests or edits a value against a fixed collection. Modes 0 and 2 return membership and mode 1
 * returns non-membership. Any other mode casts the value to a mutable list, keeps only elements
 * found in the collection and returns whether the list changed.
 */
package unnamed

class CollectionFilterFunction(private val collection: Collection<*>, private val mode: Int) :
    (Any?) -> Any?{
    override fun invoke(value: Any?): Any? {
        when(mode){
            0 -> return collection.contains(value)
            1 -> return !collection.contains(value)
            2 -> return collection.contains(value)
            else -> return (value as MutableList<Any?>).retainAll(collection)

        }

    }

}
