/*
 * Snapshot policy under which two values are equivalent when equals holds, so writing an equal
 * value counts as no change. Conflict merging is handed to SnapshotPolicyDefaults.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

public object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    public override fun equivalent(a: Any?, b: Any?): Boolean {
        return a == b
    }

    public override fun merge(previous: Any?, current: Any?, applied: Any?): Any? {
        return SnapshotPolicyDefaults.merge(this, previous, current, applied)
    }

    public override fun toString(): String {
        return "StructuralEqualityPolicy"
    }
}
