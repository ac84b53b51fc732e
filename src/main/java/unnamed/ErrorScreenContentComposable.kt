package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * The Fleek error screen's centred texts, in the form the error screens call it: the title, the
 * message and, when there is a button text, the button. The layout draws no icon, so showIcon
 * changes nothing.
 */
@Composable
fun BoxWithConstraintsScope.ErrorScreenContent(
    primaryText: String,
    secondaryText: String,
    showIcon: Boolean = true,
    buttonText: String? = "",
    onButtonClicked: (() -> Unit)? = {}
) {
    with(unnamed.ErrorScreenContent(primaryText, 0, secondaryText, !buttonText.isNullOrEmpty(), buttonText.orEmpty()) {
        onButtonClicked?.invoke()
    }) {
        Content()
    }
}
