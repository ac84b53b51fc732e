/*
 * Lays out the benefits as a two-column grid of cards. Each card uses one shared
 * padding-plus-aspect-ratio modifier.
 */
package com.vallelia.ajio.bonanza.composable.benefits

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallelia.ajio.bonanza.viewModel.CouponBonanzaViewModel
import unnamed.ActionListObserverBlock
import unnamed.BenefitsCardContent

/**
 * An 8dp-elevated Card; its content is drawn by BenefitsCardContent.
 */
@Composable
fun BenefitsCard(
    modifier: Modifier,
    step: String,
    desc: String,
    index: Int
) {
    Card(elevation = 8.dp, modifier = modifier) {
        BenefitsCardContent(index = index, step = step, desc = desc)
    }
}

@ExperimentalFoundationApi
@Composable
fun CouponBonanzaBenefitsView(
    viewModel: CouponBonanzaViewModel
) {
    // The order matters: padding is applied first, so the 0.9 ratio sizes the area inside the 8dp
    // inset.
    val padding = Modifier.padding(8.dp)
    // Height equals width divided by 0.9, so a 180dp-wide cell gets a 200dp height.
    val aspectRatio = Modifier.aspectRatio(0.9f)
    val modifier = padding.then(aspectRatio)
    // Not wrapped in remember, so this runs again on every recomposition.
    val benefitsList = viewModel.prepareAndGetBenefitsData()
    // Two fixed columns split the available width equally.
    LazyVerticalGrid(columns = GridCells.Fixed(2)) {
        ActionListObserverBlock(
            list = benefitsList,
            dimension = modifier
        )
    }
}
