/*
 * Contract for extractor seeking: register seek points as (int, long) pairs, set a start time, and
 * seek an ExtractorInput to a long target, which returns a boolean and may throw IOException.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

public interface SeekHandler {
    void addSeekPoint(int i, long j);

    boolean seekTo(ExtractorInput extractorInput, long j) throws IOException;

    void setStartTimeUs(long j);
}
