/*
 * Gets the input method service from the view's context and asks it to hide the keyboard for the
 * view's window token; a null view or service does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;

/** Hides the soft keyboard shown for a view. */
@Keep
public class KeyboardHelper {

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
