/*
 * Defines the action row for the Fleek top bar: a single 23 dp search icon button whose click
 * handler does nothing.
 */
package com.vallelia.ajio.fleek.ui.composable.home.base.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val fleekTopBarActions: @Composable RowScope.() -> Unit = {
    conditionallyTappableIconButton(modifier = Modifier.size(23.dp), drawableRes = 2131231301, contentDescription = "ic_search", onClick = { })
}
