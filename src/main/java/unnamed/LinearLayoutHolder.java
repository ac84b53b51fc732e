/*
 * Narrows LayoutHolder to LinearLayout by accepting only that type in its constructor.
 */
package unnamed;

import android.widget.LinearLayout;

public final class LinearLayoutHolder extends LayoutHolder {
    public LinearLayoutHolder(LinearLayout linearLayout) {
        super(linearLayout);
    }
}
