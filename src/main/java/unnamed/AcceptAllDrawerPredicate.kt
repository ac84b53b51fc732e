/*
 * A drawer-state predicate that accepts every DrawerValue by returning true.
 */
package unnamed

import androidx.compose.material.DrawerValue

internal object AcceptAllDrawerPredicate : Function1<DrawerValue, Boolean> {
    override fun invoke(it: DrawerValue): Boolean = true
}
