/*
 * Negation matcher: matches returns true only when none of its conditions evaluates true through
 * RuleMatcher, stopping at the first one that does. An empty list therefore matches. toString
 * renders as not([...]).
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class NotRuleCondition implements ConditionMatcher {
    public final List<RuleItem> conditions;

    public NotRuleCondition(List<RuleItem> conditions) {
        this.conditions = conditions;
    }

    @Override // unnamed.ConditionMatcher
    public final boolean matches(AccessibilityHelperBase accessibilityHelperBase, MatchContext matchContext) {
        Iterator<RuleItem> it = this.conditions.iterator();
        while (it.hasNext()) {
            if (RuleMatcher.evaluate(accessibilityHelperBase, it.next(), matchContext)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final String toString() {
        return "not(" + this.conditions + ")";
    }
}
