package unnamed

import kotlin.jvm.internal.Ref

/**
 * Text change filter that accepts the new text only when it is empty or a single digit.
 * The latest raw input is always stored in [latestInput].
 */
class SingleDigitInputFilter(val latestInput: Ref.ObjectRef<String>) : (String, String) -> String {
    override fun invoke(old: String, new: String): String {
        // Stored before filtering, so rejected input is still recorded.
        latestInput.element = new
        if (new.length <= 1) {
            // An empty string passes, since all() is true on empty input.
            return if (new.all { it.isDigit() }) new else old
        }
        return old
    }
}
