/*
 * Declares toolbar control for a host: showing or hiding the toolbar, its layout and the app bar,
 * applying a store theme, and configuring the up button.
 */
package com.vallelia.ajio.home.listener

import com.vallelia.ajio.customviews.widgets.AjioCustomToolbar
import com.drarorel.uilib.widgets.commonimpl.ToolbarAnimationListener
import com.vallelia.ajio.services.data.sis.StoreInfo

interface ToolbarListener {
    val toolbar: AjioCustomToolbar?
    fun handleToolbarSeparator(isShow: Boolean)
    fun showToolbar()
    fun hideToolbar(toolbarAnimationListener: ToolbarAnimationListener?)
    /**
     * This overload of showToolbar takes a nullable animation listener, which the no-argument form
     * does not.
     */
    fun showToolbar(toolbarAnimationListener: ToolbarAnimationListener?)
    fun showToolbarLayout()
    fun hideToolbarLayout()
    fun hideAppBarLayout()
    /**
     * The saveInfo flag is passed separately from the nullable store info used for the theme.
     */
    fun makeToolbarTheme(storeInfo: StoreInfo?, saveInfo: Boolean)
    fun resetTitleBar()
    fun isToolbarAnimationRunning(): Boolean
    fun showUpButton(showCustomNav: Boolean, navigationState: Int, iconId: Int, title: String?)
}
