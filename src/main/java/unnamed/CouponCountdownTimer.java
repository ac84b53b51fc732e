/*
 * Counts down to a coupon promotion's end, pushing a label plus the remaining time in hours text
 * to the fragment once a second and clearing that text when the countdown ends.
 */
package unnamed;

import android.os.CountDownTimer;

import com.vallelia.ajio.home.eosspromotion.fragment.CouponPromotionFragment;
import com.vallelia.ajio.utility.UiUtils;

public final class CouponCountdownTimer extends CountDownTimer {
    public final String label;
    public final CouponPromotionFragment fragment;
    public long remainingMillis;

    public CouponCountdownTimer(CouponPromotionFragment fragment, long millisInFuture, long remainingMillis, String label) {
        // The tick interval is fixed at 1000 ms, which matches the one-second step taken off
        // remainingMillis on each tick.
        super(millisInFuture, 1000L);
        this.fragment = fragment;
        this.label = label;
        this.remainingMillis = remainingMillis;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        CouponPromotionFragment couponPromotionFragment = this.fragment;
        int flag = CouponPromotionFragment.initFlag;
        // An empty string clears the timer text once the countdown is over.
        couponPromotionFragment.showTimerText("");
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // The shown time comes from this separate counter, not from millisUntilFinished, so it can
        // start from a different value than the timer's own length.
        this.remainingMillis -= 1000;
        String text = this.label + " " + UiUtils.msToString(this.remainingMillis) + " Hrs";
        CouponPromotionFragment couponPromotionFragment = this.fragment;
        int flag = CouponPromotionFragment.initFlag;
        couponPromotionFragment.showTimerText(text);
    }
}
