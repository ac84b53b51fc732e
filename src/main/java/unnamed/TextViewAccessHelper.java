/*
 * Ties an AccessibilityHelperBase, built with the view and the value 4, to an AppCompatTextView;
 * its two forward methods pass their int to the text view's static access$1001 and access$1101.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewAccessHelper extends AccessibilityHelperBase {
    public final AppCompatTextView mView;

    public TextViewAccessHelper(AppCompatTextView view) {
        super(view, 4);
        this.mView = view;
    }

    @Override // unnamed.AccessibilityHelperBase
    public final void forwardToSuperSetter(int i) {
        AppCompatTextView.access$1001(this.mView, i);
    }

    @Override // unnamed.AccessibilityHelperBase
    public final void forwardToOtherSuperSetter(int i) {
        AppCompatTextView.access$1101(this.mView, i);
    }
}
