/*
 * Default pointer-input checks for a PointerInputModifierNode: both methods ignore the node and
 * return false, so no pointer is treated as consumed or intercepted.
 */
package unnamed;

import androidx.compose.ui.node.PointerInputModifierNode;

public abstract class PointerInputNodeChecks {
    public PointerInputNodeChecks() {
    }

    public static boolean isPointerConsumed(PointerInputModifierNode pointerInputModifierNode) {
        return false;
    }

    public static boolean isPointerIntercepted(PointerInputModifierNode pointerInputModifierNode) {
        return false;
    }
}
