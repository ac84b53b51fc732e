package com.vallelia.ajio.services.data.Home;

/**
 * A row of the category navigation: a submenu ({@link Navigation}) or a link ({@link LinkDetail}).
 */
public interface NavImpl {

    /** The name the row shows. */
    String getThisName();

    /** True for a link, false for a submenu that opens more rows. */
    boolean isLeafNode();

    /** The name of the row's parent menu, where a row knows it; none by default. */
    default String getThisParentName() {
        return null;
    }
}
