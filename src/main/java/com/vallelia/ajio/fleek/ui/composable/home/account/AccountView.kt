/*
 * Hosts AccountViewContent in a full-screen box painted with the theme base color, passing the
 * fragment manager and the commit-function factory through unchanged.
 */
package com.vallelia.ajio.fleek.ui.composable.home.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor

@Composable
fun AccountView(
    manager: FragmentManager?,
    getCommitFunction: (Fragment, String) -> ((FragmentTransaction, Int) -> Unit)
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(fleekThemeBaseColor),
    ) {
        AccountViewContent(manager, getCommitFunction)
    }
}
