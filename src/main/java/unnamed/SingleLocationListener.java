/*
 * A synchronized check of done claims the single delivery, so concurrent callbacks cannot deliver
 * twice. The consumer runs on the given executor, not on the callback thread. After delivery the
 * listener removes its location updates and cancels any pending timeout on the main-thread
 * handler.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/* Delivers the first location (or null) to the consumer once, then unregisters itself. */
public final class SingleLocationListener implements LocationListener {
    /**
     * Set once under the lock and never reset, so every later callback returns early.
     */
    public boolean done;
    public final Executor executor;
    public final LocationManager locationManager;
    public final Handler mainHandler;
    public Consumer consumer;
    /**
     * When non-null, this timeout is cancelled on mainHandler after delivery and then cleared.
     */
    public ScheduledTask timeoutRunnable;

    public SingleLocationListener(LocationManager locationManager, Executor executor, Consumer consumer) {
        this.locationManager = locationManager;
        this.executor = executor;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.consumer = consumer;
    }

    @Override // android.location.LocationListener
    public final void onLocationChanged(Location location) {
        synchronized (this) {
            if (this.done) {
                return;
            }
            this.done = true;
        }
        // The consumer is read into a local before the field is cleared, so the task posted to the
        // executor still holds it.
        Consumer consumer = this.consumer;
        this.executor.execute(new LocationConsumerRunnable(consumer, location, 1));
        // Clearing the field releases the consumer after its single use.
        this.consumer = null;
        this.locationManager.removeUpdates(this);
        ScheduledTask scheduledTask = this.timeoutRunnable;
        if (scheduledTask != null) {
            this.mainHandler.removeCallbacks(scheduledTask);
            this.timeoutRunnable = null;
        }
    }

    @Override // android.location.LocationListener
    public final void onProviderDisabled(String str) {
        // Treats a disabled provider as a finished request and delivers null as the result.
        onLocationChanged((Location) null);
    }

    @Override // android.location.LocationListener
    public final void onProviderEnabled(String str) {
    }

    @Override // android.location.LocationListener
    public final void onStatusChanged(String str, int i, Bundle bundle) {
    }
}
