/*
 * Reads and toggles bit 8192 of the window decor view's system UI visibility. f reports whether
 * the bit is set. i(true) clears window flag 67108864, adds flag Integer.MIN_VALUE and passes 8192
 * to l, while i(false) passes 8192 to m.
 */
package unnamed;

import android.view.View;
import android.view.Window;

public class LightStatusBarImpl extends androidx.core.view.p {
    public LightStatusBarImpl(Window window, View view) {
        super(window, view);
    }

    @Override
    public final boolean f() {
        return (this.a.getDecorView().getSystemUiVisibility() & 8192) != 0;
    }

    @Override
    public final void i(boolean z) {
        if (z) {
            Window window = this.a;
            window.clearFlags(67108864);
            window.addFlags(Integer.MIN_VALUE);
            l(8192);
            return;
        }
        m(8192);
    }
}
