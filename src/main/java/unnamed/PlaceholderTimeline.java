/*
 * Wraps a media3 Timeline and forwards calls to it through ForwardingTimeline, except that each
 * period returned by getPeriod has isPlaceholder set to true.
 */
package unnamed;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.ForwardingTimeline;

public final class PlaceholderTimeline extends ForwardingTimeline {
    public PlaceholderTimeline(Timeline timeline) {
        super(timeline);
    }

    @Override // androidx.media3.exoplayer.source.ForwardingTimeline, androidx.media3.common.Timeline
    public final Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
        Timeline.Period period2 = super.getPeriod(periodIndex, period, setIds);
        period2.isPlaceholder = true;
        return period2;
    }
}
