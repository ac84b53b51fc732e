/*
 * Holds one mutable list, empty at creation; the field itself is never reassigned.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList items = new ArrayList();
}
