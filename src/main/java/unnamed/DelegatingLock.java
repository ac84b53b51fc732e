/*
 * A Lock that forwards every operation to a wrapped Lock through same-named helper methods.
 * Conditions it hands out are wrapped in DelegatingCondition. The LockContext constructor argument
 * is accepted but not stored.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class DelegatingLock implements Lock {
    public final Lock delegate;

    /**
     * Holds only the given lock; locking state lives entirely in the delegate.
     */
    public DelegatingLock(Lock lock, LockContext lockContext) {
        this.delegate = lock;
    }

    @Override
    public final boolean tryLock() {
        return tryLockDelegate();
    }

    @Override
    public final boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
        return tryLockWithTimeout(time, unit);
    }

    public final void lockDelegate() {
        this.delegate.lock();
    }

    public final void lockInterruptiblyDelegate() throws InterruptedException {
        this.delegate.lockInterruptibly();
    }

    public final boolean tryLockDelegate() {
        return this.delegate.tryLock();
    }

    public final boolean tryLockWithTimeout(long time, TimeUnit unit) throws InterruptedException {
        return this.delegate.tryLock(time, unit);
    }

    public final void unlockDelegate() {
        this.delegate.unlock();
    }

    @Override
    public final void lock() {
        lockDelegate();
    }

    @Override
    public final void lockInterruptibly() throws InterruptedException {
        lockInterruptiblyDelegate();
    }

    @Override
    public final Condition newCondition() {
        // The new condition comes from the delegate, so waiting on it releases and reacquires the
        // delegate lock itself.
        return new DelegatingCondition(this.delegate.newCondition());
    }

    @Override
    public final void unlock() {
        // Unlocking from a thread that does not hold the delegate fails the same way the
        // delegate's own unlock does.
        unlockDelegate();
    }
}
