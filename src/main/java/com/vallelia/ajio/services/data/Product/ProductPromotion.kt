package com.vallelia.ajio.services.data.Product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/**
 * A promotion that can apply to a product: its title and text, links to its details and terms,
 * the most a shopper can save with it, and when it ends (and whether, and how many hours before
 * its end, the page shows a countdown to it).
 */
@Parcelize
data class ProductPromotion(
    var code: String? = null,
    var title: String? = null,
    var description: String? = null,
    var detailsURL: String? = null,
    var termsLink: String? = null,
    var maxSavingPrice: Float? = null,
    var couldFireMessages: List<String>? = null,
    var firedMessages: List<String>? = null,
    var endDate: String? = null,
    var endTime: String? = null,
    var timerShowDuration: Int? = null,
    var showEndTimer: Boolean = false
) : Parcelable, Serializable
