/*
 * Builds the order-details top bar inside a Scaffold and shows the screen content under it.
 * OrderDetailsToolbar puts a back button and a title row into a TopAppBar, then moves focus to the
 * bar once the first frame is done. The title row marks the title as a heading. A config flag
 * picks between help and chat actions or a single need-help link. The chat action reads the view
 * model's chat-enabled state at each recomposition. When chat is off, a tap shows a popup tooltip
 * that a main-thread Handler hides after five seconds, and onChatClicked is not called.
 */
package com.vallelia.ajio.myaccount.order.compose.composable.main

import android.annotation.SuppressLint
import android.os.Looper
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.vallelia.ajio.R
import com.vallelia.ajio.bonanza.ui.theme.color_perilous
import com.vallelia.ajio.myaccount.order.compose.muliFonts
import com.vallelia.ajio.myaccount.order.compose.viewmodel.NewOrderDetailsViewModel
import com.vallelia.ajio.utility.ConfigUtils
import unnamed.ToolbarChatDisabledText

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun OrderDetailsToolbar(
    viewModel: NewOrderDetailsViewModel,
    title: String,
    onBackPressed: () -> Unit,
    onNeedHelpClicked: () -> Unit,
    onChatClicked: () -> Unit,
    content: @Composable () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the LaunchedEffect below asks
    // for focus on the same instance that the TopAppBar modifier holds.
    val focusRequest = remember { FocusRequester() }
    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = { TopAppBarNavIcon(onBackPressed) },
                title = { ToolbarTitleView(title, onNeedHelpClicked, onChatClicked, viewModel) },
                backgroundColor = Color.White,
                modifier = Modifier
                    .requiredHeight(48.dp)
                    .focusRequester(focusRequest)
            )
        },
        content = {
            content()
        },

        )
    // The Unit key makes this effect run once, when the toolbar enters composition, and not again
    // on recomposition.
    LaunchedEffect(Unit) {
        // Waiting one frame lets the focusRequester modifier attach to the laid-out bar before
        // requestFocus runs; a requester that is not yet attached cannot take focus.
        androidx.compose.runtime.withFrameNanos { }
        focusRequest.requestFocus()
    }
}

@Composable
fun ToolbarTitleView(
    title: String,
    onNeedHelpClicked: () -> Unit,
    onChatClicked: () -> Unit,
    viewModel: NewOrderDetailsViewModel
) {
    // The Handler is bound to the main looper, so the delayed hide writes the tooltip state on the
    // UI thread. A new Handler is built on each recomposition.
    val handler = android.os.Handler(Looper.getMainLooper())
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(end = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.semantics {
                // Marks the title as a heading in the semantics tree, so screen readers can jump
                // to it.
                heading()
            },
            color = Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = muliFonts
        )
        // The config check decides the whole right side. When it is true, help and chat are shown
        // side by side. When it is false, only the need-help link in the else branch is shown.
        if(ConfigUtils.isChatEnabledInPostOrder()){
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .clickable(onClick = onNeedHelpClicked),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    Image(
                        painter = painterResource(R.drawable.help_ic),
                        contentDescription = "help icon",
                        modifier = Modifier.padding(end = 5.dp)
                    )

                    Text(
                        text = stringResource(R.string.help),
                        color = color_perilous,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // Reading .value during composition subscribes this row to the state. The click
                // lambda uses the value captured at the last recomposition.
                val chatEnabled = viewModel.isChatEnabledState.value
                // The tooltip flag lives only in this composition. It survives recomposition but
                // not recreation of the screen.
                val showTooltip = remember { mutableStateOf(false) }

                Row(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .clickable(onClick = {
                            if (chatEnabled) {
                                onChatClicked()
                            } else {
                                // Chat unavailable: show the tooltip briefly instead
                                showTooltip.value = true
                                // Each tap posts its own hide after 5000 ms. Example: taps at 0 s
                                // and 3 s both set the flag. It is cleared at 5 s, and the 8 s
                                // callback only clears it again.
                                handler.postDelayed({ showTooltip.value = false }, 5000)
                            }
                        }),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon is drawn at half alpha when chat is off, but the row stays
                    // clickable so that the tooltip can still appear.
                    Image(
                        painter = painterResource(R.drawable.ic_chat_icon),
                        contentDescription = "chat icon",
                        modifier = Modifier.padding(end = 5.dp),
                        alpha = if (chatEnabled) 1f else 0.5f
                    )

                    Text(
                        text = stringResource(R.string.chat),
                        color = if (chatEnabled) color_perilous else color_perilous.copy(alpha = 0.5f),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )

                    if (showTooltip.value)
                        Box {
                            // The popup is anchored to this Box at TopEnd. onDismissRequest clears
                            // the flag early, before the posted hide runs.
                            Popup(
                                alignment = Alignment.TopEnd,
                                onDismissRequest = { showTooltip.value = false },
                                properties = PopupProperties(),
                                content = { ToolbarChatDisabledText(viewModel) }
                            )
                        }
                }

            }
        } else {
            // When the config flag is off, a single clickable text takes the place of the help and
            // chat pair. It uses the same onNeedHelpClicked callback.
            Text(
                text = stringResource(R.string.need_help),
                modifier = Modifier.clickable(onClick = onNeedHelpClicked),
                color = color_perilous,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ) }
    }
}

@Composable
fun TopAppBarNavIcon(onClick: () -> Unit) {
    // The back button is made focusable so keyboard and accessibility focus can reach it. Tapping
    // it calls onBackPressed.
    IconButton(
        onClick = { onClick() },
        modifier = Modifier
            .focusable(enabled = true)
            .focusRequester(FocusRequester.Default),
        content = {
            Icon(
                painter = painterResource(R.drawable.action_back),
                tint = Color.Unspecified,
                contentDescription = "Back Navigation Icon",
            )
        },
    )
}
