/*
 * Theme helpers that resolve theme attributes into colors, resource ids and raw data, and set
 * status bar and bottom-sheet styling by whether the fleek store is active. Each attribute helper
 * resolves the attribute on the current theme and then reads a different field of the TypedValue.
 * The status bar helpers pick a primary color, apply it, and then use its luminance to choose
 * light or dark status bar icons.
 */
package com.vallelia.ajio.utility

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.vallelia.ajio.R

@Composable
@ReadOnlyComposable
fun colorAttribute(@AttrRes attr: Int): Color {

    val ta = TypedValue()
    // Only resourceId is read, so the attribute must point to a color resource rather than hold an
    // inline color.
    LocalContext.current.theme.resolveAttribute(attr, ta, true)
    return colorResource(ta.resourceId)

}

@JvmOverloads
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return ContextCompat.getColor(this, typedValue.resourceId)
}

@JvmOverloads
fun Context.getColorFromAttrData(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    // An inline color such as #FF0000 arrives with a color type and is returned as is; a reference
    // takes the else branch, which treats data as a color resource id.
    return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        typedValue.data
    } else {
        ContextCompat.getColor(this, typedValue.data)
    }
}

@JvmOverloads
fun Context.getResourceDataFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    // Returns the raw data word, whose meaning depends on the attribute's type.
    return typedValue.data
}

@JvmOverloads
fun Context.getResourceFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    // The typedValue parameter lets a caller reuse one instance across lookups instead of
    // allocating a new one.
    return typedValue.resourceId
}



fun Activity.resetStatusBarColor() {
    val color =
        ContextCompat.getColor(
            this, if (StoreUtils.isFleekEnabled())
                R.color.fleekColorPrimary
            else R.color.ajioColorPrimary
        )
    window?.statusBarColor = color
    // Icon contrast is derived from the chosen color, so a light primary gets dark icons.
    setStatusBarIconColor(color.isColorLight())
}

fun Activity.resetStatusBarColorToAjioTheme() {
    val color = ContextCompat.getColor(
        this, R.color.ajioColorPrimary
    )

    window?.statusBarColor = color
    this.setStatusBarIconColor(color.isColorLight())
}

fun Activity.setStatusBarColor() {
    val color = ContextCompat.getColor(
        this,
        if
                (StoreUtils.isFleekEnabled()) R.color.fleekColorPrimary else R.color.ajioColorPrimary
    )
    window?.statusBarColor = color
    this.setStatusBarIconColor(color.isColorLight())
}

fun Activity.setStatusBarIconColor(isLightBackground: Boolean) {
    // Light status bar icons are only available from API 23; on older versions the call changes
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decor = window.decorView
        decor.systemUiVisibility = if (isLightBackground) {
            // Bitwise or and and-with-inverse change only the light-status-bar flag and keep the
            // other visibility flags.
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}


fun getStyleForBankOfferTitle(): Int {
    return if (StoreUtils.isFleekEnabled()) R.style.fleek_muli_bold_14_accent_2 else R.style.muli_bold_14_accent_2
}

//Price range bottom sheet style
fun getStyleForPriceFragment(): Int {
    return if (StoreUtils.isFleekEnabled()) {
        R.style.FleekPriceRangeBottomSheetFragment
    } else {
        R.style.PriceRangeBottomSheetFragment
    }
}

/**
 * The default is evaluated on each call, so it reflects the store state at that moment.
 */
fun getStyleForRatingBottomFragment(isFleekThemeEnabled: Boolean=StoreUtils.isFleekEnabled()): Int {
    return if (isFleekThemeEnabled) {
        R.style.FleekRatingBottomSheetFragment
    } else {
        R.style.RatingBottomSheetFragment
    }
}
fun Int.isColorLight():Boolean{
    // Luminance is computed on linearized RGB, so mid grey 0x808080 gives about 0.216 and counts
    // as dark; white gives 1.0 and counts as light.
    return ColorUtils.calculateLuminance(this) > 0.5
}
