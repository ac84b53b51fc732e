package com.vallelia.ajio.analytics.constants

/**
 * GA screen names of the product widgets.
 */
class WidgetConstants {
    companion object {
        /**
         * Read as WidgetConstants.SIMILAR_TO_WIDGET; the text differs from
         * GAScreenName.SIMILAR_TO_PROD_WIDGET.
         */
        const val SIMILAR_TO_WIDGET = "similar products widget"
        const val RECENTLY_VIEWED_WIDGET = "recently viewed widget"
    }
}
