/*
 * Runs once per composition, since the LaunchedEffect is keyed on Unit. It reads the launching
 * intent's data string and takes the text after the FLEEK_POST_DETAIL marker, cut at the first '?'
 * and then at the first '/'. It then switches the bottom bar from its current route to the feed
 * route with that postId.
 */
package com.vallelia.ajio.fleek.ui.composable.home.base.deeplink

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import com.vallelia.ajio.fleek.ui.composable.home.base.home.FEED_ROUTE_ARG_POST_ID
import com.vallelia.ajio.fleek.ui.composable.home.base.home.switchTabs
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import com.vallelia.ajio.launch.deeplink.PageLinkConstants

/**
 * Opens the post of a Fleek post link the host activity was started with, on the feed tab.
 */
@Composable
fun DeepLinkRouteHandler(
    viewModel: FleekViewModel,
    bottomNavigationController: NavHostController,
    fleekAppNavigationController: NavHostController
) {
    // A context that is not an Activity gives null, and the effect returns without doing anything.
    val activity = LocalContext.current as? Activity
    LaunchedEffect(Unit) {
        val link = activity?.intent?.dataString ?: return@LaunchedEffect
        val marker = PageLinkConstants.FLEEK_POST_DETAIL
        val index = link.indexOf(marker)
        if (index < 0) return@LaunchedEffect
        // For example, marker followed by "123?x=1" gives "123", and marker followed by "123/more"
        // gives "123". If a '/' comes right after the marker, the result is empty and the next
        // line stops.
        val postId = link.substring(index + marker.length).substringBefore('?').substringBefore('/')
        if (postId.isEmpty()) return@LaunchedEffect
        // This fills the postId placeholder of the feed route, so the feed destination opens with
        // that post id.
        bottomNavigationController.switchTabs(
            bottomNavigationController.currentDestination?.route,
            "feed?$FEED_ROUTE_ARG_POST_ID=$postId"
        )
    }
}
