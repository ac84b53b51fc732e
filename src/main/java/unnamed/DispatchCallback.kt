/*
 * Routes Handler messages to one of seven kinds of target, picked by selector: a ListenerSet, an
 * a_2, a DownloadManager, a ConcatenatingMediaSource, a ConcatenatingMediaSource2, a
 * PlayerNotificationManager, or, for any other selector, a JioAdView refresh. Each case casts
 * target to its type and then reads and writes that object's fields directly. The selector must
 * therefore match the object passed as target, or the cast throws ClassCastException. The Boolean
 * tells Handler whether the message was consumed. Unknown what codes return false in cases 1 and 5
 * and throw IllegalStateException in cases 2 and 3.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.graphics.Bitmap
import android.os.Handler
import android.os.Message
import androidx.media3.common.FlagSet
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.common.util.d_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.a_2
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2
import androidx.media3.exoplayer.source.ShuffleOrder
import androidx.media3.exoplayer.source.e_2
import androidx.media3.ui.PlayerNotificationManager
import com.galsavik.jioads.adinterfaces.JioAdError
import com.galsavik.jioads.adinterfaces.JioAdView
import com.galsavik.jioads.util.Utility
import java.io.IOException
import java.util.Collections
import java.util.concurrent.CopyOnWriteArraySet

// The selector decides which kind of target the incoming messages are meant for.
public class DispatchCallback(val target: Any, val selector: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean {
        // Only case 1 ever sets this. The final default case falls through to the closing return,
        // so it reports false in every path.
        var isHandled = false
        when (selector) {
            0 -> {
                // For each entry whose d is false and c is true, the built FlagSet and a are
                // passed to listenerSet.c. Before that call, b is replaced with a fresh builder
                // and c is cleared. Flags added while the callback runs then go into a new batch
                // instead of the one being delivered.
                val listenerSet = target as ListenerSet<Any?>
                for (obj in listenerSet.d as CopyOnWriteArraySet<d_2<Any?>>) {
                    if (!obj.d && obj.c) {
                        val removeIgnorableFlags = obj.b.build()
                        obj.b = FlagSet.Builder()
                        obj.c = false
                        listenerSet.c.invoke(
                            obj.a,
                            removeIgnorableFlags
                        )
                    }
                    // Stops early when another message 0 is already queued on listenerSet.b. The
                    // remaining entries are then left to that later message rather than being
                    // visited twice.
                    if (listenerSet.b.hasMessages(0)) {
                        break
                    }
                }
                return true
            }
            1 -> {
                val preparer = this.target as a_2
                // Once j is set, every later message is ignored and false is returned.
                if (!preparer.j) {
                    val i = msg.what
                    // what 0 runs DownloadHelper.a on preparer.b, what 1 carries an IOException in
                    // obj, and any other code is reported as not handled.
                    if (i != 0) {
                        if (i != 1) {
                            return false
                        } else {
                            val exoplayerDownloadHelper = preparer.b
                            if (!preparer.j) {
                                preparer.j = true
                                preparer.g.sendEmptyMessage(3)
                            }
                            // checkNotNull throws if f is null. Otherwise the error is posted as
                            // an IndexedRunnable of kind 21 wrapping the helper and the exception.
                            Assertions.checkNotNull(exoplayerDownloadHelper.f)
                                .post(IndexedRunnable(exoplayerDownloadHelper, Util.castNonNull(msg.obj) as IOException?, 21))
                        }
                    } else {
                        try {
                            DownloadHelper.a(preparer.b)
                        } catch (e: ExoPlaybackException) {
                            // A failure from DownloadHelper.a is wrapped in an IOException and
                            // sent on preparer.e as message 1. That is the form the what == 1
                            // branch above reads from obj.
                            preparer.e.obtainMessage(1, IOException(e)).sendToTarget()
                        }
                    }
                    isHandled = true
                }
                return isHandled
            }
            2 -> {
                val downloadManager = this.target as DownloadManager
                val DEFAULT_MAX_PARALLEL_DOWNLOADS = DownloadManager.DEFAULT_MAX_PARALLEL_DOWNLOADS
                val what = msg.what
                val listeners = downloadManager.f as CopyOnWriteArraySet<DownloadManager.Listener>
                // what 0 delivers the initial download list, what 1 updates counters, and what 2
                // reports a single download change. Any other code throws.
                if (what == 0) {
                    val list = msg.obj as List<Download>
                    downloadManager.i = true
                    downloadManager.o = Collections.unmodifiableList(list)
                    // d() runs after o is replaced, so it sees the new list. a() is called only
                    // when d() returned true, and only after every listener has been told.
                    val stateChanged = downloadManager.d()
                    val it1 = listeners.iterator()
                    while (it1.hasNext()) {
                        it1.next().onInitialized(downloadManager)
                    }
                    if (stateChanged) {
                        downloadManager.a()
                    }
                } else if (what != 1) {
                    if (what != 2) {
                        throw IllegalStateException()
                    } else {
                        // Every listener gets the same kind of call. If b is true each gets
                        // onDownloadRemoved, otherwise each gets onDownloadChanged with d.
                        val downloadUpdate = msg.obj as DownloadUpdate
                        downloadManager.o = Collections.unmodifiableList(downloadUpdate.c)
                        val stateChanged = downloadManager.d()
                        val isRemoved = downloadUpdate.b
                        val download = downloadUpdate.a
                        val it2 = listeners.iterator()
                        while (it2.hasNext()) {
                            val next = it2.next()
                            if (isRemoved) {
                                next.onDownloadRemoved(downloadManager, download)
                            } else {
                                next.onDownloadChanged(downloadManager, download, downloadUpdate.d)
                            }
                        }
                        if (stateChanged) {
                            downloadManager.a()
                        }
                    }
                } else {
                    // arg1 is subtracted from g and arg2 replaces h. For example, g = 3 and arg1 =
                    // 1 leave g = 2. onIdle fires only if isIdle() is true after this update.
                    val arg1 = msg.arg1
                    val arg2 = msg.arg2
                    downloadManager.g -= arg1
                    downloadManager.h = arg2
                    if (downloadManager.isIdle()) {
                        val it = listeners.iterator()
                        while (it.hasNext()) {
                            it.next().onIdle(downloadManager)
                        }
                    }
                }
                return true
            }
            3 -> {
                val concatenatingMediaSource = this.target as ConcatenatingMediaSource
                val placeholderMediaItem = ConcatenatingMediaSource.w
                val what = msg.what
                // what 0 inserts holders, 1 removes a range, 2 moves one holder, 3 replaces the
                // shuffle order, 4 calls k() and 5 passes a Set to f. Any other code throws.
                if (what == 0) {
                    val messageData = Util.castNonNull(msg.obj) as MessageData<*>
                    val holders = messageData.b as Collection<e_2>
                    // The shuffle order in v gains one slot per holder at index a, before the
                    // holders themselves are added at that index.
                    concatenatingMediaSource.v = concatenatingMediaSource.v.cloneAndInsert(
                        messageData.a, holders.size
                    )
                    concatenatingMediaSource.a(messageData.a, holders)
                    concatenatingMediaSource.i(messageData.c)
                } else if (what == 1) {
                    val messageData = Util.castNonNull(msg.obj) as MessageData<*>
                    val fromIndex = messageData.a
                    val intValue = messageData.b as Int
                    // The range runs from fromIndex up to intValue, with intValue excluded. When
                    // it spans the whole order it is cleared rather than cut. For example, length
                    // 4 with fromIndex 0 and intValue 4 takes cloneAndClear.
                    if (fromIndex == 0 && intValue == concatenatingMediaSource.v.length) {
                        concatenatingMediaSource.v = concatenatingMediaSource.v.cloneAndClear()
                    } else {
                        concatenatingMediaSource.v = concatenatingMediaSource.v.cloneAndRemove(
                            fromIndex,
                            intValue
                        )
                    }
                    // Holders are removed from the highest index down, so removeAt never shifts an
                    // index still waiting to be removed. For example, fromIndex 1 and intValue 3
                    // remove index 2 and then index 1. Each removal passes minus that holder's
                    // window count to c.
                    for (index in intValue - 1 downTo fromIndex) {
                        val holder = concatenatingMediaSource.n.removeAt(index) as e_2
                        concatenatingMediaSource.p.remove(holder.b)
                        concatenatingMediaSource.c(
                            index, -1,
                            -holder.a.timeline.windowCount
                        )
                        // Every removed holder gets f set. It is taken out of q and released here
                        // only when its c is empty.
                        holder.f = true
                        if (holder.c.isEmpty()) {
                            concatenatingMediaSource.q.remove(holder)
                            concatenatingMediaSource.releaseChildSource(holder)
                        }
                    }
                    concatenatingMediaSource.i(messageData.c)
                } else if (what == 2) {
                    val messageData = Util.castNonNull(msg.obj) as MessageData<*>
                    // One slot is removed at the old index and one is inserted at the target, so
                    // the shuffle order keeps its length.
                    concatenatingMediaSource.v =
                        concatenatingMediaSource.v.cloneAndRemove(
                            messageData.a,
                            messageData.a + 1
                        )
                    val targetIndex = messageData.b as Int
                    concatenatingMediaSource.v =
                        concatenatingMediaSource.v.cloneAndInsert(
                            targetIndex,
                            1
                        )
                    val fromIndex = messageData.a
                    val toIndex = targetIndex
                    // Only holders between the lower and higher of the two indices change
                    // position, so only those get new d and e values. The running window index
                    // starts from the e of the holder at min before the move. Example: moving
                    // index 3 to index 1, where index 1 had e = 5. The moved holder now at 1 gets
                    // e = 5, index 2 gets 5 plus its window count, and so on up to index 3.
                    var min = Math.min(fromIndex, targetIndex)
                    val max = Math.max(fromIndex, targetIndex)
                    var firstWindowIndex = (concatenatingMediaSource.n.get(min) as e_2).e
                    val movedHolder = concatenatingMediaSource.n.removeAt(fromIndex) as e_2
                    concatenatingMediaSource.n.add(toIndex, movedHolder)
                    while (min <= max) {
                        val holder = concatenatingMediaSource.n.get(min) as e_2
                        holder.d = min
                        holder.e = firstWindowIndex
                        firstWindowIndex += holder.a.timeline.windowCount
                        min++
                    }
                    concatenatingMediaSource.i(messageData.c)
                } else if (what == 3) {
                    val messageData = Util.castNonNull(msg.obj) as MessageData<*>
                    // what 3 takes the new shuffle order from b as given and then calls i with c,
                    // as the other edits do.
                    concatenatingMediaSource.v = messageData.b as ShuffleOrder?
                    concatenatingMediaSource.i(messageData.c)
                } else if (what == 4) {
                    concatenatingMediaSource.k()
                } else if (what != 5) {
                    throw IllegalStateException()
                } else {
                    concatenatingMediaSource.f(Util.castNonNull(msg.obj) as Set<*>?)
                }
                return true
            }
            4 -> {
                val concatenatingMediaSource2 = this.target as ConcatenatingMediaSource2
                // Only what 0 does anything. It clears o and refreshes source info when b()
                // returns a timeline. Any other code is still reported as handled.
                if (msg.what == 0) {
                    concatenatingMediaSource2.o = false
                    val concatenatedTimeline = concatenatingMediaSource2.b()
                    if (concatenatedTimeline != null) {
                        concatenatingMediaSource2.refreshSourceInfo(concatenatedTimeline)
                    }
                }
                return true
            }
            5 -> {
                val playerNotificationManager = this.target as PlayerNotificationManager
                val what = msg.what
                // what 0 calls b with the current player and no bitmap. what 1 applies the bitmap
                // in obj only when s is set and arg1 equals t, so a bitmap whose arg1 no longer
                // matches t is dropped.
                if (what == 0) {
                    val player = playerNotificationManager.r
                    if (player != null) {
                        playerNotificationManager.b(player, null)
                    }
                } else if (what != 1) {
                    return false
                } else {
                    val player2 = playerNotificationManager.r
                    if (player2 != null && playerNotificationManager.s && playerNotificationManager.t == msg.arg1) {
                        playerNotificationManager.b(player2, msg.obj as Bitmap?)
                    }
                }
                return true
            }
            else -> {
                // Refresh request: stop when offline, otherwise re-cache ad types that support it.
                val view = this.target as JioAdView
                val context = view.m0
                // With no context the connectivity check is skipped and the refresh goes ahead.
                if (context != null) {
                    if (!Utility.isInternetAvailable(context)) {
                        com.galsavik.jioads.util.e_2.a.b(
                            view.n0 + ": Not connected to the Internet.Please check your connection and try again."
                        )
                        val error = JioAdError.Companion.a(JioAdError.JioAdErrorType.ERROR_INTERNET_NOT_AVAILABLE)
                        error.setErrorDescription("Not connected to the Internet.Please check your connection and try again.")
                        // When offline, the failure is reported through adFailedToLoad with the
                        // ERROR_INTERNET_NOT_AVAILABLE type, and the message is returned as not
                        // handled.
                        view.adFailedToLoad(error, false, null, null, null, null, "")
                        return false
                    }
                }
                view.D0 = false
                val adType = view.l0
                // Only these four ad types are re-cached. For any other type nothing more happens
                // after D0 is cleared.
                if (adType == JioAdView.AD_TYPE.CUSTOM_NATIVE || adType == JioAdView.AD_TYPE.CONTENT_STREAM ||
                    adType == JioAdView.AD_TYPE.INFEED || adType == JioAdView.AD_TYPE.DYNAMIC_DISPLAY
                ) {
                    view.M0 = JioAdView.AdState.NOT_REQUESTED
                    view.C0 = true
                    val logger = com.galsavik.jioads.util.e_2.a
                    logger.a(view.n0 + " :Calling cacheAd() API for Refresh Request")
                    view.q1 = true
                    val controller = view.Z0
                    // When Z0 exists and L0() is true, the player is torn down before caching. If
                    // the Voot package check in Utility passes and the view is a native video ad,
                    // B() runs on both renderer utilities, starting with the one named current.
                    // Then m(false) is called on Z0.
                    if (controller != null && controller.L0()) {
                        logger.a(view.n0 + " :Clearing player instance for playagain option is over")
                        if (Utility.isVootPackageWithNativeVideoAd(view.m0, view.getAdType()) &&
                            view.isNativeVideoAd()
                        ) {
                            val currentRendererUtility = view.Z0?.Z()?.currentRendererUtility
                            logger.a(
                                view.n0 + ": closing native video ad for voot. current utility " +
                                    currentRendererUtility
                            )
                            // Any other value of currentRendererUtility, including null, skips B()
                            // on both utilities.
                            if (currentRendererUtility == "FIRST") {
                                if (view.Z0?.Z()?.jioVastAdRendererUtility1 != null) {
                                    view.Z0?.Z()?.jioVastAdRendererUtility1?.B()
                                }
                                if (view.Z0?.Z()?.jioVastAdRendererUtility2 != null) {
                                    view.Z0?.Z()?.jioVastAdRendererUtility2?.B()
                                }
                            } else if (currentRendererUtility == "SECOND") {
                                if (view.Z0?.Z()?.jioVastAdRendererUtility2 != null) {
                                    view.Z0?.Z()?.jioVastAdRendererUtility2?.B()
                                }
                                if (view.Z0?.Z()?.jioVastAdRendererUtility1 != null) {
                                    view.Z0?.Z()?.jioVastAdRendererUtility1?.B()
                                }
                            }
                        }
                        view.Z0?.m(false)
                    }
                    // cacheAd runs for each of the four types whether or not the player was
                    // cleared.
                    view.cacheAd()
                }
            }
        }
        return isHandled
    }
}
