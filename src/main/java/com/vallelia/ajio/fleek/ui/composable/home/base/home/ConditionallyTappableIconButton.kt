package com.vallelia.ajio.fleek.ui.composable.home.base.home

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * An icon drawn in its own colours. With a click handler it sits in an IconButton and can be
 * tapped; without one it is a plain icon.
 */
@Composable
fun conditionallyTappableIconButton(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int,
    contentDescription: String?,
    onClick: (() -> Unit)? = null
) {
    if (onClick != null) {
        IconButton(onClick = onClick, modifier = modifier) {
            Icon(painter = painterResource(id = drawableRes), contentDescription = contentDescription, tint = Color.Unspecified)
        }
    } else {
        Icon(painter = painterResource(id = drawableRes), contentDescription = contentDescription, modifier = modifier, tint = Color.Unspecified)
    }
}
