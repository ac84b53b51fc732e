/*
 * Filters text input so the field holds at most one digit, and records every attempted value in
 * the shared ref, including values it rejects while keeping the old text.
 */
package unnamed

import kotlin.jvm.internal.Ref

// Accepts the new input only if it is empty or a single digit
class SingleDigitInputFilter(val newValue: Ref.ObjectRef<String>) : (String, String) -> String {

    override fun invoke(old: String, new: String): String {
        var allDigits: Boolean
        newValue.element = new
        // For example "7" and "" are returned as they are, while "a" or "12" return old: "a" fails
        // the digit check and "12" is longer than one character.
        if (new.length <= 1) {
            var i = 0
            while (true) {
                if (i < new.length) {
                    if (Character.isDigit(new[i])) {
                        i++
                    } else {
                        allDigits = false
                        break
                    }
                } else {
                    allDigits = true
                    break
                }
            }
            if (allDigits) {
                return new
            }
        }
        return old
    }
}
