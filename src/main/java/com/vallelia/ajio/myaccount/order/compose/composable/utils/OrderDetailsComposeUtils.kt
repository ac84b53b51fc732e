package com.vallelia.ajio.myaccount.order.compose.composable.utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue
import com.vallelia.ajio.bonanza.ui.theme.color_nero
import com.vallelia.ajio.bonanza.ui.theme.color_translucent

/**
 * Custom button view
 */
@Composable
fun ButtonView(enabled: Boolean = true,
               buttonText: String,
               modifier: Modifier,
               colors: ButtonColors = ButtonDefaults.buttonColors(color_nero),
               onButtonClicked: () -> Unit,
               textColor: Color = Color.White,
               contentModifier: Modifier = Modifier.padding(6.dp).fillMaxWidth()) {
    // All buttons built here share 8dp rounded corners.
    val buttonShape = RoundedCornerShape(8.dp)
    Button(
        onClick = { onButtonClicked() },
        modifier = modifier,
        enabled = enabled,
        shape = buttonShape,
        colors = colors
    ) {
        // By default the label is padded by 6dp and stretched to the button's full width.
        Text(text = buttonText, modifier = contentModifier, color = textColor)
    }
}

/**
 * Custom expandable view
 */
@ExperimentalAnimationApi
@Composable
fun CustomExpandableView(callBackExecution:@Composable ((Boolean, Boolean) -> Unit), alwaysVisibleContent: @Composable () -> Unit, expandableContent: @Composable () -> Unit, hiddenContentOnExpand: @Composable () -> Unit, replaceableContentOnExpand: @Composable () -> Unit, footedExpandedContent: @Composable () -> Unit) {
    // Saved with rememberSaveable so the expanded state survives activity recreation, such as a
    // rotation.
    var hiddenOnExpandDisplay = rememberSaveable { mutableStateOf(false) }
    val expanded = rememberSaveable { mutableStateOf(false) }
    // A click anywhere on the card toggles both flags together.
    Card (modifier = Modifier
        .clickable(onClick = { expanded.value = !expanded.value
            hiddenOnExpandDisplay.value = !hiddenOnExpandDisplay.value
        }),
        content = {
            Column {
                alwaysVisibleContent()
                // Exactly one of these two is shown at a time; the swap happens without animation,
                // unlike the block below.
                if (expanded.value) replaceableContentOnExpand() else hiddenContentOnExpand()
                // The body and its footer fade in and out as one unit.
                AnimatedVisibility(visible = expanded.value) {
                    Column {
                        expandableContent()
                        footedExpandedContent()
                    }
                }
            }
        })

    // Runs on every recomposition of this view, not just on clicks, and reports the current state.
    // Both flags start false and flip in the same click, so the two values passed are always
    // equal.
    callBackExecution.invoke(expanded.value, hiddenOnExpandDisplay.value)
}

/**
 * Displays the given content centered over a translucent background
 */
@Composable
fun CustomCenteredSheetView(closeButtonClick: () -> Unit, content: @Composable () -> Unit) {
    // Fills the screen and centres the content; a click on the translucent backdrop calls
    // closeButtonClick.
    BoxWithConstraints(modifier = Modifier
        .background(color_translucent)
        .fillMaxSize()
        .clickable(onClick = { closeButtonClick() }),
        contentAlignment = Alignment.Center,
        propagateMinConstraints = false,
        content = { content() }
    )
}

/**
 * Another variation to display bottomSheetContent.
 * @param content can refer to any class instance of functions annotated with [Composable].
 * @param [showButton]defines whether to add predefined Call to action button to the bottom of the sheet
 * @param [buttonText] to set text on the [Button] @see [ButtonView]
 * @param [onCloseButtonClicked] event example- navigate back to the caller Screen.
 */
@Composable
fun CustomBottomSheetView(onCloseButtonClicked: () -> Unit, content: @Composable () -> Unit, showButton: Boolean = false, buttonText: String? = stringResource(R.string.close)) {
    BoxWithConstraints(modifier = Modifier
        .background(color_translucent)
        .fillMaxSize()
        .clickable(onClick = { onCloseButtonClicked() }),
        contentAlignment = Alignment.BottomCenter,
        propagateMinConstraints = false,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                content()
                if (showButton) {
                    // A null buttonText gives an empty label. The button shares
                    // onCloseButtonClicked with the background, so both close the sheet.
                    ButtonView(buttonText = buttonText.orEmpty(), modifier = Modifier.fillMaxWidth(), onButtonClicked = onCloseButtonClicked)
                }
            }
        }
    )
}

/**
 * Full-width spacer with an alice blue background
 */
@Composable
fun SpacerView(height: Dp) {
    // Drawn with the alice blue background so the gap shows as a coloured band rather than empty
    // space.
    Spacer(modifier = Modifier
        .background(color_alice_blue)
        .fillMaxWidth()
        .height(height = height))
}

/**
 * Overloaded Custom expandable view
 */
@ExperimentalAnimationApi
@Composable
fun CustomExpandableView(alwaysVisibleContent: @Composable () -> Unit, expandableContent: @Composable () -> Unit) {
    // A single saved flag; any click on the card expands or collapses the hidden part.
    val expanded = rememberSaveable { mutableStateOf(false) }
    Card (modifier = Modifier.clickable { expanded.value = !expanded.value },
        content = {
            Column {
                alwaysVisibleContent()
                AnimatedVisibility(visible = expanded.value) {
                    expandableContent()
                }
            }
        })
}

/**
 * Bottom sheet variant with separate handlers for outside clicks and the call to action button.
 * @param content can refer to any class instance of functions annotated with [Composable].
 * @param [showButton]defines whether to add predefined Call to action button to the bottom of the sheet
 * @param [buttonText] to set text on the [Button] @see [ButtonView]
 * @param [onCtaButtonClicked] target lambda(event) to invoke when Button is clicked
 * @param [onCloseButtonClicked] event example- navigate back
 * @param [onOutsideClicked] invoked when the area around the sheet is clicked
 */
@Composable
fun CustomBottomSheetView(onCloseButtonClicked: () -> Unit, onCtaButtonClicked: () -> Unit, onOutsideClicked: () -> Unit, content: @Composable () -> Unit, showButton: Boolean = false, buttonText: String? = stringResource(R.string.close)) {
    BoxWithConstraints(modifier = Modifier
        .background(color_translucent)
        .fillMaxSize()
        .clickable(onClick = { onOutsideClicked() }),
        contentAlignment = Alignment.BottomCenter,
        propagateMinConstraints = false,
        content = {
            Column(modifier = Modifier.fillMaxWidth()) {
                content()
                // In this variant a button is always drawn; showButton only picks whether it fires
                // onCtaButtonClicked or onCloseButtonClicked. Both cases use the same label.
                if (showButton) {
                    ButtonView(buttonText = buttonText.orEmpty(), modifier = Modifier.fillMaxWidth(), onButtonClicked = { onCtaButtonClicked() })
                } else {
                    ButtonView(buttonText = buttonText.orEmpty(), modifier = Modifier.fillMaxWidth(), onButtonClicked = onCloseButtonClicked)
                }
            }
        }
    )
}
