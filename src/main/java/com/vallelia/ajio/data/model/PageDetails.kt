/*
 * Gson model for a page name, URL and query, each left null when its JSON key is missing.
 */
package com.vallelia.ajio.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PageDetails {
    @SerializedName("page")
    @Expose
    var page: String? = null
    @SerializedName("url")
    @Expose
    var url: String? = null
    @SerializedName("query")
    @Expose
    var query: String? = null
}
