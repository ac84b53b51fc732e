/*
 * Draws a pinned story entry: a looping Lottie animation in a tappable 64 dp box, with the name
 * passed to ItemName underneath, all centred in an 80 dp wide column. The animation comes from the
 * bundled asset feed_pinned.json. Its progress is driven by a state that loops forever, and the
 * same composition value is fed to both the progress state and LottieAnimation.
 */
package com.vallelia.ajio.fleek.ui.composable.home.feed.stories

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.vallelia.ajio.fleek.ui.theme.dp64
import com.vallelia.ajio.fleek.ui.theme.dp80

@Composable
fun ShowPinnedStory(name: String, onClick: () -> Unit) {

    // The composition result is remembered across recompositions, and its value stays null until
    // the asset has loaded, so nothing is drawn before then.
    val lottieCompositionSnapshot =
        rememberLottieComposition(spec = LottieCompositionSpec.Asset("feed_pinned.json"))

    // IterateForever keeps progress cycling from 0 to 1 without stopping, and speed 1.25f makes
    // each loop play a quarter faster than normal.
    val lottieAnimation =
        animateLottieCompositionAsState(
            composition = lottieCompositionSnapshot.value,
            iterations = LottieConstants.IterateForever,
            speed = 1.25f
        )
    Column(
        modifier = Modifier.width(dp80),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Only this 64 dp animation box reacts to taps; the name below it is not clickable.
        Box(
            modifier = Modifier
                .size(dp64)
                .clickable {
                    onClick()
                },
            contentAlignment = Alignment.Center
        ) {
            LottieAnimation(
                composition = lottieCompositionSnapshot.value,
                progress = lottieAnimation.value,
                modifier = Modifier.fillMaxSize()
            )
        }

        ItemName(name)
    }
}
