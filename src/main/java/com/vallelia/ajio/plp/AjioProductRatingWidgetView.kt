/*
 * Fills a product's rating row in one of two layouts: a star RatingBar layout when remote config
 * enables star display, otherwise a classic container with an AppUtils-chosen background, an
 * average and a "| count" label. Callers feed it through setRatingData, from a Product, or
 * setRatingInfoData, from a PDPInfoProvider. Each setter stores averageRating and ratingCount,
 * then calls updateRatingView, which picks the layout. The viewType passed along (1 or 2) decides
 * whether the classic layout reads the stored fields or rereads the provider.
 */
package com.vallelia.ajio.plp

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.vallelia.ajio.R
import com.vallelia.ajio.pdprefresh.callbacks.PDPInfoProvider
import com.vallelia.ajio.ratings.utils.RatingGAutils
import com.vallelia.ajio.services.data.Product.Product
import com.vallelia.ajio.utility.AppUtils
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.gone
import com.vallelia.ajio.utility.visible
import unnamed.ColorResolver

class AjioProductRatingWidgetView(private val context: Context, private val itemView: View?) {

    /**
     * Views are looked up once, at construction; a null itemView or an absent id leaves a field
     * null, and every use below is null-safe.
     */
    private val ratingContainer: LinearLayout? = itemView?.findViewById(R.id.rating_container)
    private val ratingsCount: com.vallelia.ajio.customviews.widgets.AjioTextView? = itemView?.findViewById(R.id.ratings_count)
    private val ratingsValue: com.vallelia.ajio.customviews.widgets.AjioTextView? = itemView?.findViewById(R.id.ratings_value)
    private val newRatingContainer: ConstraintLayout? = itemView?.findViewById(R.id.new_rating_container)
    private val newRatingsCount: com.vallelia.ajio.customviews.widgets.AjioTextView? = itemView?.findViewById(R.id.new_ratings_count)
    private val newRatingStar: RatingBar? = itemView?.findViewById(R.id.new_rating_star)
    private val newRatingsValue: com.vallelia.ajio.customviews.widgets.AjioTextView? = itemView?.findViewById(R.id.new_ratings_value)
    /** The rating row this widget fills: the new rating layout's container, else the classic one. */
    val view: View?
        get() = newRatingContainer ?: ratingContainer

    /**
     * Set by setRatingData or setRatingInfoData before updateRatingView reads them; the star
     * layout and classic viewType 1 draw from these fields.
     */
    var averageRating: Double? = null
    var ratingCount: String? = null
    /**
     * Only assigned by setRatingInfoData; setDefaultRatingInfoView rereads rating data from it, so
     * without it that path hides the row.
     */
    var pdpInfoProvider: PDPInfoProvider? = null



    /**
     * shouldShow is consulted only when star display is off; with it on, visibility depends on
     * averageRating alone, and a null average leaves both containers hidden.
     */
    fun updateRatingView(viewType: Int, shouldShow: Boolean?) {
        if (ConfigUtils.isRatingStarDisplayEnabled()) {
            // Both containers start hidden, so only the branch below that succeeds makes one
            // visible again.
            ratingContainer?.let { it.gone() }
            newRatingContainer?.let { it.gone() }
            averageRating?.let {
                // A zero average leaves the star layout hidden. The older container was already
                // hidden above.
                if (it != 0.toDouble()) {
                    // Stars are snapped by getAverageRating, so 3.7 draws as 3.6 stars, while the
                    // text variants below print the raw average.
                    newRatingStar?.rating = getAverageRating(it.toFloat())
                    // The progress drawable is expected to be a LayerDrawable with at least three
                    // layers; a failed cast, a missing layer or an unparsable config colour is
                    // swallowed, and the container is still shown.
                    try {
                        val stars = (newRatingStar?.progressDrawable as LayerDrawable)
                        stars.getDrawable(2)?.setTint(Color.parseColor(ConfigUtils.isRatingStarDisplayColour()))
                        // Nested so that a failure tinting layer 1 or 0 keeps the layer 2 tint
                        // already applied.
                        try {
                            stars.getDrawable(1)?.setTint(ColorResolver.getColor(R.color.transparent,context))
                            stars.getDrawable(0)
                                ?.setTint(ColorResolver.getColor(R.color.accent_color_16,context))
                        } catch (ex: Exception) {
                        }
                    } catch (ex: Exception) {
                    }
                    newRatingContainer?.let { it.visible() }
                    val variant = ConfigUtils.isRatingStarDisplayVariantType()
                    when (variant) {
                        0 -> {
                            // Variant 0 shows the stars only
                        }
                        1 -> {
                            // Variant 1 puts the count, bracketed as "(120)", into the
                            // newRatingsValue view.
                            setNewRatingsValueText(ratingCount)
                        }
                        2 -> {
                            // Variant 2 puts the average, such as "4.3 ", into the newRatingsCount
                            // view.
                            setNewRatingsCountText(it)
                        }
                        3 -> {
                            setNewRatingsCountText(it)
                            setNewRatingsValueText(ratingCount)
                        }
                        else -> {
                            // Any other variant falls back to the classic layout; applyRatingType
                            // hides the star container made visible above.
                            applyRatingType(viewType)
                        }
                    }
                }
            }
        } else {
            if (shouldShow == true) {
                applyRatingType(viewType)
            } else {
                ratingContainer?.visibility = View.GONE
            }
        }

    }

