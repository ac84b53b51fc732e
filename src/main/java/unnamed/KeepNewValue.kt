package unnamed

// Ignores the previous value and always keeps the new one.
object KeepNewValue : (String, String) -> String {
    /**
     * As a merge function, later values always replace earlier ones.
     */
    override fun invoke(old: String, new: String): String {
        return new
    }
}
