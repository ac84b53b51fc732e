/*
 * Sets the shared frameAvailable flag whenever the SurfaceTexture reports a new frame; this
 * listener only sets the flag and never clears it.
 */
package unnamed;

import android.graphics.SurfaceTexture;

public final class FrameAvailableAdapter implements SurfaceTexture.OnFrameAvailableListener {
    public final FrameState frameState;

    public FrameAvailableAdapter(FrameState frameState) {
        this.frameState = frameState;
    }

    @Override // android.graphics.SurfaceTexture.OnFrameAvailableListener
    public final void onFrameAvailable(SurfaceTexture surfaceTexture) {
        this.frameState.frameAvailable.set(true);
    }
}
