/*
 * Returns its argument unchanged, as one shared identity function.
 */
package unnamed

object IdentityLambda : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return p1
    }
}
