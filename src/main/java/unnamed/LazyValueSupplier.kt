/*
 * Maps an index from 0 to 29 to a value produced on each call. The values are config flags, fresh
 * objects such as disposables, mutexes, sets, channels and maps, fixed Unit or null results, or
 * fixed date validation messages. The companion holds one shared supplier per index, so callers
 * pick a value by supplier rather than by number.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.SaleUtil
import com.skydoves.landscapist.components.LocalImageComponentProvider
import io.ktor.client.plugins.cache.storage.UnlimitedCacheStorage
import io.ktor.util.Attributes
import io.ktor.util.collections.ConcurrentSet
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteChannel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.sync.Mutex

internal class LazyValueSupplier(
    private val index: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        // Each call evaluates its branch again. The constructor branches return a new object every
        // time, and the ConfigUtils and SaleUtil branches read their current value rather than a
        // cached one.
        return when (index) {

            // ConfigUtils
            0 -> ConfigUtils.isPLPAdTagEnabled()
            2 -> ConfigUtils.isRetainSearchQueryEnabled()

            // New instances
            1 -> CompositeDisposable()
            14 -> UnlimitedCacheStorage()
            19 -> ByteChannel()

            // Common defaults
            5 -> null
            // These indices return Unit, a fixed result with no object created.
            8, 9, 10 -> Unit
            21, 22, 23, 24, 25 -> Unit

            // Mutexes
            12, 13 -> Mutex()

            // Collections
            20 -> linkedMapOf<Any, Any>()

            // Concurrent sets
            15, 16, 17, 18 ->
                ConcurrentSet<Any?>()

            // Misc
            3 -> SaleUtil.getEarlyAccessConfig()
            // A Handler bound to the main looper, so posted work runs on the main thread.
            4 -> Handler(Looper.getMainLooper())
            6 -> LocalImageComponentProvider.defaultImageComponent()
            7 -> Attributes(true)
            11 -> GMTDate()

            // Date validation messages
            26 -> "day-of-month not in [1,31]"
            27 -> "year >= 1601"
            // Index 29 and any index not listed above fall into the else branch below and get the
            // minutes message.
            28 -> "hours > 23"
            else -> "minutes > 59"
        }
    }

    companion object {

        /**
         * Supplier names follow the index they wrap; for example, mainHandler wraps 4 and
         * minutesMessage wraps 29.
         */
        val plpAdTagFlag = LazyValueSupplier(0)
        val disposables = LazyValueSupplier(1)
        val retainSearchQueryFlag = LazyValueSupplier(2)
        val earlyAccessConfig = LazyValueSupplier(3)
        val mainHandler = LazyValueSupplier(4)
        val nullValue = LazyValueSupplier(5)
        val defaultImageComponent = LazyValueSupplier(6)
        val attributes = LazyValueSupplier(7)
        val unitOne = LazyValueSupplier(8)
        val unitTwo = LazyValueSupplier(9)
        val unitThree = LazyValueSupplier(10)
        val gmtDate = LazyValueSupplier(11)

        val mutexOne = LazyValueSupplier(12)
        val mutexTwo = LazyValueSupplier(13)
        val unlimitedCacheStorage = LazyValueSupplier(14)

        val concurrentSetOne = LazyValueSupplier(15)
        val concurrentSetTwo = LazyValueSupplier(16)
        val concurrentSetThree = LazyValueSupplier(17)
        val concurrentSetFour = LazyValueSupplier(18)

        val byteChannel = LazyValueSupplier(19)
        val linkedHashMap = LazyValueSupplier(20)

        val unitFour = LazyValueSupplier(21)
        val unitFive = LazyValueSupplier(22)
        val unitSix = LazyValueSupplier(23)
        val unitSeven = LazyValueSupplier(24)
        val unitEight = LazyValueSupplier(25)

        val dayOfMonthMessage = LazyValueSupplier(26)
        val yearMessage = LazyValueSupplier(27)
        val hoursMessage = LazyValueSupplier(28)
        val minutesMessage = LazyValueSupplier(29)
    }
}
