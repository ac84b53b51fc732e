/*
 * Runnable that delivers one stored location to a consumer on whatever thread runs it; mode 0
 * first touches a static field of the location compat class, and any other mode delivers directly.
 */
package unnamed;

import android.location.Location;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

/**
 * Small Runnable implementation that will invoke a {@link Consumer} with a given {@link
 * Location}.
 */
public final class LocationConsumerRunnable implements Runnable {

  public final int mode;
  public final Consumer<Location> consumer;
  public final Location location;

  public LocationConsumerRunnable(Consumer<Location> consumer, Location location, int mode) {
    this.mode = mode;
    this.consumer = consumer;
    this.location = location;
  }

  @Override
  public final void run() {
    // Both branches call accept once with the same location and differ only in the static read
    // before it.
    switch (mode) {
      case 0: {
        Consumer<Location> consumer = this.consumer;
        Location location = this.location;
        // reading the static field initializes LocationManagerCompat
        Class ignored = LocationManagerCompat.a;
        consumer.accept(location);
        break;
      }
      default: {
        Consumer<Location> consumer = this.consumer;
        Location location = this.location;
        consumer.accept(location);
      }
    }
  }
}
