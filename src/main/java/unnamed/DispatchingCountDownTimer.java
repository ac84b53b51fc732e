package unnamed;

import android.os.CountDownTimer;

/**
 * Count-down that ticks every interval milliseconds for total milliseconds on behalf of an owner
 * (the controller that started it and keeps the reference to cancel it).
 */
public class DispatchingCountDownTimer extends CountDownTimer {
    private final Object owner;
    private long remaining;
    private boolean finished;

    public DispatchingCountDownTimer(long interval, long total, Object owner) {
        super(total, interval);
        this.owner = owner;
        this.remaining = total;
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remaining = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        remaining = 0;
        finished = true;
    }

    public long getRemaining() {
        return remaining;
    }

    public boolean isFinished() {
        return finished;
    }

    public Object getOwner() {
        return owner;
    }
}
