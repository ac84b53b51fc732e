/*
 * Tests a value against a target and an operand chosen by kind. Kinds 0 and 1 check an activity
 * pair against a set of SplitPairFilter objects. Every other kind hands the target, the operand
 * and the value to Evaluator.a.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter

import java.util.function.Predicate

import org.jsoup.nodes.Element
import org.jsoup.select.Evaluator

class SplitPairPredicate(
    private val target: Any,
    private val operand: Any,
    private val kind: Int,
) : Predicate<Any?> {
    override fun test(pairValue: Any?): Boolean {
        return when (kind) {
            0 -> {
                val adapter = target as EmbeddingAdapter
                val filters = operand as Set<*>
                val activityPair = pairValue as android.util.Pair<Activity, Intent>
                // Returns true if any filter matches the Activity and Intent, stopping at the
                // first match; an empty set gives false.
                filters.any { (it as SplitPairFilter).matchesActivityIntentPair(activityPair.first, activityPair.second) }
            }
            1 -> {
                val adapter = target as EmbeddingAdapter
                val filters = operand as Set<*>
                val activityPair = pairValue as android.util.Pair<Activity, Activity>
                // Applies the same rule to a pair of two activities, using matchesActivityPair.
                filters.any { (it as SplitPairFilter).matchesActivityPair(activityPair.first, activityPair.second) }
            }
            else -> Evaluator.a(target as Evaluator, operand as Element, pairValue as Element)
        }
    }
}
