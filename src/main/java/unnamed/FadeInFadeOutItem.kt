/*
 * Pairs a snackbar key with the composable transition that animates it, and compares the pair by
 * value. Two items are equal when both key and transition are equal, and hashCode combines the
 * same two fields, with a null key counting as 0.
 */
package unnamed

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.internal.ComposableLambda

class FadeInFadeOutItem(
    key: SnackbarData?,
    transition: ComposableLambda
) {
    val key: Any? = key
    val transition: Function3<*, *, *, *> = transition

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FadeInFadeOutItem) return false
        if (key != other.key) return false
        if (transition != other.transition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + transition.hashCode()
        return result
    }

    override fun toString(): String {
        return "FadeInFadeOutAnimationItem(key=$key, transition=$transition)"
    }
}
