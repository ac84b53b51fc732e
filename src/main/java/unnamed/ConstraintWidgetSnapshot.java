/*
 * Records the solved left, top, right, bottom and baseline values of one constraint widget from a
 * LinearSystem, plus a group number. The widget is held only through a weak reference, so the
 * snapshot does not keep it alive.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.lang.ref.WeakReference;

public final class ConstraintWidgetSnapshot {
    public final int baseline;
    public final int bottom;
    public final int group;
    public final int left;
    public final int right;
    public final int top;
    public final WeakReference<ConstraintWidget> widgetRef;

    public ConstraintWidgetSnapshot(ConstraintWidget widget, LinearSystem system, int group) {
        this.widgetRef = new WeakReference<>(widget);
        // Each value is read once here, so later solves of the system leave this snapshot
        // unchanged.
        this.left = system.getObjectVariableValue(widget.mLeft);
        this.top = system.getObjectVariableValue(widget.mTop);
        this.right = system.getObjectVariableValue(widget.mRight);
        this.bottom = system.getObjectVariableValue(widget.mBottom);
        this.baseline = system.getObjectVariableValue(widget.mBaseline);
        this.group = group;
    }
}
