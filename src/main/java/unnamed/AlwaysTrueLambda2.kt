/*
 * Predicate that accepts every value. The companion holds one shared instance for reuse.
 */
package unnamed

public class AlwaysTrueLambda2 : (Any) -> Boolean {
    override operator fun invoke(it: Any): Boolean =
        true

    public companion object {
        val ALWAYS_TRUE: AlwaysTrueLambda2 = AlwaysTrueLambda2()
    }
}
