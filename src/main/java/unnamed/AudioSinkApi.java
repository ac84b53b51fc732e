/*
 * Sets a sink's preferred output device from an untyped reference, so callers need not name
 * AudioDeviceInfo.
 */
package unnamed;

import android.media.AudioDeviceInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;
import androidx.media3.exoplayer.audio.AudioSink;

public abstract class AudioSinkApi {

  @DoNotInline
  public static void setPreferredDeviceCompat(
      AudioSink sink, @Nullable Object audioDeviceInfoObject) {
    // A null argument passes through the cast unchanged.
    sink.setPreferredDevice((AudioDeviceInfo) audioDeviceInfoObject);
  }
}
