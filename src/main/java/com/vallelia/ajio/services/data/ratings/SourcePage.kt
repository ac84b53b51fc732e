package com.vallelia.ajio.services.data.ratings

/** The screen a rating was opened from; its name goes with the rating (RatingsModel.sourcePage). */
enum class SourcePage {
    PDP,
    LP,
    ORDER_DETAILS
}
