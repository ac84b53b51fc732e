/*
 * Contract through which a fragment supplies its title strings, back-button flag and toolbar
 * display mode.
 */
package com.drarorel.uilib;

import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar;

public interface FragmentTitlesInterface
{
    public String getAjioTitle();

    public String getToolbarTitle();

    public String getProductListTitle();

    public String getProductListDetail();

    public Boolean hasBackButton();

    public AjioCustomToolbar.DisplayMode getDisplayMode();
}
