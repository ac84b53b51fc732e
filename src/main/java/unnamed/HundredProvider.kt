/*
 * Supplier that always returns the boxed integer 100, typed as Any.
 */
package unnamed

object HundredProvider : (() -> Any) {
    override fun invoke(): Any {
        return 100
    }

}
