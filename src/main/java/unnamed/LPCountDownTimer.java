package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerUtil;
import com.vallelia.ajio.home.landingpage.widgets.view.LPTimerViewData;

import java.util.concurrent.TimeUnit;

/**
 * The countdown LPTimerUtil starts for a landing-page offer or a flash sale. It ticks once a second
 * and writes days, hours, minutes and seconds (two digits each; days hidden at zero) into the
 * util's timer views. When a start countdown ends, the util works out the next countdown again
 * (a flash sale from its sale times, an offer from its display windows); when an end countdown
 * ends, the offer is hidden.
 */
public class LPCountDownTimer extends CountDownTimer {

    private final LPTimerUtil timerUtil;
    private final boolean isStartTimer;
    private final boolean isFlashTimer;

    public LPCountDownTimer(LPTimerUtil timerUtil, long duration, boolean isStartTimer, boolean isFlashTimer) {
        super(duration, 1000);
        this.timerUtil = timerUtil;
        this.isStartTimer = isStartTimer;
        this.isFlashTimer = isFlashTimer;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        LPTimerViewData viewData = timerUtil.viewData;
        if (viewData == null) {
            return;
        }
        long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
        long rest = millisUntilFinished - TimeUnit.DAYS.toMillis(days);
        long hours = TimeUnit.MILLISECONDS.toHours(rest);
        rest -= TimeUnit.HOURS.toMillis(hours);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(rest);
        rest -= TimeUnit.MINUTES.toMillis(minutes);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(rest);
        if (viewData.getOfferDays() != null) {
            int daysVisibility = days > 0 ? View.VISIBLE : View.GONE;
            viewData.getOfferDays().setVisibility(daysVisibility);
            if (viewData.getOfferDaysPostfix() != null) {
                viewData.getOfferDaysPostfix().setVisibility(daysVisibility);
            }
            viewData.getOfferDays().setText(twoDigits(days));
        }
        if (viewData.getOfferHours() != null) {
            viewData.getOfferHours().setText(twoDigits(hours));
        }
        if (viewData.getOfferMinutes() != null) {
            viewData.getOfferMinutes().setText(twoDigits(minutes));
        }
        if (viewData.getOfferSeconds() != null) {
            viewData.getOfferSeconds().setText(twoDigits(seconds));
        }
    }

    @Override
    public void onFinish() {
        if (isStartTimer) {
            if (isFlashTimer) {
                timerUtil.setFlashSaleTimer();
            } else if (timerUtil.pageDetails != null) {
                timerUtil.setOffer();
            }
        } else if (timerUtil.viewData != null && timerUtil.viewData.getOffer() != null) {
            timerUtil.viewData.getOffer().setVisibility(View.GONE);
        }
    }

    private static String twoDigits(long value) {
        return value > 9 ? String.valueOf(value) : "0" + value;
    }
}
