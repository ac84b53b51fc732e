/*
 * Captures the arguments of one of four composable calls in eight untyped fields and replays that
 * call when invoked inside a composition. Each public constructor writes its arguments into a
 * fixed slot layout, and invoke casts the slots back according to switchId, so the layout a
 * constructor writes must match the branch that reads it. The first constructor serves ids 0 and
 * 1, which are row-scoped or column-scoped AnimatedVisibility. The second fixes id 2 for ListItem
 * and the third fixes id 3 for ToolBarView.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.vallelia.ajio.bonanza.composable.common.ToolBarView
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel

/**
 * Holds the arguments of one composable call and repeats it on [invoke]; [switchId] picks
 * row-scoped or column-scoped AnimatedVisibility, ListItem or ToolBarView.
 */
class ComposeSlotLambda3 private constructor(
    private val switchId: Int,
    private val flag: Boolean,
    private val modifier: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val label: Any?,
    private val contentFunction: Any?,
    private val scopeOrModel: Any?,
) {
    /**
     * The scope must be a RowScope when switchId is 0 and a ColumnScope when it is 1, because
     * invoke casts it to that receiver.
     */
    constructor(
        scope: Any?,
        flag: Boolean,
        modifier: Modifier,
        enter: EnterTransition,
        exit: ExitTransition,
        label: String,
        content: @Composable AnimatedVisibilityScope.() -> Unit,
        switchId: Int,
    ) : this(
        switchId = switchId,
        flag = flag,
        modifier = modifier,
        secondArg = enter,
        thirdArg = exit,
        label = label,
        contentFunction = content,
        scopeOrModel = scope,
    )
    /**
     * ListItem parameters are reshuffled into slots: icon goes to scopeOrModel, trailing to label,
     * and singleLineSecondaryText to flag.
     */
    constructor(
        modifier: Modifier,
        icon: (@Composable () -> Unit)?,
        secondaryText: (@Composable () -> Unit)?,
        singleLineSecondaryText: Boolean,
        overlineText: (@Composable () -> Unit)?,
        trailing: (@Composable () -> Unit)?,
        text: @Composable () -> Unit,
    ) : this(
        switchId = 2,
        flag = singleLineSecondaryText,
        modifier = modifier,
        secondArg = secondaryText,
        thirdArg = overlineText,
        label = trailing,
        contentFunction = text,
        scopeOrModel = icon,
    )
    /**
     * The three texts are spread over modifier, secondArg and label, and action over thirdArg;
     * invoke reads them back in ToolBarView's order firstText, secondText, thirdText.
     */
    constructor(
        flag: Boolean,
        model: CouponBonanzaViewModel,
        firstText: String?,
        secondText: String?,
        thirdText: String?,
        action: () -> Unit,
        content: @Composable () -> Unit,
    ) : this(
        switchId = 3,
        flag = flag,
        modifier = secondText,
        secondArg = thirdText,
        thirdArg = action,
        label = firstText,
        contentFunction = content,
        scopeOrModel = model,
    )
    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // None of these casts is checked against the constructor that was used, so a mismatched
        // slot surfaces only here, as a ClassCastException during composition.
        when (switchId) {
            0 -> (scopeOrModel as RowScope).AnimatedVisibility(flag, modifier as Modifier, secondArg as EnterTransition, thirdArg as ExitTransition, label as String, contentFunction as @Composable AnimatedVisibilityScope.() -> Unit)
            1 -> (scopeOrModel as ColumnScope).AnimatedVisibility(flag, modifier as Modifier, secondArg as EnterTransition, thirdArg as ExitTransition, label as String, contentFunction as @Composable AnimatedVisibilityScope.() -> Unit)
            2 -> ListItem(modifier as Modifier, scopeOrModel as (@Composable () -> Unit)?, secondArg as (@Composable () -> Unit)?, flag, thirdArg as (@Composable () -> Unit)?, label as (@Composable () -> Unit)?, contentFunction as @Composable () -> Unit)
            else -> ToolBarView(flag, scopeOrModel as CouponBonanzaViewModel, label as String?, modifier as String?, secondArg as String?, thirdArg as () -> Unit, contentFunction as @Composable () -> Unit)
        }
    }
}
