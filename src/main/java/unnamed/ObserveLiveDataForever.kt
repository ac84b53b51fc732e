/*
 * Attaches the observer with no lifecycle owner, so it stays active until removed.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

internal suspend fun observeLiveDataForever(liveData: LiveData<Any>, observer: Observer<Any>) {
  liveData.observeForever(observer)
}
