/*
 * Callbacks a rating widget uses for new star values and edit taps.
 */
package com.vallelia.ajio.customviews.widgets

import com.vallelia.ajio.services.data.ratings.RatingsModel

interface RatingWidgetClickListener {
    fun onRate(data: RatingsModel, rating: Float?)
    fun onEditRate(data: RatingsModel)
}
