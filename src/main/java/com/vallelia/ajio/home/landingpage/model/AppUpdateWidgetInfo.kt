/*
 * Pairs an app update status code with the widget's position.
 */
package com.vallelia.ajio.home.landingpage.model

data class AppUpdateWidgetInfo (
        val updateStatus: Int,
        val widgetPos: Int
)
