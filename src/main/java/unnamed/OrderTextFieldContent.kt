/*
 * Draws one rounded, light-blue input cell holding a single-line numeric text field. The field is
 * bound to the shared text state and focus requester. Text changes go to a
 * SwitchTabsNavigationBuilder, which is built from the keyboard action, the text state and the
 * submit callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.vallelia.ajio.bonanza.ui.theme.color_alice_blue

class OrderTextFieldContent(private val textState: MutableState<String>, private val focusRequester: FocusRequester,
                            private val onKeyboardAction: Function2<*, *, *>, private val onTextSubmit: (String) -> Unit,
                            changed: Int) {
    @Composable
    fun BoxWithConstraintsScope.invoke() {
        // With enough room, the coloured area is 80 dp tall and 0.7 × 80 = 56 dp wide. The 16 dp
        // end padding lies outside the background, so each cell takes 72 dp of width.
        val cellSize = Modifier
            .height(80.dp)
            .padding(end = 16.dp)
            .background(color_alice_blue, shape = RoundedCornerShape(8.dp))
            .aspectRatio(.7f)

        Box(
            modifier = cellSize,
            contentAlignment = Alignment.Center
        ) {
            val value = textState.value
            // Requests a numeric keyboard whose action key is Next. No keyboardActions are passed,
            // so pressing that key uses the field's default handling.
            val keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
            val textStyle = TextStyle(
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // Attaching the shared focus requester lets the caller move focus into this field from
            // outside.
            val modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .focusRequester(focusRequester = focusRequester)
            // Keyed on the keyboard action, the text state and the submit callback, so a new
            // handler is created only when one of them changes, not on every recomposition.
            val onValueChange = remember(onKeyboardAction, textState, onTextSubmit) {
                SwitchTabsNavigationBuilder(onKeyboardAction, textState, 27, onTextSubmit)
            }
            // The field displays textState's value as read at composition, so typed text appears
            // only if the change handler stores it back.
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                modifier = modifier,
                textStyle = textStyle,
                keyboardOptions = keyboardOptions,
                singleLine = true,
            )
        }
    }
}
