/*
 * Builds full-screen error views from texts held in the Fleek config. Each specific view reads its
 * own primary, secondary and button strings, using an empty string when the config or a field is
 * null, and passes them to GenericErrorScreen. GenericErrorScreen fills the available space with
 * the theme base colour and hands the texts, the icon flag and the click callback to
 * ErrorScreenContent.
 */
package com.vallelia.ajio.fleek.ui.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.ErrorScreenContent

/**
 * Implements the error Item with action button to perform action when button clicked.
 */
@Composable
fun PageUnavailableView(onButtonClicked: () -> Unit) {
    // getFleekConfig returns a nullable config, so when it is absent every text below becomes an
    // empty string and the screen still renders.
    val fleekConfig = ConfigUtils.getFleekConfig()
    val primaryText =
        fleekConfig?.pageUnavailablePrimaryText ?: ""
    val secondaryText =
        fleekConfig?.pageUnavailableSecondaryText ?: ""
    val buttonText =
        fleekConfig?.pageUnavailableButtonText ?: ""

    GenericErrorScreen(
        primaryText,
        secondaryText,
        buttonText,
        onButtonClicked = remember(onButtonClicked) { { onButtonClicked() } }
    )
}

/**
 * Implements the error Item with action button to perform action when button clicked.
 */
@Composable
fun NoInternetView(onButtonClicked: () -> Unit) {
    val fleekConfig = ConfigUtils.getFleekConfig()
    val primaryText =
        fleekConfig?.noInternetPrimaryText ?: ""
    val secondaryText =
        fleekConfig?.noInternetSecondaryText ?: ""
    val buttonText =
        fleekConfig?.noInternetButtonText ?: ""
    GenericErrorScreen(
        primaryText,
        secondaryText,
        buttonText,
        remember(onButtonClicked) { { onButtonClicked() } }
    )
}

/**
 * Implements the Item to show API failure screen.
 */
@Composable
fun ApiFailureView(onButtonClicked: () -> Unit) {
    val fleekConfig = ConfigUtils.getFleekConfig()
    val primaryText =
        fleekConfig?.apiFailurePrimaryText ?: ""
    val secondaryText =
        fleekConfig?.apiFailureSecondaryText ?: ""
    val buttonText = fleekConfig?.apiFailureButtonText ?: ""
    GenericErrorScreen(
        primaryText,
        secondaryText,
        buttonText,
        remember(onButtonClicked) { { onButtonClicked() } }
    )
}

/**
 * Implements the Generic Error Screen.
 */
@Composable
fun GenericErrorScreen(
    primaryText: String,
    secondaryText: String,
    buttonText: String? = "",
    onButtonClicked: (() -> Unit)? = {},
    showIcon: Boolean = true
) {

    // ErrorScreenContent is called with the BoxWithConstraints scope as its receiver, which gives
    // it the size constraints of the filled area.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(fleekThemeBaseColor),
        content = {
            this.ErrorScreenContent(
                primaryText,
                secondaryText,
                showIcon = showIcon,
                buttonText = buttonText,
                onButtonClicked = onButtonClicked
            )
        }
    )
}

/**
 * Shows the error screen for a route that is not configured.
 */
@Composable
fun NotConfiguredErrorRouteComposable() {
    val fleekConfig = ConfigUtils.getFleekConfig()
    val primaryText = fleekConfig?.nonConfiguredRoutePrimaryText ?: ""
    val secondaryText = fleekConfig?.nonConfiguredRouteSecondaryText ?: ""

    // No button text or callback is passed here, so the defaults apply: an empty label and a no-op
    // lambda. The icon is also hidden.
    GenericErrorScreen(primaryText, secondaryText, showIcon = false)
}
