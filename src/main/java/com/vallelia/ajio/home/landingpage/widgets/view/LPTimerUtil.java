/*
 * Drives a countdown shown through LPTimerViewData for landing-page offers and flash sales. A
 * caller builds it with view holders plus either page details or a flash-sale timer, then calls
 * setOffer or a setFlashSaleTimer method; these choose a start or end countdown and its remaining
 * milliseconds. Both start methods set the label, cancel any running LPCountDownTimer and start a
 * new one that receives this object, so one instance runs at most one countdown at a time.
 * stopTimer cancels it.
 */
package com.vallelia.ajio.home.landingpage.widgets.view;

import android.view.View;

import androidx.annotation.NonNull;

import com.vallelia.ajio.R;
import com.vallelia.ajio.flashsale.model.transform.FSTransformTimer;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.utility.UiUtils;

import java.util.Calendar;
import java.util.TimeZone;

import unnamed.LPCountDownTimer;

public class LPTimerUtil {

    public LPTimerViewData viewData;
    public NewPageDetails pageDetails;
    public FSTransformTimer flashSaleTimer;
    /**
     * The single running countdown, replaced by each start method.
     */
    public LPCountDownTimer countDownTimer = null;

    public LPTimerUtil(LPTimerViewData viewData) {
        this.viewData = viewData;
    }

    public LPTimerUtil(LPTimerViewData viewData, NewPageDetails pageDetails) {
        this.viewData = viewData;
        this.pageDetails = pageDetails;
    }

    public LPTimerUtil(LPTimerViewData viewData, @NonNull FSTransformTimer flashSaleTimer) {
        this.viewData = viewData;
        this.flashSaleTimer = flashSaleTimer;
    }

    /**
     * viewData and its offerInfo must already be set; the offer container is optional.
     */
    public final void startEndTimer(final long duration, boolean isFlashTimer) {
        if (viewData.getOffer() != null) {
            viewData.getOffer().setVisibility(View.VISIBLE);
        }
        viewData.getOfferInfo().setText(UiUtils.getString(R.string.ends_in));
        // The old timer is cancelled before it is replaced, so two timers never update the same
        // views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new LPCountDownTimer(this, duration, false, isFlashTimer);
        countDownTimer.start();
    }

    public final void startStartTimer(final long duration, boolean isFlashTimer) {
        if (viewData.getOffer() != null) {
            viewData.getOffer().setVisibility(View.VISIBLE);
        }
        viewData.getOfferInfo().setText(UiUtils.getString(R.string.starts_in));
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new LPCountDownTimer(this, duration, true, isFlashTimer);
        countDownTimer.start();
    }

    public void setFlashSaleTimer() {
        if (flashSaleTimer != null) {
            // getTimeInMillis is epoch milliseconds whatever the zone, so this is simply the
            // current time.
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone("IST"));
            long currentTime = c.getTimeInMillis();
            long startTime = flashSaleTimer.getSaleStartTime();
            long endTime = flashSaleTimer.getSaleEndTime();
            boolean isEnded = currentTime >= endTime;
            boolean isStarted = currentTime >= startTime;

            // Example: with a start at 10:00 and an end at 12:00, at 11:00 this counts down 1 h to
            // the end, and at 09:00 it counts down 1 h to the start.
            if (isEnded || isStarted) {
                long duration = endTime - currentTime;
                startEndTimer(duration, true);
            } else {
                long duration = startTime - currentTime;
                startStartTimer(duration, true);
            }
        }
    }

    /**
     * pendingDelayCount is used as an absolute end time in epoch milliseconds; for example, now +
     * 90000 gives a 90 s countdown.
     */
    public void setFlashSaleTimer(long pendingDelayCount) {
        long duration;
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("IST"));
        long currentTime = c.getTimeInMillis();
        long endTime = pendingDelayCount - currentTime;
        duration = endTime;
        startEndTimer(duration, true);
    }

    /**
     * Requires pageDetails. The offer row is hidden first and is shown again only if a start
     * method runs.
     */
    public void setOffer() {
        if (viewData.getOffer() != null) {
            viewData.getOffer().setVisibility(View.GONE);
        }

        long time = System.currentTimeMillis();
        long startOfferTime = pageDetails.getOfferStartTime();
        // Display windows are given in hours and converted to milliseconds; for example, 1.5
        // becomes 5,400,000 ms.
        long startDisplay = (long) (pageDetails.getDisplayStartTimerBefore() * (3600 * 1000));
        long endOfferTime = pageDetails.getOfferEndTime();
        long endDisplay = (long) (pageDetails.getDisplayEndTimerBefore() * (3600 * 1000));

        // When both flags are set, a start countdown within its window wins and returns; otherwise
        // the end countdown is tried.
        if (pageDetails.getOfferStart() && pageDetails.getOfferEnd()) {
            if (startOfferTime > time) {
                long duration = startOfferTime - time;
                if (duration <= startDisplay) {
                    startStartTimer(duration, false);
                    return;
                }
            }
            // Example: a start 5 h away with a 3 h window falls through to here, and an end 6 h
            // away with a 24 h window shows "ends in".
            if (endOfferTime > time) {
                long duration = endOfferTime - time;
                if (duration <= endDisplay) {
                    startEndTimer(duration, false);
                }
            }

        } else if (pageDetails.getOfferStart()) {
            if (startOfferTime > time) {
                long duration = startOfferTime - time;
                if (duration <= startDisplay) {
                    startStartTimer(duration, false);
                }
            }

        } else if (pageDetails.getOfferEnd()) {
            if (endOfferTime > time) {
                long duration = endOfferTime - time;
                if (duration <= endDisplay) {
                    startEndTimer(duration, false);
                }
            }
        }
    }

    /**
     * Cancels but keeps the reference, so a later start method cancels it again harmlessly before
     * replacing it.
     */
    public void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setLPTimerViewData(LPTimerViewData viewData) {
        this.viewData = viewData;
    }

    public void setPageDetails(NewPageDetails pageDetails) {
        this.pageDetails = pageDetails;
    }

}
