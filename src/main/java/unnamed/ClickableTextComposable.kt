/*
 * Wraps Compose's ClickableText so callers can supply a hover callback along with the click
 * callback. Every parameter is forwarded unchanged and in the same order.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/**
 * The opt-in is needed because the ClickableText overload that takes onHover is marked
 * experimental.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableTextComposable(annotatedString: AnnotatedString,
                            onHover: (Int?) -> Unit,
                            modifier: Modifier,
                            style: TextStyle,
                            softWrap: Boolean,
                            overflow: TextOverflow,
                            maxLines: Int,
                            onTextLayout: (TextLayoutResult) -> Unit,
                            onClick: (Int) -> Unit) {
    // onHover gets the character offset under the pointer, or null when the pointer is over no
    // character; onClick gets the clicked offset.
    ClickableText(annotatedString, onHover,
    modifier, style, softWrap, overflow, maxLines, onTextLayout, onClick)
}
