/*
 * One callable whose behaviour is chosen by kind. Kind 5 compares a string with amount, and kinds
 * 6 to 8 pass a tracking result to logTrackingResult. Every other kind treats the argument as a
 * semantics receiver and sets a test tag or content description from amount. The overriding invoke
 * casts the argument to the type its kind expects, so a caller must pair each kind with the
 * matching argument type or the cast fails.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.testTag
import com.galsavik.jioads.jioreel.network.a_2
import com.galsavik.jioads.util.e_2
import kotlin.jvm.internal.Lambda

/**
 * Shared lambda body for several semantics and tracking callbacks; [kind] selects which one runs.
 */
class ContentLabelLambda(
    @JvmField val amount: String,
    @JvmField val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    fun logTrackingResult(result: a_2) {
        when (kind) {
            6 -> if (result is a_2.b_2) {
                e_2.a.a("companion impression fired successfully $amount")
            } else if (result is a_2.a_3) {
                e_2.a.b("companion impression failed $amount")
            }
            7 -> if (result is a_2.b_2) {
                e_2.a.a("*****tracking event: Click => success: $amount")
            } else if (result is a_2.a_3) {
                e_2.a.b("tracking event: Click=> Failure: $amount")
            }
            else -> if (result is a_2.b_2) {
                e_2.a.a("*****tracking url  success: $amount")
            } else if (result is a_2.a_3) {
                e_2.a.b("tracking  url Failure: $amount")
            }
        }
    }

    fun invoke(receiver: SemanticsPropertyReceiver) {
        when (kind) {
            3 -> receiver.testTag = amount
            9 -> {
                receiver.contentDescription = "$amount Order State"
                receiver.heading()
            }
            10 -> receiver.contentDescription = "Total amount is $amount"
            else -> receiver.contentDescription = amount
        }
    }

    override fun invoke(value: Any?): Any? = when (kind) {
        // A null value gives false, because amount is never null.
        5 -> (value as String?) == amount
        6, 7, 8 -> {
            logTrackingResult(value as a_2)
            Unit
        }
        else -> {
            invoke(value as SemanticsPropertyReceiver)
            Unit
        }
    }
}
