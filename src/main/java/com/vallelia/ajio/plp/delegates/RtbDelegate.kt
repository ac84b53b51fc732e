/*
 * Sends RTB requests through the repository and keeps each subscription in one composite so
 * onCleared can drop them together.
 */
package com.vallelia.ajio.plp.delegates

import com.vallelia.ajio.data.repo.RtbRepo
import com.vallelia.ajio.plp.PLPConstants
import io.reactivex.disposables.CompositeDisposable

public class RtbDelegate(
    private val rtbRepo: RtbRepo,
) {

    private val disposables: CompositeDisposable = CompositeDisposable()

    public fun onCleared() {
        if (!disposables.isDisposed)
            disposables.clear()
    }

    public fun sendRTBRequest(Url: String) {
        // Falls back to a fixed label when no screen name is set.
        val screenName = PLPConstants.screenName ?: "plp screen"

        // Both callbacks are empty, so results and errors are ignored.
        val rtbRequestDisposable = rtbRepo.sendRTBRequest(Url, screenName).subscribe(
            {
            },
            {
            })

        disposables.add(rtbRequestDisposable)
    }
}
