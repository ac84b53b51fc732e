/*
 * Passes key presses from a seek bar preference row to its seek bar view. Centre and Enter are
 * never passed, and neither are the left and right arrows while preference.Y is false.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;

public final class SeekBarKeyListener implements View.OnKeyListener {
    public final SeekBarPreference preference;

    public SeekBarKeyListener(SeekBarPreference preference) {
        this.preference = preference;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() ==
                KeyEvent.ACTION_DOWN) { // only key press events are forwarded to the seek bar
            // True only for left or right with preference.Y false; those keys are then not
            // forwarded.
            boolean isAdjustable =
                    (!preference.Y && ((keyCode == KeyEvent.KEYCODE_DPAD_LEFT)
                            || (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)));
            if (!isAdjustable
                    && (keyCode != KeyEvent.KEYCODE_DPAD_CENTER)
                    && (keyCode != KeyEvent.KEYCODE_ENTER)) {
                View seekbar = preference.W;
                if (seekbar == null) {
                    // With no seek bar view, the key is left unconsumed.
                    return false;
                }
                return seekbar.onKeyDown(keyCode, event);
            }
        }

        // Key releases and filtered keys return false.
        return false;
    }
}
