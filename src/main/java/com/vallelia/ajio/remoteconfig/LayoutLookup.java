/*
 * Maps layout tag keys of the form "layout/<name>_0" to their generated layout resource ids. The
 * map is filled once, in a static block, when the class loads.
 */
package com.vallelia.ajio.remoteconfig;

import java.util.HashMap;

public abstract class LayoutLookup {
    public static final HashMap<String, Integer> layoutIdsByKey = new HashMap<>(4);

    static {
        layoutIdsByKey.put("layout/activity_config_edit_0", R.layout.activity_config_edit);
        layoutIdsByKey.put("layout/content_config_edit_0", R.layout.content_config_edit);
        layoutIdsByKey.put("layout/fragment_config_editor_0", R.layout.fragment_config_editor);
        layoutIdsByKey.put("layout/list_item_0", R.layout.list_item);
    }
}
