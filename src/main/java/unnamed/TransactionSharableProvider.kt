/*
 * Builds a details sharable for a transaction from the activity view model's current encodeUrl
 * value. As a Function1, it can be passed wherever a transaction-to-sharable mapper is expected.
 */
package unnamed

import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.support.Sharable
import com.chuckerteam.chucker.internal.support.TransactionDetailsSharable
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity

class TransactionSharableProvider(
    private val activity: TransactionActivity,
    private val kind: Int
) : Function1<HttpTransaction, Sharable> {
    fun createSharable(transaction: HttpTransaction): Sharable {
        when(this.kind) {
            0 -> {
                // encodeUrl must already hold a value, or the non-null assertion throws.
                return TransactionDetailsSharable(transaction,
                    activity.viewModel.encodeUrl.value!!
                )
            }
            else -> {
                return TransactionDetailsSharable(transaction,
                    activity.viewModel.encodeUrl.value!!
                )
            }
        }
    }

    /**
     * Forwards the call, so calls through the function type behave the same as calls to
     * createSharable.
     */
    override operator fun invoke(transaction: HttpTransaction): Sharable {
        return createSharable(transaction)
    }
}
