/*
 * Delivers a decoder-released analytics event to one listener, with the variant choosing between
 * the audio and the video callback.
 */
package unnamed;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class DecoderReleasedEvent implements ListenerSet.Event {
    public final int variant;
    public final AnalyticsListener.EventTime eventTime;
    public final String decoderName;

    public DecoderReleasedEvent(AnalyticsListener.EventTime eventTime, String decoderName, int variant) {
        this.variant = variant;
        this.eventTime = eventTime;
        this.decoderName = decoderName;
    }

    /**
     * ListenerSet calls this for each registered listener, passing that listener as obj.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.variant;
        String str = this.decoderName;
        AnalyticsListener.EventTime eventTime = this.eventTime;
        switch (i) {
            // Variant 0 reports an audio decoder; every other value, not only 1, reports a video
            // decoder.
            case 0:
                ((AnalyticsListener) obj).onAudioDecoderReleased(eventTime, str);
                return;
            default:
                ((AnalyticsListener) obj).onVideoDecoderReleased(eventTime, str);
                return;
        }
    }
}
