/*
 * Composable wrapper that runs the stored column content inside a Column, so this wrapper supplies
 * the ColumnScope receiver that the content needs.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class BottomDrawerColumnContent(
    private val changedFlags: Int,
    private val columnContent: @Composable ColumnScope.() -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            columnContent()
        }
    }
}
