/*
 * Draws the store-switch screen: a full-size, theme-colored container reads the selected store
 * index from FleekViewModel, picks the matching icon and passes both to Switch along with the host
 * activity. The index is read through a State delegate, so a change in the view model recomposes
 * the screen and picks the icon again. Animated values drive a dimming overlay and a theme-colored
 * panel as tall as the container.
 */
package com.vallelia.ajio.fleek.ui.composable.home.switchstores

import android.app.Activity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.R
import com.vallelia.ajio.fleek.ui.theme.fleekThemeBaseColor
import com.vallelia.ajio.fleek.viewmodel.FleekViewModel
import dagger.hilt.android.internal.managers.FragmentComponentManager

@Composable
fun SwitchStoresView(fleekViewModel: FleekViewModel) {
	val context = LocalContext.current
	// Walks from the composition's context to the hosting activity, because LocalContext may be a
	// wrapper rather than the activity itself.
	val applicationContext = FragmentComponentManager.findActivity(context)
	// If the found context is not an Activity, the safe cast gives null instead of throwing, and
	// Switch receives that null.
	val activityContext = applicationContext as? Activity

	BoxWithConstraints(modifier = Modifier
		.fillMaxSize()
		.background(fleekThemeBaseColor)) {
		/* Logic for Animation for Store and Switch Store View */
		val maxHeight = this.maxHeight.value
		val switchValue by fleekViewModel.switchStoreValue
		// Indices 0, 1 and 2 map to the all, AJIO and Fleek icons, and any other value falls back
		// to the all icon.
		val defaultDrawable = when (switchValue) {
			0 -> R.drawable.ic_all
			1 -> R.drawable.ic_ajio
			2 -> R.drawable.ic_fleek
			else -> R.drawable.ic_all
		}
		val switchAlpha by animateFloatAsState(
				targetValue = 0f, label = "switch",
				animationSpec = tween(1000, 0, LinearEasing), finishedListener = {})
		val value by animateFloatAsState(
				targetValue = 0.5f, label = "Reduced Opacity",
				animationSpec = tween(1000, 0, LinearEasing),
				finishedListener = {})
		val height by animateIntAsState(
				targetValue = maxHeight.toInt(), label = "modal screen",
				animationSpec = tween(1000, 0, LinearEasing),
				finishedListener = {})

		Box(
			modifier = Modifier
				.fillMaxSize()
				.alpha(value),
		)
		Box(modifier = Modifier
			.fillMaxWidth()
			.alpha(switchAlpha)
			.background(fleekThemeBaseColor)
			.height(height.dp)) {
			Column {
				Switch(
					value = switchValue,
					switchOffIcon = defaultDrawable,
					defaultStateIcon = defaultDrawable,
					fleekViewModel = fleekViewModel,
					context = activityContext
				)
			}
		}
	}
}
