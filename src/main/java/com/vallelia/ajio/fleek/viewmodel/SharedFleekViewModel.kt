/*
 * Holds feed state shared between screens: observable subcomponent lists by key, the current post,
 * seen post ids and two story playback flags. Ids gathered by updateSeenPostIds are later applied
 * to a story list by checkDataUpdate.
 */
package com.vallelia.ajio.fleek.viewmodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import com.vallelia.ajio.services.data.fleek.feedModel.Component
import com.vallelia.ajio.services.data.fleek.feedModel.Subcomponent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import javax.inject.Inject

@HiltViewModel
class SharedFleekViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts with one empty list under "key"; clearListOnRefresh removes that entry too, so
     * readers must not assume it exists after a refresh.
     */
    var mutableKeyValuePair: MutableMap<String, SnapshotStateList<Subcomponent>> = mutableMapOf("key" to mutableStateListOf())
    val postComponent = mutableStateOf(
        value = Component())

    val listSeenPostsIds : MutableList<String> = mutableListOf()

    @get:JvmName("storyProgressStateLiveData")
    val storyProgressState = MutableStateFlow(false)
    private val storyResumedStatePDP = MutableStateFlow(false)

    /**
     * A story is marked seen when the post id of its last resource is in the seen list, e.g. a
     * seen "p2" and a story ending with post "p2" sets isSeen true; nothing is ever marked unseen
     * here.
     */
    fun checkDataUpdate(storiesData: SnapshotStateList<Subcomponent>?) {
        if (listSeenPostsIds.isNotEmpty() && storiesData != null) {
            for ((index, component) in storiesData.withIndex()) {
                val postLastSubComp =
                    component?.resources?.lastOrNull()?.postData?.postId
                if (postLastSubComp != null && listSeenPostsIds.contains(postLastSubComp)) {
                    storiesData.getOrNull(index)?.isSeen = true
                }
            }
        }
    }

    fun updateSeenPostIds(postId: String?) {
        postId?.let {
            // Duplicates are skipped so each id appears once; null ids are ignored.
            if (!listSeenPostsIds.contains(it))
                listSeenPostsIds.add(it)
        }
    }

    fun clearListOnRefresh() {
        mutableKeyValuePair.clear()
    }

    fun clearListSeenIds() {
        listSeenPostsIds.clear()
    }

    fun getStoryProgressState() = storyProgressState.value

    fun getStoryResumedStatePDP() = storyResumedStatePDP.value

    fun isFromPDPView(update : Boolean) {
        storyResumedStatePDP.value = update
    }

    fun updateStoryProgressState(update : Boolean) {
        storyProgressState.value = update
    }
}
