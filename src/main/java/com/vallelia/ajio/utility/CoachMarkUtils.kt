/*
 * Shows coach-mark overlays with the TapTargetView library, highlighting a view or a toolbar menu
 * item with a title and a description. Every variant builds the description as a SpannableString
 * with normal style, white colour and the given typeface over its full length. The title gets only
 * the typeface span, and both texts go to TapTarget and then TapTargetView.showFor. The variants
 * differ in their null guards and in whether title and description arrive as string resource ids
 * resolved through UiUtils.getString or as plain strings. They also differ in target radius,
 * tinting, cancelability and who supplies the listener. Nothing is stored between calls, and each
 * call shows a new overlay.
 */
package com.vallelia.ajio.utility

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.getkeepsafe.taptargetview.TapTargetView.Listener
import com.vallelia.ajio.R
import com.vallelia.ajio.customviews.widgets.AjioCustomTypefaceSpan
import kotlin.jvm.JvmStatic
import unnamed.InteropUtils

object CoachMarkUtils {
    /**
     * For callers that need no callbacks. Title and description are string resource ids, and no
     * target radius is set on the TapTarget. A null view shows nothing.
     */
    @JvmStatic
    fun setCouchMarView(
        activity: Activity?,
        view: View?,
        outsideCircleColor: Int,
        title: Int,
        titleSize: Int,
        description: Int,
        descriptionSize: Int,
        markTitleTypeface: Typeface?,
        markDescriptionTypeface: Typeface?
    ) {
        // The three spans all run from 0 to the text length, so the whole description is white, in
        // normal style and in markDescriptionTypeface.
        val builder = SpannableString(UiUtils.getString(description))
        builder.setSpan(StyleSpan(Typeface.NORMAL), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.WHITE), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AjioCustomTypefaceSpan("", markDescriptionTypeface), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The title gets only the typeface span, and its size is set through titleTextSize below.
        val titleText = SpannableString(UiUtils.getString(title))
        titleText.setSpan(AjioCustomTypefaceSpan("", markTitleTypeface), 0, titleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        if (view != null) TapTargetView.showFor(
            activity,
            TapTarget.forView(view, titleText, builder)
                .outerCircleColor(outsideCircleColor) // Specify a color for the outer circle
                .transparentTarget(true)
                .drawShadow(true)
                .titleTextSize(titleSize)
                .descriptionTextSize(descriptionSize)
                .tintTarget(false),
            object : Listener() {
                // A tap on the outer circle is passed on to onTargetClick, so it gets the same
                // handling as a tap on the highlighted view.
                override fun onOuterCircleClick(view: TapTargetView) {
                    super.onOuterCircleClick(view)
                    onTargetClick(view)
                }

                // Does nothing when the overlay closes, whether or not the user closed it.
                override fun onTargetDismissed(
                    view: TapTargetView,
                    userInitiated: Boolean
                ) {
                }
            })
    }

    /**
     * Returns the TapTargetView that showFor created, so the caller holds a reference to it, and
     * passes the caller's listener straight through. The target radius is fixed at 55, and the
     * view is handed to TapTarget.forView as given.
     */
    @JvmStatic
    fun setCouchMarView2(
        activity: Activity?,
        view: View?,
        outsideCircleColor: Int,
        title: Int,
        titleSize: Int,
        description: Int,
        descriptionSize: Int,
        markTitleTypeface: Typeface?,
        markDescriptionTypeface: Typeface?,
        listener: Listener?
    ): TapTargetView {
        val builder = SpannableString(UiUtils.getString(description))
        builder.setSpan(StyleSpan(Typeface.NORMAL), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(Color.WHITE), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(AjioCustomTypefaceSpan("", markDescriptionTypeface), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val titleText = SpannableString(UiUtils.getString(title))
        titleText.setSpan(AjioCustomTypefaceSpan("", markTitleTypeface), 0, titleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return TapTargetView.showFor(
            activity,
            TapTarget.forView(view, titleText, builder)
                .outerCircleColor(outsideCircleColor) // Specify a color for the outer circle
                .targetRadius(55)
                .drawShadow(true)
                .transparentTarget(true)
                .titleTextSize(titleSize)
                .descriptionTextSize(descriptionSize)
                .tintTarget(false), listener
        )

    }

    /**
     * Shows the overlay only when both view and activity are non-null, with a radius chosen by the
     * caller. Unlike the first two variants, it makes the overlay cancelable and tints the target.
     */
    @JvmStatic
    fun setCouchMarView3(
        activity: Activity?,
        view: View?,
        outsideCircleColor: Int,
        title: Int,
        titleSize: Int,
        description: Int,
        descriptionSize: Int,
        radius: Int,
        markTitleTypeface: Typeface?,
        markDescriptionTypeface: Typeface?,
        onCoachMark: Listener?
    ) {
        if (view != null) {
            val builder = SpannableString(UiUtils.getString(description))
            builder.setSpan(StyleSpan(Typeface.NORMAL), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(Color.WHITE), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(AjioCustomTypefaceSpan("", markDescriptionTypeface), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val titleText = SpannableString(UiUtils.getString(title))
            titleText.setSpan(AjioCustomTypefaceSpan("", markTitleTypeface), 0, titleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (activity != null) {
                TapTargetView.showFor(
                    activity,
                    TapTarget.forView(view, titleText, builder)
                        .outerCircleColor(outsideCircleColor) // Specify a color for the outer circle
                        .drawShadow(true)
                        .targetRadius(radius)
                        .cancelable(true)
                        .transparentTarget(true)
                        .titleTextSize(titleSize)
                        .descriptionTextSize(descriptionSize)
                        .tintTarget(true),
                    onCoachMark
                )
            }
        }
    }

    /**
     * Behaves like setCouchMarView3 except for two things: the target radius is derived from the
     * display height in pixels, and the description colour comes from R.color.white. The activity
     * is non-null by type, so only the view is checked.
     */
    @JvmStatic
    fun setCouchMarView4(
        activity: Activity,
        view: View?,
        outsideCircleColor: Int,
        title: Int,
        titleSize: Int,
        description: Int,
        descriptionSize: Int,
        radius: Int,
        markTitleTypeface: Typeface?,
        markDescriptionTypeface: Typeface?,
        onCoachMark: Listener?
    ) {
        if (view != null) {
            // The display height in pixels is the only input to the radius computation below that
            // varies from one device to another.
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            // Target radius scaled from the screen height
            val newTargetRadius =
                InteropUtils.scaleWithOffset(height, 145, 1920, 10)
            val builder = SpannableString(UiUtils.getString(description))
            builder.setSpan(StyleSpan(Typeface.NORMAL), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // R.color.white is resolved through ContextCompat.getColor with this activity instead
            // of using Color.WHITE.
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        activity, R.color.white
                    )
                ), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(AjioCustomTypefaceSpan("", markDescriptionTypeface), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val titleText = SpannableString(UiUtils.getString(title))
            titleText.setSpan(AjioCustomTypefaceSpan("", markTitleTypeface), 0, titleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            TapTargetView.showFor(
                activity,
                TapTarget.forView(view, titleText, builder)
                    .outerCircleColor(outsideCircleColor) // Specify a color for the outer circle
                    .drawShadow(true)
                    .targetRadius(newTargetRadius)   // Specify the target radius (in dp)
                    .cancelable(true)
                    .transparentTarget(true)
                    .titleTextSize(titleSize)
                    .descriptionTextSize(descriptionSize)
                    .tintTarget(true),
                onCoachMark
            )
        }
    }

    /**
     * Targets a toolbar menu item by its id. Title and description are plain strings used as
     * given, the caller must supply a listener, and the sizes are fixed: radius 80, title 16 and
     * description 12.
     */
    @JvmStatic
    fun viewCoachMarkForMenuItem(
        activity: Activity?,
        tabToolbar: Toolbar?,
        @IdRes menuItemId: Int?,
        title: String,
        description: String,
        @ColorRes outsideCircleColor: Int,
        markTitleTypeface: Typeface?,
        markDescriptionTypeface: Typeface?,
        tapTargetViewListener: Listener
    ) {

        // All five checks must hold. A non-null menuItemId is smart-cast to Int for the calls
        // below, the toolbar must already contain a view with that id, and an activity that is
        // finishing gets no overlay.
        if (activity != null && tabToolbar != null && menuItemId != null && tabToolbar.findViewById<View>(menuItemId) != null
            && !activity.isFinishing
        ) {
            val builder = SpannableString(description)
            builder.setSpan(StyleSpan(Typeface.NORMAL), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        activity, R.color.white
                    )
                ), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(AjioCustomTypefaceSpan("", markDescriptionTypeface), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val titleText = SpannableString(title)
            titleText.setSpan(AjioCustomTypefaceSpan("", markTitleTypeface), 0, titleText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            TapTargetView.showFor(
                activity,
                TapTarget.forToolbarMenuItem(tabToolbar, menuItemId, titleText, builder)
                    .outerCircleColor(outsideCircleColor) // Specify a color for the outer circle
                    .drawShadow(true)
                    .targetRadius(80)   // Specify the target radius (in dp)
                    .cancelable(true)
                    .transparentTarget(true)
                    .titleTextSize(16)
                    .descriptionTextSize(12),
                tapTargetViewListener
            )
        }
    }
}
