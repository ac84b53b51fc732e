/*
 * Holds the arguments for either a Material TopAppBar or a NavigationRail and draws that component
 * when invoked. Two public constructors pack their arguments into one private constructor. They
 * tag the kind with a type code and reuse two untyped slots. invoke switches on that code and
 * casts the slots back to their real types.
 */
package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.NavigationRail
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * type 0 means TopAppBar and any other value means NavigationRail. paddingOrContent holds the
 * padding for the bar but the content for the rail. contentOrHeader holds the content for the bar
 * but the optional header for the rail.
 */
class AppBarRailComposableLambda private constructor(
    private val type: Int,
    private val modifier: Modifier,
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val elevation: Dp,
    private val paddingOrContent: Any?,
    private val contentOrHeader: Any?,
) {

    // Draws a TopAppBar
    constructor(
        modifier: Modifier,
        backgroundColor: Color,
        contentColor: Color,
        elevation: Dp,
        contentPadding: PaddingValues,
        content: @Composable RowScope.() -> Unit,
    ) : this(0, modifier, backgroundColor, contentColor, elevation, contentPadding, content)

    // Draws a NavigationRail
    constructor(
        modifier: Modifier,
        backgroundColor: Color,
        contentColor: Color,
        elevation: Dp,
        header: (@Composable ColumnScope.() -> Unit)?,
        content: @Composable ColumnScope.() -> Unit,
    ) : this(1, modifier, backgroundColor, contentColor, elevation, content, header)

    @Suppress("UNCHECKED_CAST")
    @Composable
    public operator fun invoke() {
        // The casts hold only because each public constructor fills the two slots in the order its
        // branch reads them. The rail header cast keeps it nullable, because the rail constructor
        // accepts a null header.
        when (type) {
            0 -> TopAppBar(modifier, backgroundColor, contentColor, elevation, paddingOrContent as PaddingValues, contentOrHeader as @Composable RowScope.() -> Unit)
            else -> NavigationRail(modifier, backgroundColor, contentColor, elevation, contentOrHeader as (@Composable ColumnScope.() -> Unit)?, paddingOrContent as @Composable ColumnScope.() -> Unit)
        }
    }
}
