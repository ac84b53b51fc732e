package unnamed

import com.vallelia.ajio.launch.UTMParams
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Emits UTM params that mark the referrer lookup as timed out.
 */
class InstallReferrerSingleSubscriber(@JvmField val timeOut: Long) : SingleOnSubscribe<UTMParams> {

    override fun subscribe(emitter: SingleEmitter<UTMParams>) {
        // Succeeds immediately on subscription and never errors. timeOut is passed through
        // unchanged.
        emitter.onSuccess(UTMParams(null, null, false, "timeout", timeOut))
    }
}
