/*
 * Extension helpers for the video player: one checks a banner list for video banners, the others
 * read item positions from a RecyclerView's linear layout manager.
 */
package com.vallelia.ajio.videoPlayer.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.vallelia.ajio.kmm.shared.model.home.transform.BannerData

/**
 * A null list gives false, and the type match is exact and case-sensitive.
 */
fun List<BannerData>?.containsVideo(): Boolean = this?.any { it.bannerType == "VIDEO" } ?: false

fun RecyclerView?.findFirstVisibleItemPosition(): Int = (this?.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

fun RecyclerView?.findLastCompletelyVisibleItemPosition(): Int = (this?.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

/**
 * A null view or layout manager gives -1.
 */
fun RecyclerView?.findFirstCompletelyVisibleItemPosition(): Int = (this?.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition() ?: -1
