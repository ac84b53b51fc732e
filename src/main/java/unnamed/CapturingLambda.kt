package unnamed

/**
 * Two values captured for later, as a no-argument function that hands them back as a pair.
 * MultiLambda2 kind 23 returns one (CapturingLambda(first, second, 1)); [kind] is kept as given
 * (its only caller passes 1). Written from that caller: the first commit has no class of this name.
 */
class CapturingLambda(val first: Any?, val second: Any?, val kind: Int) : Function0<Pair<Any?, Any?>> {
    override fun invoke(): Pair<Any?, Any?> = first to second
}
