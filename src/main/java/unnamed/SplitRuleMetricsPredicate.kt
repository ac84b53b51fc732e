/*
 * Adapts a SplitRule to a Java Predicate by delegating each test to its parent-metrics check.
 */
package unnamed

import android.view.WindowMetrics
import androidx.window.embedding.SplitRule
import java.util.function.Predicate

class SplitRuleMetricsPredicate(
    private val splitRule: SplitRule,
) : Predicate<WindowMetrics> {
    override fun test(t: WindowMetrics): Boolean {
        return splitRule.checkParentMetrics(t)
    }
}
