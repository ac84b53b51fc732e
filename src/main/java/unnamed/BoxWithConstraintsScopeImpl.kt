/*
 * Implements BoxWithConstraintsScope over the density and pixel constraints it is built with,
 * converting them to Dp each time a bound is read. Alignment and parent-size modifiers are
 * forwarded to the shared BoxScopeInstance, so they behave as they do in a plain Box. Equality and
 * hashing depend only on density and constraints.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class BoxWithConstraintsScopeImpl(density: Density, constraints: Constraints) : BoxWithConstraintsScope, BoxScope {
    /**
     * All BoxScope modifier calls are forwarded to this shared instance instead of being
     * reimplemented here.
     */
    private val boxScopeInstance: BoxScope = BoxScopeInstance
    override val constraints: Constraints
    private val density: Density

    init {
        this.density = density
        this.constraints = constraints
    }

    override fun Modifier.align(alignment: Alignment): Modifier {
        return with(boxScopeInstance) {
            align(alignment)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BoxWithConstraintsScopeImpl) {
            return false
        }
        if (this.density != other.density) {
            return false
        }
        return this.constraints == other.constraints
    }

    override val maxHeight: Dp
        get() {
            // An unbounded height gives Dp.Infinity instead of converting the pixel infinity
            // value; for example, 300 px at density 2 gives 150.dp.
            return if (constraints.hasBoundedHeight) with(density) { constraints.maxHeight.toDp() } else Dp.Infinity
        }

    override val maxWidth: Dp
        get() {
            return if (constraints.hasBoundedWidth) with(density) { constraints.maxWidth.toDp() } else Dp.Infinity
        }

    override val minHeight: Dp
        get() {
            // Minimum bounds are always finite, so they are converted without a bounded check.
            return with(density) { constraints.minHeight.toDp() }
        }

    override val minWidth: Dp
        get() {
            return with(density) { constraints.minWidth.toDp() }
        }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal scopes hash alike.
        return (density.hashCode() * 31) + constraints.hashCode()
    }

    override fun Modifier.matchParentSize(): Modifier {
        return with(boxScopeInstance) {
            matchParentSize()
        }
    }

    override fun toString(): String {
        return "BoxWithConstraintsScopeImpl(density=" + this.density + ", constraints=" + this.constraints + ')'
    }
}
