/*
 * Builds a regex Pattern from one of two fields of a NavDeepLink, or returns null when the chosen
 * field is unset.
 */
package unnamed

import androidx.navigation.NavDeepLink
import java.util.regex.Pattern

class DeepLinkPatternLambda(val deepLink: NavDeepLink, val currentStep: Int) : kotlin.jvm.functions.Function0<Pattern?> {

    override fun invoke(): Pattern? {
        if (currentStep == 0) {
            return if (deepLink.j != null) Pattern.compile(deepLink.j!!) else null
        }
        // Any nonzero step compiles f with case-insensitive matching.
        return if (deepLink.f != null) {
            Pattern.compile(deepLink.f!!, Pattern.CASE_INSENSITIVE)
        } else null
    }
}
