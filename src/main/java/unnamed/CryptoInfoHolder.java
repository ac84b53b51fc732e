/*
 * Holds a MediaCodec.CryptoInfo together with a pattern that CryptoCompat creates after calling
 * prepare.
 */
package unnamed;

import android.media.MediaCodec;

public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo cryptoInfo;

    public final MediaCodec.CryptoInfo.Pattern pattern;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        CryptoCompat.prepare();
        this.pattern = CryptoCompat.createPattern();
    }
}
