@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import ai.welraro.android.wrapper.sdk.WelraroWebView
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.util.ListenerSet
import androidx.media3.ui.TrackSelectionDialogBuilder
import com.chuckerteam.chucker.R
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import com.chuckerteam.chucker.internal.ui.transaction.TransactionViewModel
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.remoteconfig.base.ConfigResultListener
import com.vallelia.ajio.utility.LoggingUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * One object serves four callback interfaces. typeIndex picks the branch in the activity-result
 * and task callbacks. invoke passes it on as the timeline-change reason, and onTracksSelected uses
 * it as the track type.
 */
class MultiCallbackAdapter(
    val target: Any,
    val typeIndex: Int,
) : ActivityResultCallback<Any?>, OnCompleteListener<Any?>,
    ListenerSet.Event<Any?>, TrackSelectionDialogBuilder.DialogCallback {
    override fun invoke(listener: Any?) {
        target as SimpleBasePlayer.State
        (listener as Player.Listener).onTimelineChanged(target.timeline, typeIndex)
    }

    override fun onActivityResult(result: Any?) {
        when (typeIndex) {
            // kind 0: Welraro chat SDK internals; the library runs its own copy
            1 -> {
                WelraroWebView.a(target as WelraroWebView, result as Boolean)
            }
            else -> {
                target as TransactionPayloadFragment
                result as Uri?
                val transaction =
                    (target.g.value as TransactionViewModel).transaction.value as HttpTransaction?
                if (result != null && transaction != null) {
                    target.lifecycleScope.launch(
                        block = SavePayloadToUriTask(target, result, transaction, null)
                    )
                } else {
                    Toast.makeText(
                        target.requireContext(),
                        R.string.chucker_save_failed_to_open_document,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (typeIndex) {
            0 -> {
                target as NewMyAccountFragment
                try {
                    // result throws for a failed task. The catch below only logs it, so no
                    // snackbar appears.
                    val token = task.result as String?
                    if (token != null) {
                        LoggingUtils.d("IID_TOKEN ", token)

                        val snackbar =
                            Snackbar.make(
                                target.versionLayout,
                                token,
                                Snackbar.LENGTH_LONG
                            )
                        snackbar.setAction(
                            "Copy",
                            ClickDispatcher(target, token, 26)
                        )
                        snackbar.show()
                    }
                } catch (e: Exception) {
                    Timber.d("Exception is :" + (e.localizedMessage ?: ""))
                }
            }
            1 -> {
                target as ConfigResultListener
                if (task.isSuccessful) {
                    com.drarorel.ril.core.utils.LoggingUtils.d(
                        "FirebaseRemoteConfig",
                        "Remote Config activation Sucessful, fetchConfig()"
                    )
                    target.onConfigSuccess()
                } else {
                    com.drarorel.ril.core.utils.LoggingUtils.d(
                        "FirebaseRemoteConfig",
                        "Remote Config activation Failed, fetchConfig()"
                    )
                }
            }
            else -> {
                // The order matters. The exception is checked first, then cancellation, and the
                // result is read only on success, because getResult throws for a failed task.
                target as CompletableDeferred<Any?>
                val exception = task.getException()
                if (exception == null) {
                    // A canceled task reports no exception, so cancellation can only be detected
                    // after the null check.
                    if (task.isCanceled()) {
                        target.cancel()
                    } else {
                        target.complete(task.getResult())
                    }
                } else {
                    target.completeExceptionally(exception)
                }
            }
        }
    }

    override fun onTracksSelected(disabled: Boolean, overrides: Map<TrackGroup, TrackSelectionOverride>) {
        target as Player
        // Without this command the dialog's selection is dropped and the player is left unchanged.
        if (target.isCommandAvailable(Player.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
            val parametersBuilder = target.trackSelectionParameters.buildUpon()
            parametersBuilder.setTrackTypeDisabled(typeIndex, disabled)
            // Old overrides for this track type are cleared first, so the dialog's choice replaces
            // them instead of merging with them.
            parametersBuilder.clearOverridesOfType(typeIndex)
            for (override in overrides.values) {
                parametersBuilder.addOverride(override as TrackSelectionOverride)
            }
            target.trackSelectionParameters = parametersBuilder.build()
        }
    }
}