    /**
     * viewType 1 draws from the stored fields and viewType 2 from pdpInfoProvider; any other value
     * leaves the views untouched.
     */
    private fun applyRatingType(viewType: Int) {
        when (viewType) {
            1 -> {
                newRatingContainer?.let {
                    it.gone()
                }
                if (averageRating == null) {
                    ratingContainer?.visibility = View.GONE
                    return
                }
                val ratingValue = averageRating?.toDouble()
                // An average of 0.0 counts as no rating and hides the row, the same as null.
                if (ratingValue == 0.0) {
                    ratingContainer?.visibility = View.GONE
                } else {
                    ratingContainer?.visibility = View.VISIBLE

                    if (ratingValue != null) {
                        AppUtils.getInstance ()
                            .handleAggregateRatingsBackground(ratingValue, ratingContainer, context, ratingCount)
                    }
                    // The count label is only overwritten when a count exists, so an empty count
                    // keeps its previous text; 120 becomes "| 120".
                    if (ratingCount.isNullOrEmpty().not()) {
                        val countBuilder = SpannableStringBuilder()
                        countBuilder.append("| $ratingCount")

                        ratingsCount?.text = countBuilder

                    }

                    // Prints the Double as is, so 4.0 shows as "4.0 ".
                    ratingsValue?.text = "$ratingValue "
                }
            }

            2 -> {
                setDefaultRatingInfoView()
            }
        }
    }

    private fun setNewRatingsValueText(rating: String?) {
        // Null or empty leaves the view with its current visibility and text.
        if (rating.isNullOrEmpty()) return

        newRatingsValue?.let { it.visible() }
        val spannableRating = SpannableStringBuilder()
        spannableRating.append("($rating)")

        newRatingsValue?.text = spannableRating
    }

    private fun setNewRatingsCountText(rating: Double) {
        newRatingsCount?.let { it.visible() }
        newRatingsCount?.text = "$rating "
    }

    /**
     * Reads the provider directly rather than the stored fields, and unlike viewType 1 does not
     * hide a zero average.
     */
    fun setDefaultRatingInfoView() {
        newRatingContainer?.let {
            it.gone()
        }
        val averageRating = pdpInfoProvider?.ratingInfo?.aggregateRating?.averageRating
        val numRatings = pdpInfoProvider?.ratingInfo?.aggregateRating?.numUserRatings
        // A null count becomes a null string here, so either value missing hides the classic row.
        if (averageRating == null || numRatings?.toString().isNullOrEmpty()) {
            ratingContainer?.visibility = View.GONE
            return
        } else ratingContainer?.visibility = View.VISIBLE
        pdpInfoProvider?.ratingInfo?.aggregateRating?.averageRating?.let { rating ->
            itemView?.context?.let {
                AppUtils.getInstance().handleAggregateRatingsBackground(
                    rating.toDouble(),
                    ratingContainer,
                    it,
                    pdpInfoProvider?.ratingInfo?.aggregateRating?.numUserRatings
                )
            }
        }

        // For an average of 4.3 and 120 ratings this gives "| 120" and "4.3".
        ratingsCount?.text = ("| " + pdpInfoProvider?.ratingInfo?.aggregateRating?.numUserRatings)
        ratingsValue?.text = (pdpInfoProvider?.ratingInfo?.aggregateRating?.averageRating.toString())
    }

    fun setRatingData(shouldShow: Boolean?, product: Product?) {
        // A non-numeric average string parses to null, which later hides the rating.
        averageRating = product?.averageRating?.toDoubleOrNull()
        // ratingCount wins over numUserRatings when both are set.
        ratingCount = (product?.ratingCount?:product?.numUserRatings)?.toString()
        updateRatingView(1, shouldShow)
    }

    fun setRatingInfoData(shouldShow: Boolean?, pdpInfoProvider: PDPInfoProvider?) {
        this.pdpInfoProvider = pdpInfoProvider
        averageRating = pdpInfoProvider?.ratingInfo?.aggregateRating?.averageRating
        ratingCount = pdpInfoProvider?.ratingInfo?.aggregateRating?.numUserRatings?.toString()
        // Both values are required; otherwise no analytics event is sent and both containers are
        // hidden, whatever shouldShow is.
        if (averageRating != null && !ratingCount.isNullOrEmpty()) {
            // The event label joins the two values, such as "4.3|120".
            RatingGAutils.pushUserRatingShownEvent(
                ("$averageRating|$ratingCount"), null, pdpInfoProvider?.productCode,
                pdpInfoProvider?.product?.name, pdpInfoProvider?.product?.brickName
            )
            updateRatingView(2, shouldShow)
        } else {
            newRatingContainer?.let {
                it.gone()
            }
            ratingContainer?.let {
                it.gone()
            }
        }
    }

    companion object {

        /**
         * Snaps a rating to a star fill. The first decimal, rounded with Math.rint, maps 0.1 to
         * 0.4 onto 0.4 and 0.6 to 0.9 onto 0.6, and 0.0 and 0.5 are kept. A decimal that rounds to
         * 1.0 carries up. So 3.7 gives 3.6, 3.2 gives 3.4 and 3.96 gives 4.0. Math.abs drops the
         * sign.
         */
        fun getAverageRating(rating: Float): Float {
            val ratingDecimal = Math.abs(rating)
            val ratingWhole = ratingDecimal.toInt()
            val decimalValue = Math.rint((ratingDecimal - ratingWhole.toDouble()) * 10) / 10.0
            val roundDecimalValue = when {
                decimalValue == (0.0) -> (0.0)
                decimalValue in (0.1)..(0.4) -> (0.4)
                decimalValue == (0.5) -> (0.5)
                decimalValue in (0.6)..(0.9) -> (0.6)
                decimalValue == (1.0) -> (1.0)
                else -> ratingWhole.toDouble()
            }
            return ratingWhole + roundDecimalValue.toFloat()
        }

    }

}
