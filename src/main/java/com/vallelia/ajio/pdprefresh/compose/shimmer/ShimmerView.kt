/*
 * Shows shimmerView while loadingFlag is true and contentAfterLoading otherwise, so only one of
 * the two composes.
 */
package com.vallelia.ajio.pdprefresh.compose.shimmer

import androidx.compose.runtime.Composable

@Composable
fun ShimmerListItem(
    shimmerView: @Composable () -> Unit,
    loadingFlag: Boolean,
    contentAfterLoading: @Composable () -> Unit
) {
    if (loadingFlag) {
        shimmerView()
    } else {
        contentAfterLoading()
    }
}
