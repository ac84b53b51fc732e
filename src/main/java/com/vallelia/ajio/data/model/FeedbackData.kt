/*
 * Groups feedback header text, a list of category strings and footer text.
 */
package com.vallelia.ajio.data.model

import java.util.ArrayList

/**
 * Only categories must be passed, because header and footer default to empty strings.
 */
data class FeedbackData(
        var headerData: String = "",
        var categories: ArrayList<String>,
        var footerData: String = ""


) {
    override fun toString(): String {
        return "FeedbackData(headerData=$headerData, categories=$categories, footerData=$footerData)"
    }
}
