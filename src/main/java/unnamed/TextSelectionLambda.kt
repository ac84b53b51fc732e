/*
 * Serves two callbacks for a text controller, chosen by type. Type 0 receives new layout
 * coordinates, stores them and, while this text has a selection, tells the selection registrar
 * when the window position changed. Any other type appends the controller's current layout result
 * to the given list and returns whether it added one.
 */
package unnamed

import androidx.compose.foundation.text.TextController
import androidx.compose.foundation.text.selection.hasSelection
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

internal class TextSelectionLambda(
    val textController: TextController,
    val type: Int
) : Function1<Any, Any> {
    
    override fun invoke(value: Any): Any {
        if (type == 0) {
            var layoutCoordinates = value as LayoutCoordinates
            this@TextSelectionLambda.textController.state.layoutCoordinates = layoutCoordinates
            if (this@TextSelectionLambda.textController.b.hasSelection(this@TextSelectionLambda.textController.state.selectableId)) {
                var positionInWindow = layoutCoordinates.positionInWindow()
                // Comparing with the last stored position keeps relayouts at the same spot from
                // sending a notification.
                if (positionInWindow != this@TextSelectionLambda.textController.state.previousGlobalPosition) {
                    var registrar = this@TextSelectionLambda.textController.b
                    if (registrar != null) {
                        registrar.notifyPositionChange(this@TextSelectionLambda.textController.state.selectableId)
                    }
                }
                // Updated only while a selection exists, so moves without a selection are not
                // recorded.
                this@TextSelectionLambda.textController.state.previousGlobalPosition = positionInWindow
            }
            return Unit
        } else {
            var list = value as MutableList<Any?>
            var addedSuccessfully = false
            // Before the first layout there is no result; nothing is added and false is returned.
            if (this@TextSelectionLambda.textController.state.layoutResult != null) {
                list.add(this@TextSelectionLambda.textController.state.layoutResult!!)
                addedSuccessfully = true
            }
            return addedSuccessfully
        }
    }
}
