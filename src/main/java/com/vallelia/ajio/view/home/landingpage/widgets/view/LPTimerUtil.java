/*
 * Shows a countdown on a landing-page offer view while an offer is about to begin or end. setOffer
 * compares the offer's start and end times in NewPageDetails with the current time. When one of
 * them falls within its display window, it calls setStartOffer or setEndOffer, which set the label
 * and start a CountDownTimer through setTimer. Each tick splits the remaining time into days,
 * hours, minutes and seconds and writes them into the views held by LPTimerViewData. The running
 * timer is stored as the offer view's tag, which is how a later setOffer finds and cancels it.
 */
package com.vallelia.ajio.view.home.landingpage.widgets.view;

import android.os.CountDownTimer;
import android.view.View;

import com.vallelia.ajio.R;
import com.vallelia.ajio.services.data.Home.NewPageDetails;
import com.vallelia.ajio.utility.UiUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LPTimerUtil {

    private LPTimerViewData mLpTimerViewData;

    private NewPageDetails mPageDetails;

    public LPTimerUtil(LPTimerViewData lpTimerViewData, NewPageDetails pageDetails) {
        mLpTimerViewData = lpTimerViewData;
        mPageDetails = pageDetails;
    }

    /**
     * Splits a millisecond duration into whole days, hours, minutes and seconds, each step
     * removing the part already counted. For 90061000 ms, 1 day leaves 3661000, 1 hour leaves
     * 61000 and 1 minute leaves 1000, giving {1, 1, 1, 1}. Leftover milliseconds are dropped.
     */
    private long[] getDateFromTimeStamp(long timeStamp) {
        long[] array = new long[4];
        array[0] = TimeUnit.MILLISECONDS.toDays(timeStamp);
        timeStamp = timeStamp - TimeUnit.DAYS.toMillis(array[0]);
        array[1] = TimeUnit.MILLISECONDS.toHours(timeStamp);
        timeStamp = timeStamp - TimeUnit.HOURS.toMillis(array[1]);
        array[2] = TimeUnit.MILLISECONDS.toMinutes(timeStamp);
        timeStamp = timeStamp - TimeUnit.MINUTES.toMillis(array[2]);
        array[3] = TimeUnit.MILLISECONDS.toSeconds(timeStamp);
        return array;
    }

    /**
     * Parses a dd-MM-yyyy HH:mm:ss string in the device's default time zone into epoch
     * milliseconds, returning 0 for any failure, including a null string.
     */
    private long getTimeStampForOfferDate(String offerTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(offerTime);
            return parse.getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private void setEndOffer(long endOfferTimer) {
        mLpTimerViewData.getOffer().setVisibility(View.VISIBLE);
        mLpTimerViewData.getOfferInfo().setText(UiUtils.getString(R.string.ends_in));
        setTimer(endOfferTimer);
    }

    private void setStartOffer(long startOfferTimer) {
        mLpTimerViewData.getOffer().setVisibility(View.VISIBLE);
        mLpTimerViewData.getOfferInfo().setText(UiUtils.getString(R.string.begins_in));
        setTimer(startOfferTimer);
    }

    private void setTimer(long timerInMilliSeconds) {
        // Ticks once a second for the given duration; onFinish hides the whole offer view once the
        // countdown reaches zero.
        CountDownTimer countDownTimer = new CountDownTimer(timerInMilliSeconds, 1000) {

            long[] dateTime;

            @Override
            public void onFinish() {
                mLpTimerViewData.getOffer().setVisibility(View.GONE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                dateTime = getDateFromTimeStamp(millisUntilFinished);
                // The day count and its suffix appear only while at least one day remains. Every
                // field below 10 gets a leading zero, so 7 shows as 07.
                if (dateTime[0] > 0) {
                    mLpTimerViewData.getOfferDays().setVisibility(View.VISIBLE);
                    mLpTimerViewData.getOfferDaysPostfix().setVisibility(View.VISIBLE);
                    if (dateTime[0] > 9) {
                        mLpTimerViewData.getOfferDays().setText("" + dateTime[0]);
                    } else {
                        mLpTimerViewData.getOfferDays().setText("0" + dateTime[0]);
                    }
                } else {
                    mLpTimerViewData.getOfferDays().setVisibility(View.GONE);
                    mLpTimerViewData.getOfferDaysPostfix().setVisibility(View.GONE);
                }
                if (dateTime[1] > 9) {
                    mLpTimerViewData.getOfferHours().setText("" + dateTime[1]);
                } else {
                    mLpTimerViewData.getOfferHours().setText("0" + dateTime[1]);
                }
                if (dateTime[2] > 9) {
                    mLpTimerViewData.getOfferMinutes().setText("" + dateTime[2]);
                } else {
                    mLpTimerViewData.getOfferMinutes().setText("0" + dateTime[2]);
                }
                if (dateTime[3] > 9) {
                    mLpTimerViewData.getOfferSeconds().setText("" + dateTime[3]);
                } else {
                    mLpTimerViewData.getOfferSeconds().setText("0" + dateTime[3]);
                }
            }
        };
        // Keeping the timer in the view's tag lets the next setOffer on the same view cancel it,
        // so a rebind does not leave an old timer writing to the same labels.
        mLpTimerViewData.getOffer().setTag(countDownTimer);
        countDownTimer.start();
    }

    /**
     * Cancels any earlier timer and hides the offer before deciding again, so calling this again
     * on a reused view starts from a clean state.
     */
    public void setOffer() {
        Object previousTimer = mLpTimerViewData.getOffer().getTag();
        if (previousTimer instanceof CountDownTimer) {
            ((CountDownTimer) previousTimer).cancel();
            mLpTimerViewData.getOffer().setTag(null);
        }
        mLpTimerViewData.getOffer().setVisibility(View.GONE);
        long currentTimeStamp = System.currentTimeMillis();
        long startOfferTimeStamp = mPageDetails.getOfferStartTime();
        long startOfferTimer = startOfferTimeStamp - currentTimeStamp;
        // Display windows are given in hours. A value of 2 becomes 7200000 ms, so an offer
        // starting in 30 minutes (1800000 ms) falls inside it and shows a begins-in countdown.
        long startOfferBeforeTime = (long) (mPageDetails.getDisplayStartTimerBefore() * 60 * 60 * 1000);
        long endOfferTimeStamp = mPageDetails.getOfferEndTime();
        long endOfferTimer = endOfferTimeStamp - currentTimeStamp;
        long endOfferBeforeTime = (long) (mPageDetails.getDisplayEndTimerBefore() * 60 * 60 * 1000);
        // When both flags are set, the start countdown wins; the end countdown is shown only once
        // the start time has passed or is still outside its window. If no window applies, the
        // offer stays hidden.
        if (mPageDetails.isOfferStart() && mPageDetails.isOfferEnd()) {
            if (startOfferTimeStamp > currentTimeStamp && startOfferTimer <= startOfferBeforeTime) {
                setStartOffer(startOfferTimer);
            } else if (endOfferTimeStamp > currentTimeStamp && endOfferTimer <= endOfferBeforeTime) {
                setEndOffer(endOfferTimer);
            }
        } else if (mPageDetails.isOfferStart()) {
            if (startOfferTimeStamp > currentTimeStamp && startOfferTimer <= startOfferBeforeTime) {
                setStartOffer(startOfferTimer);
            }
        } else if (mPageDetails.isOfferEnd()) {
            if (endOfferTimeStamp > currentTimeStamp && endOfferTimer <= endOfferBeforeTime) {
                setEndOffer(endOfferTimer);
            }
        }
    }
}
