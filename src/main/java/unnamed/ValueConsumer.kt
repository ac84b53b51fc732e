package unnamed

/** Takes one value: the success or error half of a subscription. */
fun interface ValueConsumer<T> : io.reactivex.functions.Consumer<T> {
    override fun accept(t: T)
}
