package com.vallelia.ajio.customviews.widgets;

/**
 * A screen that tells the app's toolbar what to show while it is on top: its titles, whether a
 * back button shows, and the toolbar's display mode.
 */
public interface FragmentTitlesInterface {

    String getAjioTitle();

    String getToolbarTitle();

    String getProductListTitle();

    String getProductListDetail();

    /**
     * Boolean rather than boolean, so callers that unbox it must handle null.
     */
    Boolean hasBackButton();

    AjioCustomToolbar.DisplayMode getDisplayMode();
}
