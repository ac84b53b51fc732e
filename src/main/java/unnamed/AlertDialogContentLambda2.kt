/*
 * Holds the parts of an alert dialog so they can be drawn later as a composable call; invoking it
 * passes every stored slot, shape and color, in a fixed order, to AlertDialogContent.
 */
package unnamed

import androidx.compose.material.AlertDialogContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

class AlertDialogContentLambda2(
  private val buttons: @Composable () -> Unit,
  private val modifier: Modifier,
  private val title: @Composable () -> Unit,
  private val text: @Composable () -> Unit,
  private val shape: Shape,
  private val containerColor: Color,
  private val contentColor: Color,
) {
  @Composable
  operator fun invoke() {
    AlertDialogContent(buttons, modifier, title, text, shape, containerColor, contentColor)
  }
}
