/*
 * Runs one of three follow-up tasks for the order confirmation screen, chosen by id: nothing, a
 * thank-you banner request, or an in-app review request.
 */
package unnamed

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.vallelia.ajio.payment.fragment.OrderConfirmationFragment
import com.vallelia.ajio.utility.ConfigUtils
import com.vallelia.ajio.utility.StoreUtils

public class OrderConfirmationRunnable(val fragment: OrderConfirmationFragment, val id: Int) : Runnable {

   override fun run() {
      when (id) {
         // nothing left to run for this task
         0 -> Unit
         1 -> {
            // Banners are requested only when the master flag is on and the Fleek store is
            // disabled.
            if (ConfigUtils.getMasterFlagForThankYouBanner() && !StoreUtils.isFleekEnabled()) {
               fragment.bannerAdViewModelLazy.value.callApiForBannersInDifferentPage(ConfigUtils.getPageUrlForThankPageBanner())
            }
         }
         else -> {
            // The review request is skipped when the fragment has no context, as happens when it
            // is not attached.
            val context = fragment.context
            if (context != null) {
               val manager = ReviewManagerFactory.create(context)
               val request = manager.requestReviewFlow()
               // The outcome of requestReviewFlow is handed to MultiActionCallback with id 25,
               // together with the manager and fragment.
               request.addOnCompleteListener(MultiActionCallback(manager, fragment, 25) as OnCompleteListener<ReviewInfo>)
            }
         }
      }
   }
}
