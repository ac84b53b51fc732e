/*
 * Runnable tied to a Room MultiInstanceInvalidationClient. Id 0 registers the client's callback
 * with the bound service, stores the returned client id and then adds the client's observer to the
 * invalidation tracker. Any other id removes that observer.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import android.os.RemoteException
import androidx.room.IMultiInstanceInvalidationService
import androidx.room.MultiInstanceInvalidationClient

public class InvalidationClientRunnable(
  private val client: MultiInstanceInvalidationClient,
  private val id: Int,
) : Runnable {
  public override fun run() {
    if (id != 0) {
      this.client.invalidationTracker.removeObserver(this.client.observer)
      return
    }
    try {
      val service: IMultiInstanceInvalidationService? = this.client.service
      if (service != null) {
        // The observer is added only after registration returns, so a RemoteException leaves it
        // unadded.
        this.client.clientId = service.registerCallback(this.client.callback, this.client.name)
        this.client.invalidationTracker.addObserver(this.client.observer)
      }
    } catch (ex: RemoteException) {
      // Registration failures are ignored.
    }
  }
}
