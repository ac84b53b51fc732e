/*
 * Wraps one composable call so Compose can replay it with the same arguments on recomposition.
 * Each constructor stores its arguments into the loosely typed fields and sets a kind tag. invoke
 * then switches on that tag, casts the fields back to the types that constructor stored, and
 * forwards them with the saved change and default flags. A field read under the wrong kind would
 * fail its cast, so only the constructors keep each field in step with the kind.
 */
package unnamed

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composer
import unnamed.ComposeFlags.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import com.vallelia.ajio.fleek.ui.composable.home.feed.productComponent.ProductWidget
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import com.vallelia.ajio.services.data.fleek.feedModel.SubcomponentsOwner

/**
 * Recomposition lambda that re-runs either [TextFieldDefaults.TextFieldDecorationBox] (kind 0)
 * or [ProductWidget] (kind 1) with the captured arguments; both kinds share the same fields.
 */
class ComposableContentLambda : (Composer, Int) -> Unit {
    /**
     * The first constructor sets 0 and the second sets 1; invoke sends every non-zero value to the
     * product widget.
     */
    val kind: Int
    /**
     * Holds TextFieldDefaults for kind 0, where it is the receiver of the decoration box call, and
     * the Modifier for kind 1.
     */
    val defaultsOrModifier: Any?
    val valueOrSubcomponent: Any?
    val innerTextFieldOrContent: Function2<*, *, *>?
    val enabledOrFirstFlag: Boolean
    val singleLineOrSecondFlag: Boolean
    /**
     * Holds a VisualTransformation for kind 0 but the third no-argument action for kind 1.
     */
    val transformationOrAction: Any?
    val interactionSourceOrViewModel: Any?
    val isErrorOrThirdFlag: Boolean
    /**
     * Holds the label slot for kind 0 and the second content lambda for kind 1; it is passed
     * through uncast in both cases.
     */
    val labelOrContent: Function2<*, *, *>?
    val placeholderOrOwner: Any?
    val leadingIconOrAction: Function<*>?
    val trailingIconOrAction: Function<*>?
    val colorsOrAction: Any?
    val paddingOrCallback: Any?
    val changedFlags: Int
    /**
     * Second change-flag word for the target; unlike the first word, it gets no extra bit before
     * updateChangedFlags.
     */
    val changedFlags1: Int
    /**
     * Default-argument mask, forwarded unchanged without going through updateChangedFlags.
     */
    val defaultFlags: Int

    /**
     * Builds the kind 0 form; the placeholder and icon lambdas may be null and land in the owner
     * and action fields.
     */
    constructor(
        defaults: TextFieldDefaults,
        value: String,
        innerTextField: Function2<*, *, *>,
        enabled: Boolean,
        singleLine: Boolean,
        visualTransformation: VisualTransformation,
        interactionSource: InteractionSource,
        isError: Boolean,
        label: Function2<*, *, *>?,
        placeholder: Function2<*, *, *>?,
        leadingIcon: Function2<*, *, *>?,
        trailingIcon: Function2<*, *, *>?,
        colors: TextFieldColors,
        contentPadding: PaddingValues,
        changedFlags: Int,
        changedFlags1: Int,
        defaultFlags: Int
    ) {
        kind = 0
        defaultsOrModifier = defaults
        valueOrSubcomponent = value
        innerTextFieldOrContent = innerTextField
        enabledOrFirstFlag = enabled
        singleLineOrSecondFlag = singleLine
        transformationOrAction = visualTransformation
        interactionSourceOrViewModel = interactionSource
        isErrorOrThirdFlag = isError
        labelOrContent = label
        placeholderOrOwner = placeholder
        leadingIconOrAction = leadingIcon
        trailingIconOrAction = trailingIcon
        colorsOrAction = colors
        paddingOrCallback = contentPadding
        this.changedFlags = changedFlags
        this.changedFlags1 = changedFlags1
        this.defaultFlags = defaultFlags
    }

    /**
     * Builds the kind 1 form, whose parameter order differs from field order: for example,
     * firstAction goes to leadingIconOrAction and fourthAction goes to colorsOrAction. invoke
     * reads them back in this constructor's order.
     */
    constructor(
        firstFlag: Boolean,
        modifier: Modifier,
        subcomponent: Subcomponent,
        owner: SubcomponentsOwner,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        firstAction: Function0<*>?,
        secondAction: Function0<*>?,
        thirdAction: Function0<*>?,
        firstContent: Function2<*, *, *>?,
        secondContent: Function2<*, *, *>?,
        viewModel: FleekViewModel,
        fourthAction: Function0<*>?,
        callback: Function1<*, *>?,
        changedFlags: Int,
        changedFlags1: Int,
        defaultFlags: Int
    ) {
        kind = 1
        enabledOrFirstFlag = firstFlag
        defaultsOrModifier = modifier
        valueOrSubcomponent = subcomponent
        placeholderOrOwner = owner
        singleLineOrSecondFlag = secondFlag
        isErrorOrThirdFlag = thirdFlag
        leadingIconOrAction = firstAction
        trailingIconOrAction = secondAction
        transformationOrAction = thirdAction
        innerTextFieldOrContent = firstContent
        labelOrContent = secondContent
        interactionSourceOrViewModel = viewModel
        colorsOrAction = fourthAction
        paddingOrCallback = callback
        this.changedFlags = changedFlags
        this.changedFlags1 = changedFlags1
        this.defaultFlags = defaultFlags
    }

    /**
     * The incoming changed value is not used; instead the stored changedFlags are passed with bit
     * 0 set, which Compose reads as forcing the target to recompose.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> (defaultsOrModifier as TextFieldDefaults).TextFieldDecorationBox(
                valueOrSubcomponent as String,
                innerTextFieldOrContent,
                enabledOrFirstFlag,
                singleLineOrSecondFlag,
                transformationOrAction as VisualTransformation,
                interactionSourceOrViewModel as InteractionSource,
                isErrorOrThirdFlag,
                labelOrContent,
                placeholderOrOwner as Function2<*, *, *>?,
                leadingIconOrAction as Function2<*, *, *>?,
                trailingIconOrAction as Function2<*, *, *>?,
                colorsOrAction as TextFieldColors,
                paddingOrCallback as PaddingValues,
                composer,
                updateChangedFlags(changedFlags or 1),
                updateChangedFlags(changedFlags1),
                defaultFlags
            )
            else -> ProductWidget(
                enabledOrFirstFlag,
                defaultsOrModifier as Modifier,
                valueOrSubcomponent as Subcomponent,
                placeholderOrOwner as SubcomponentsOwner,
                singleLineOrSecondFlag,
                isErrorOrThirdFlag,
                leadingIconOrAction as Function0<*>?,
                trailingIconOrAction as Function0<*>?,
                transformationOrAction as Function0<*>?,
                innerTextFieldOrContent,
                labelOrContent,
                interactionSourceOrViewModel as FleekViewModel,
                colorsOrAction as Function0<*>?,
                paddingOrCallback as Function1<*, *>?,
                composer,
                updateChangedFlags(changedFlags or 1),
                updateChangedFlags(changedFlags1),
                defaultFlags
            )
        }
    }
}
