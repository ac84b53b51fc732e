/*
 * No-argument callback that does nothing. The companion exposes one shared instance.
 */
package unnamed

class EmptyLambda : Function0<Unit> {
    override fun invoke() {
    }

    public companion object {
        val EMPTY: EmptyLambda = EmptyLambda()
    }
}
