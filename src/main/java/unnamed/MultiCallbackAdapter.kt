/*
 * Reacts to a completed Task according to typeIndex. Index 0 treats the result as a token on a
 * NewMyAccountFragment, logs it and shows it in a long snackbar with a Copy action. Index 1 calls
 * onConfigSuccess on a ConfigResultListener only when the task succeeded and otherwise just logs.
 * Any other index does nothing. target is cast inside each branch, so it must match the index.
 */
package unnamed

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.snackbar.Snackbar
import com.vallelia.ajio.myaccount.myaccount.fragment.NewMyAccountFragment
import com.vallelia.ajio.remoteconfig.base.ConfigResultListener
import com.vallelia.ajio.utility.LoggingUtils
import timber.log.Timber

/**
 * A task callback; typeIndex picks the branch.
 */
// The Welraro web view's and Chucker's activity-result callbacks and Media3's listener-set and
// track-selection callbacks: those libraries' internals; each library runs its own copy
class MultiCallbackAdapter(
    val target: Any,
    val typeIndex: Int,
) : OnCompleteListener<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        when (typeIndex) {
            0 -> {
                target as NewMyAccountFragment
                try {
                    // Reading result throws when the task failed or was cancelled; the catch logs
                    // the message and shows no snackbar. A null token also shows nothing.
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
                // Only a successful task reaches the listener; on failure the listener gets no
                // callback at all.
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
            // else: kotlinx-coroutines play-services (Task.await) internals; the library runs its own copy
        }
    }

}
