/*
 * Handles the keyboard Done action on an edit text. It clears the field's focus and then clicks
 * the linked apply view, if there is one. The two variants run identical code. Done returns true,
 * marking the action consumed, even when no apply view exists.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public final class PriceFilterEditorActionListener implements TextView.OnEditorActionListener {
    public final int variant;
    public final EditText editText;
    public final TextView applyView;

    public PriceFilterEditorActionListener(EditText editText, TextView textView, int variant) {
        this.variant = variant;
        this.editText = editText;
        this.applyView = textView;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = true;
        switch (this.variant) {
            case 0:
                // Any other action returns false and is left to
                // default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                // Focus is cleared before the click, so the field's focus-loss listeners run
                // before the apply view's click handler.
                this.editText.clearFocus();
                TextView textView2 = this.applyView;
                if (textView2 != null) {
                    textView2.performClick();
                    return handled;
                }
                return handled;
            // Every variant other than 0 lands here.
            default:
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                this.editText.clearFocus();
                TextView textView3 = this.applyView;
                if (textView3 != null) {
                    textView3.performClick();
                    return handled;
                }
                return handled;
        }
    }
}
