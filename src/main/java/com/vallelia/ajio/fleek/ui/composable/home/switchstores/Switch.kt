package com.vallelia.ajio.fleek.ui.composable.home.switchstores

import android.app.Activity
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel

/**
 * The store switch of the switch-store view: the icon of the current store (value 0, all stores,
 * shows the default icon; any other value the off icon). A tap opens the store switcher from
 * Fleek; with no activity it does nothing.
 */
@Composable
fun Switch(
    value: Int,
    @DrawableRes switchOffIcon: Int,
    @DrawableRes defaultStateIcon: Int,
    fleekViewModel: FleekViewModel,
    context: Activity?
) {
    val icon = if (value == 0) defaultStateIcon else switchOffIcon
    Image(
        painter = painterResource(id = icon),
        contentDescription = "switch store",
        modifier = Modifier.clickable(enabled = context != null) {
            context?.let { fleekViewModel.getFleekFragment(it).launchSwitchStoreFragment(true, false) }
        }
    )
}
