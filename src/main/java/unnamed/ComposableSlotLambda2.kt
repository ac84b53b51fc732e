/*
 * Re-runs one of three slot-based layouts with the captured arguments whenever Compose recomposes
 * this scope. The variant chooses the layout: 0 is the bottom-navigation baseline layout, 1 is the
 * navigation-rail baseline layout, and any other value draws the Measurer's debug bounds. The
 * fields are fixed at construction, and every call passes the composer it receives straight
 * through.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.BottomNavigationItemBaselineLayout
import androidx.compose.material.NavigationRailItemBaselineLayout
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.constraintlayout.compose.Measurer

// Recomposition lambda for a composable with two slots and a float value; the variant picks the composable.
private class ComposableSlotLambda(
    private val first: Any?,
    private val second: Any?,
    private val value: Float,
    private val flags: Int,
    private val variant: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The slots are stored as Any? and cast back to composable function types, so a wrong type
     * fails with ClassCastException only when the lambda runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer?, changed: Int) {
        when (variant) {
            0 -> {
                // ORing with 1 sets the lowest bit of the stored flags before updateChangedFlags
                // runs; for example, 6 becomes 7.
                BottomNavigationItemBaselineLayout(
                    first as Function2<Composer?, Int, Unit>,
                    second as Function2<Composer?, Int, Unit>,
                    value,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            1 -> {
                NavigationRailItemBaselineLayout(
                    first as Function2<Composer?, Int, Unit>,
                    second as Function2<Composer?, Int, Unit>,
                    value,
                    composer,
                    updateChangedFlags(flags or 1),
                )
            }
            else -> {
                // The Measurer is the receiver for drawDebugBounds. In this branch the flags get
                // the low bit set but skip updateChangedFlags.
                with(first as Measurer) {
                    (second as BoxScope).drawDebugBounds(
                        value,
                        composer,
                        flags or 1,
                    )
                }
            }
        }
    }
}
