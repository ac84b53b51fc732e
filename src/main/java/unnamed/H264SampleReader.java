/*
 * Holds the per-track state for reading H.264 samples: parameter-set tables, current and previous
 * slice headers, timing and key-frame flags, and a NAL buffer with a bit reader over it. The
 * constructor only builds this empty state; timing fields start at 0.
 */
package unnamed;

import android.util.SparseArray;

import androidx.media3.container.ParsableNalUnitBitArray;
import androidx.media3.extractor.TrackOutput;

public final class H264SampleReader {

    public final SparseArray spsArray;
    public final SparseArray ppsArray;
    public long sampleTimeUs;
    public boolean isKeyFrame;
    public final boolean hasIdrSlices;
    public final boolean hasSeiInfo;
    public long positionUs;
    public long prevFrameTimeUs;
    public final TrackOutput output;
    public long frameTimeUs;
    public int nalUnitType;
    public int refIdc;
    public SliceHeader sliceHeader;
    public SliceHeader previousSliceHeader;
    public boolean writingSample;
    public boolean sampleFinished;
    public byte[] nalBuffer;
    public final ParsableNalUnitBitArray bitArray;

    public H264SampleReader(TrackOutput output, boolean hasIdrSlices, boolean hasSeiInfo) {
        this.output = output;
        this.hasIdrSlices = hasIdrSlices;
        this.hasSeiInfo = hasSeiInfo;
        this.spsArray = new SparseArray();
        this.ppsArray = new SparseArray();
        this.sliceHeader = new SliceHeader();
        this.previousSliceHeader = new SliceHeader();
        this.nalBuffer = new byte[128];
        // The reader wraps nalBuffer with a limit of 0, so it yields no bits until it is reset
        // with data.
        this.bitArray = new ParsableNalUnitBitArray(nalBuffer, 0, 0);
        this.writingSample = false;
        this.sampleFinished = false;
        // Both flags start false, so the previous header holds no usable slice before the first
        // one is read.
        this.previousSliceHeader.complete = false;
        this.previousSliceHeader.valid = false;
    }
}
