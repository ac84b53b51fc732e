/*
 * Relays network-type changes to one of two bandwidth meters. Kind 0 routes to a
 * DefaultBandwidthMeter and any other kind routes to an ExperimentalBandwidthMeter, so callers
 * must pair each meter with its matching kind.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

import com.google.common.collect.ImmutableList;

public final class BandwidthMeterListener implements NetworkTypeObserver.Listener {
    public final int kind;
    public final Object meter;

    public BandwidthMeterListener(Object meter, int kind) {
        this.kind = kind;
        this.meter = meter;
    }

    @Override // androidx.media3.common.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int networkType) {
        int kind = this.kind;
        Object meter = this.meter;
        // The cast inside each branch throws ClassCastException if meter is not the type the kind
        // selects. For example, kind 2 with a DefaultBandwidthMeter fails in the default branch.
        switch (kind) {
            case 0:
                DefaultBandwidthMeter defaultBandwidthMeter = (DefaultBandwidthMeter) meter;
                ImmutableList<Long> immutableList = DefaultBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
                defaultBandwidthMeter.b(networkType);
                return;
            default:
                ExperimentalBandwidthMeter experimentalBandwidthMeter = (ExperimentalBandwidthMeter) meter;
                ImmutableList<Long> immutableList2 = ExperimentalBandwidthMeter.DEFAULT_INITIAL_BITRATE_ESTIMATES_WIFI;
                experimentalBandwidthMeter.c(networkType);
                return;
        }
    }
}
