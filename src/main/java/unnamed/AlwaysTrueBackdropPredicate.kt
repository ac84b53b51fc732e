/*
 * Accepts every backdrop value, so no state change is ever rejected.
 */
package unnamed

import androidx.compose.material.BackdropValue

val AlwaysTrueBackdropPredicate: (BackdropValue) -> Boolean = { true }
