package unnamed

import kotlin.jvm.internal.Ref

class ReplaceIfNumericString(
    private val result: Ref.ObjectRef<String?>,
) : (String, String) -> String {
    override fun invoke(
        old: String,
        new: String,
    ): String {
        // The attempted value is stored before validation, so rejected input is still recorded.
        result.element = new
        if (new.length > 1) {
            return old
        }
        // Accept the new value only when it is empty or a single digit
        return if (new.all { Character.isDigit(it) }) new else old
    }
}
