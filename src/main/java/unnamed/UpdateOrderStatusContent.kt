/*
 * Composes a form inside a BoxWithConstraints: a bold title, a description, a row of four text
 * fields, a clickable invoice-number link, and a nested constraints box holding ButtonRowContent.
 * The column and row are built by hand: create or reuse a layout node, push the measure policy and
 * composition locals through Updater, then materialize the modifier, so the group starts and node
 * calls must keep this order. Each field's callback is cached with the remember pattern and built
 * from its neighbours' FocusRequesters; the last one is built from the keyboard controller
 * instead. The four Ref holders are shared between the field values and ButtonRowContent.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.composable.main.ModifiedTextField
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import kotlin.jvm.internal.Ref
import com.vallelia.ajio.R

/**
 * Focus requesters one to four belong to the four text fields in order. The four field refs feed
 * both the field value wrappers and ButtonRowContent, so both read the same holders.
 */
class UpdateOrderStatusContent(
	private val focusRequester1: FocusRequester,
	private val focusRequester2: FocusRequester,
	private val focusRequester3: FocusRequester,
	private val focusRequester4: FocusRequester,
	private val keyboardController: SoftwareKeyboardController?,
	private val fieldRef1: Ref.ObjectRef<*>,
	private val fieldRef2: Ref.ObjectRef<*>,
	private val fieldRef3: Ref.ObjectRef<*>,
	private val fieldRef4: Ref.ObjectRef<*>,
	private val viewModel: NewOrderDetailsViewModel,
	private val onAction: () -> Unit,
	private val statusCode: Int,
	private val onSubmit: Function1<*, *>
) : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        boxWithConstraintsScope: BoxWithConstraintsScope,
        composer: Composer,
        n: Int
    ) {
        // Skips only when the bits masked by 0x51 are exactly 0x10 and the composer allows
        // skipping. For example, n = 0x10 can skip, while n = 0x11 masks to 0x11 and always
        // recomposes.
        if ((n and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -347465841,
                    n,
                    -1,
                    "com.vallelia.ajio.myaccount.order.compose.composable.main.UpdateOrderStatus.<anonymous>.<anonymous> (OrderDetailsPopups.kt:661)"
                )
            }
            // Opens the column's replaceable group. The fixed key ties its slots to this call site
            // across recompositions.
            composer.startReplaceableGroup(-483455358)

            // Column layout
            val columnMeasurePolicy = ComposeLayoutHelpers.columnPolicy(
                Alignment.Companion,
                Arrangement.Top,
                composer,
                0,
                -1323940314
            )
            // Reads the current density, layout direction and view configuration so the column
            // node, whether new or reused, is updated with them.
            val localDensity = composer.consume(LocalDensity)
            val localLayoutDirection = composer.consume(LocalLayoutDirection)
            val localViewConfiguration = composer.consume(LocalViewConfiguration)
            val columnConstructor = ComposeUiNode.Constructor
            val columnMaterializer = materializerOf(Modifier)
            // Stops through invalidApplier if the composer is not driving a node tree, before any
            // node is created.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first composition (inserting) a fresh column node is created from the
            // constructor; otherwise the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()

            // One Updater wraps the composer and is passed four times, once for each property
            // pushed onto the node.
            val applyFn = Updater<ComposeUiNode>(
                composer
            )

            val updateRootNode = ComposeLayoutHelpers.updaters(
                ComposeUiNode.Companion,
                applyFn,
                columnMeasurePolicy,
                applyFn,
                localDensity,
                applyFn,
                localLayoutDirection,
                applyFn,
                localViewConfiguration,
                composer,
                composer
            )
            ComposeLayoutHelpers.materializeNode(
                0,
                columnMaterializer,
                updateRootNode,
                composer,
                2058660585
            )
            // Bold 16 sp title. The two Texts below use the same colour and font at 12 sp.
            Text(
                stringResource(R.string.returnexchange_list_title, composer, 0),
                null,
                color_nero,
                16.sp,
                null,
                FontWeight.Bold,
                muliFonts,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772928,
                0,
                130962
            )

            // spacing is shared by the description's top padding, the row's vertical padding and
            // the inner BoxWithConstraints' padding, so changing it moves all three.
            val spacing = 8f
            Text(
                stringResource(R.string.update_order_status_desc, composer, 0),
                Modifier.padding(top = Dp(spacing), bottom = Dp(24f)),
                color_nero,
                12.sp,
                null,
                FontWeight.Normal,
                muliFonts,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772976,
                0,
                130960
            )
            // Row layout
            val modifierFn = Modifier.fillMaxWidth().padding(vertical = Dp(spacing))
            // The row centres its children vertically and fills the width, with 8 dp of padding
            // above and below.
            composer.startReplaceableGroup(693286680)
            val rowMeasurePolicy = ComposeLayoutHelpers.rowPolicy(
                Arrangement, Alignment.CenterVertically,
                composer, 48, -1323940314
            )

            // The composition locals are read again for the row node rather than reused from the
            // column.
            val localDensity22 = composer.consume(LocalDensity)
            val localLayoutDirection22 = composer.consume(LocalLayoutDirection)
            val localViewConfiguration22 = composer.consume(LocalViewConfiguration)
            val rowConstructor = ComposeUiNode.Constructor
            val rowMaterializer = materializerOf(modifierFn)
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowConstructor)
            } else {
                composer.useNode()
            }
            composer.disableReusing()

            val applyC = Updater<ComposeUiNode>(
                composer
            )

            // Unlike the column, the row's materializer is invoked directly with the updater
            // result.
            rowMaterializer
                .invoke(
                    ComposeLayoutHelpers.updaters(
                        ComposeUiNode.Companion,
                        applyC,
                        rowMeasurePolicy,
                        applyC,
                        localDensity22,
                        applyC,
                        localLayoutDirection22,
                        applyC,
                        localViewConfiguration22,
                        composer,
                        composer
                    ), composer, 0
                )

            // Opens the group that holds the row's four fields.
            composer.startReplaceableGroup(2058660585)

            // Each field's callback is remembered against the focus targets it moves between
            val firstFieldValue = NumericNameFilter(fieldRef1)
            // Keyed only on focusRequester2, so the first field's action is rebuilt when that
            // requester instance changes.
            composer.startReplaceableGroup(1157296644)
            val firstChanged = composer.changed(focusRequester2)
            var firstFieldAction = composer.rememberedValue()
            if (firstChanged || firstFieldAction == Composer.Empty) {
                firstFieldAction = RequesterAction(focusRequester2, 18)
                composer.updateRememberedValue(firstFieldAction)
            }
            composer.endReplaceableGroup()
            // Each ModifiedTextField gets its value wrapper, its own requester and its remembered
            // action, cast to a one-argument callback.
            ModifiedTextField(firstFieldValue, focusRequester1, firstFieldAction as Function1<Any?, Unit>, composer, 48, 0)

            val secondFieldValue = SecondFieldValue(fieldRef2)
            composer.startReplaceableGroup(511388516)
            // The second field's action depends on requesters 1 and 3, the neighbours on either
            // side.
            val secondChanged = composer.changed(focusRequester1) or composer.changed(focusRequester3)
            var secondFieldAction = composer.rememberedValue()
            if (secondChanged || secondFieldAction == Composer.Empty) {
                secondFieldAction = FocusNavigationAction(focusRequester1, focusRequester3, 0)
                composer.updateRememberedValue(secondFieldAction)
            }
            composer.endReplaceableGroup()
            ModifiedTextField(secondFieldValue, focusRequester2, secondFieldAction as Function1<Any?, Unit>, composer, 48, 0)

            val thirdFieldValue = ThirdFieldValue(fieldRef3)
            composer.startReplaceableGroup(511388516)
            // Same pattern shifted by one: requesters 2 and 4, with 1 instead of 0 as the last
            // argument to FocusNavigationAction.
            val thirdChanged = composer.changed(focusRequester2) or composer.changed(focusRequester4)
            var thirdFieldAction = composer.rememberedValue()
            if (thirdChanged || thirdFieldAction == Composer.Empty) {
                thirdFieldAction = FocusNavigationAction(focusRequester2, focusRequester4, 1)
                composer.updateRememberedValue(thirdFieldAction)
            }
            composer.endReplaceableGroup()
            ModifiedTextField(thirdFieldValue, focusRequester3, thirdFieldAction as Function1<Any?, Unit>, composer, 48, 0)

            val fourthFieldValue = RenameResolver(fieldRef4)
            composer.startReplaceableGroup(511388516)
            // The last field has no next requester. Its action is keyed on focusRequester3 and the
            // keyboard controller, which may be null.
            val fourthChanged = composer.changed(focusRequester3) or composer.changed(keyboardController)
            var fourthFieldAction = composer.rememberedValue()
            if (fourthChanged || fourthFieldAction == Composer.Empty) {
                fourthFieldAction = KeyboardFocusAction(focusRequester3, keyboardController, 25)
                composer.updateRememberedValue(fourthFieldAction)
            }
            composer.endReplaceableGroup()
            ModifiedTextField(fourthFieldValue, focusRequester4, fourthFieldAction as Function1<Any?, Unit>, composer, 48, 0)

            // Called once the fourth field is emitted and before the invoice link and button area.
            InteropUtils.endNodeGroups(composer)

            // Clickable invoice-number link; each tap goes to a NewOrderDetailsClickHandler built
            // from the view model and 1.
            Text(
                stringResource(R.string.find_your_invoice_number, composer, 0),
                Modifier.padding(vertical = Dp(16f))
                    .clickable(onClick = NewOrderDetailsClickHandler(viewModel, 1)),
                color_perilous,
                12.sp,
                null,
                FontWeight.Bold,
                muliFonts,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                1772928,
                0,
                130960
            )
            // The button area gets its own constraints box. ButtonRowContent receives onAction,
            // statusCode, all four field refs and onSubmit, so it reads the same holders the text
            // fields use.
            BoxWithConstraints(
                Modifier.fillMaxWidth().padding(vertical = Dp(spacing)),
                null,
                false,
                composableLambda(
                    composer,
                    1616739651,
                    true,
                    ButtonRowContent(
                        onAction,
                        statusCode,
                        fieldRef1,
                        fieldRef2,
                        fieldRef3,
                        fieldRef4,
                        onSubmit
                    )
                ),
                composer,
                3078,
                6
            )
            // traceEventEnd runs only when finishComposerGroups returns true, and this is the only
            // end for the trace started above.
            if (InteropUtils.finishComposerGroups(composer)) {
                traceEventEnd()
            }
        }
    }
}
