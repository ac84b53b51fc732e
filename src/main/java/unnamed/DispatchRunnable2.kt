/*
 * Multiplexes many unrelated deferred jobs through one Runnable. The target object and an integer
 * taskId are fixed at construction, and run() casts target to the type expected for that id before
 * performing that job. Ids 0 to 28 each have a case, and any other id falls through to a
 * SplitCompat call whose exceptions are ignored. Case 7 reposts this same instance on the next
 * animation frame, and case 25 hands it to a TaskCallable, so an instance can outlive a single
 * run. Each id must be paired with its matching target type, or the cast throws
 * ClassCastException.
 */
package unnamed

import android.os.SystemClock
import android.text.TextUtils
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.activity.ComponentActivity
import androidx.appcompat.app.d_2
import androidx.appcompat.app.g_2
import androidx.appcompat.graphics.drawable.DrawableContainerCompat
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.DecorToolbar
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.a_2
import androidx.core.view.ViewCompat
import androidx.core.widget.AutoScrollHelper
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import androidx.drawerlayout.widget.c_2
import androidx.lifecycle.LiveData
import androidx.preference.EditTextPreferenceDialogFragmentCompat
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.CoroutineWorker
import androidx.work.Logger
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.bumptech.glide.RequestManager
import com.clevertap.android.sdk.CTInboxListener
import com.clevertap.android.sdk.CallbackManager
import com.clevertap.android.sdk.events.EventQueueManager
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment
import com.clevertap.android.sdk.task.CTExecutorFactory
import com.facebook.internal.ImageDownloader
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.common.util.concurrent.ListenableFuture
import java.util.Collections

// Runs one of several posted tasks, chosen by taskId.
class DispatchRunnable2(
    private val target: Any,
    private val taskId: Int,
) : Runnable {
    /**
     * Image downloads use id 27, so a RequestKey alone selects the crash-shielded download case.
     */
    constructor(key: ImageDownloader.RequestKey) : this(key, 27)

    /**
     * Holds this runnable's own monitor while clearing R_2, so two runs of the same instance never
     * clear at the same time.
     */
    private fun clearPreferences() {
        synchronized(this) {
            (target as PreferenceGroup).R_2.clear()
        }
    }

    /**
     * Each early exit completes i with failure or retry. Only the started path leaves i alone
     * here: it hands the delegate's future to a DelegateResultListener (mode 12), which runs on
     * the background executor.
     */
    private fun delegateToWorker() {
        val worker = target as ConstraintTrackingWorker
        val className = worker.inputData
            .getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
        // TextUtils.isEmpty is true for both null and an empty string, so the !! on the next
        // statement cannot throw.
        if (TextUtils.isEmpty(className)) {
            Logger.get().error(ConstraintTrackingWorker.k, "No worker to delegate to.")
            worker.i.set(ListenableWorker.Result.failure())
            return
        }
        worker.j = worker.workerFactory
            .createWorkerWithDefaultFallback(worker.applicationContext, className!!, worker.f)
        val delegate = worker.j
        // The factory can still return null even with the default fallback, and that ends the work
        // with failure.
        if (delegate == null) {
            Logger.get().debug(ConstraintTrackingWorker.k, "No worker to delegate to.")
            worker.i.set(ListenableWorker.Result.failure())
            return
        }
        // The WorkSpec is looked up by the worker's own id, and without it there are no
        // constraints to evaluate, so the work fails.
        val workSpec: WorkSpec? = worker.workDatabase.workSpecDao().getWorkSpec(worker.id.toString())
        if (workSpec == null) {
            worker.i.set(ListenableWorker.Result.failure())
            return
        }
        // The tracker is given only this one spec, so areAllConstraintsMet answers for this worker
        // alone, and the worker is passed as the tracker's callback.
        val tracker = WorkConstraintsTracker(worker.applicationContext, worker.taskExecutor, worker)
        tracker.replace(Collections.singletonList(workSpec))
        if (tracker.areAllConstraintsMet(worker.id.toString())) {
            Logger.get()
                .debug(ConstraintTrackingWorker.k, String.format("Constraints met for delegate %s", className))
            try {
                val future: ListenableFuture<ListenableWorker.Result> = delegate.startWork()
                future.addListener(DelegateResultListener(worker, future, 12), worker.backgroundExecutor)
            } catch (error: Throwable) {
                val logger = Logger.get()
                val tag = ConstraintTrackingWorker.k
                logger.debug(tag, String.format("Delegated worker %s threw exception in startWork.", className), error)
                // When startWork throws, the outcome depends on h, read under the g lock: if h is
                // set the work is retried, otherwise it fails.
                synchronized(worker.g) {
                    if (worker.h) {
                        Logger.get().debug(tag, "Constraints were unmet, Retrying.")
                        worker.i.set(ListenableWorker.Result.retry())
                    } else {
                        worker.i.set(ListenableWorker.Result.failure())
                    }
                }
            }
        } else {
            Logger.get()
                .debug(
                    ConstraintTrackingWorker.k,
                    String.format("Constraints not met for delegate %s. Requesting retry.", className),
                )
            // Unmet constraints produce retry rather than failure, so WorkManager schedules the
            // work again instead of dropping it.
            worker.i.set(ListenableWorker.Result.retry())
        }
    }

    override fun run() {
        when (taskId) {
            0 -> {
                // Only the exception whose message is exactly the after-onSaveInstanceState text
                // is swallowed, and any other IllegalStateException propagates.
                try {
                    ComponentActivity.`access$001`(target as ComponentActivity)
                } catch (error: IllegalStateException) {
                    if (!TextUtils.equals(
                            error.message,
                            "Can not perform this action after onSaveInstanceState",
                        )
                    ) {
                        throw error
                    }
                }
            }

            // Each of the two bits in a0 triggers one n call: bit 1 calls n(0) and bit 4096 calls
            // n(108). For example, a0 = 4097 makes both calls. Afterwards Z and a0 are reset, so
            // no bits stay pending.
            1 -> (target as d_2).let { supportDelegate ->
                if ((supportDelegate.a0 and 1) != 0) {
                    supportDelegate.n(0)
                }
                if ((supportDelegate.a0 and 4096) != 0) {
                    supportDelegate.n(108)
                }
                supportDelegate.Z = false
                supportDelegate.a0 = 0
            }

            2 -> (target as g_2).let { supportDelegate ->
                val callback: Window.Callback = supportDelegate.b
                val menuBuilder = supportDelegate.e
                val toolbarWrapper: DecorToolbar = supportDelegate.a
                // The menu callbacks are installed only on the first run, and e records that this
                // has happened.
                if (!menuBuilder) {
                    toolbarWrapper.setMenuCallbacks(
                        ToolbarMenuPresenterCallback(supportDelegate),
                        ToolbarMenuBuilderCallback(supportDelegate),
                    )
                    supportDelegate.e = true
                }
                val menu: Menu = toolbarWrapper.getMenu()
                val menuBuilder2 = menu as? MenuBuilder
                // Item-change dispatch is paused while the menu is rebuilt and resumed in finally,
                // so it restarts even if a callback throws.
                menuBuilder2?.stopDispatchingItemsChanged()
                try {
                    menu.clear()
                    // Panel 0 must be both created and prepared. onPreparePanel runs only if
                    // onCreatePanelMenu returned true, and if either returns false the menu is
                    // emptied again.
                    if (!callback.onCreatePanelMenu(0, menu) || !callback.onPreparePanel(
                            0,
                            null,
                            menu,
                        )
                    ) {
                        menu.clear()
                    }
                } finally {
                    menuBuilder2?.startDispatchingItemsChanged()
                }
            }

            3 -> (target as DrawableContainerCompat).let { drawableContainer ->
                drawableContainer.a(true)
                drawableContainer.invalidateSelf()
            }

            4 -> (target as a_2).showOverflowMenu()
            // pendingUpdate is cleared before drawableStateChanged runs, so that call sees no
            // update pending.
            5 -> (target as DeferredStateView).let { checkboxMaterial ->
                checkboxMaterial.pendingUpdate = null
                checkboxMaterial.drawableStateChanged()
            }

            6 -> (target as Toolbar).showOverflowMenu()
            // Performs one frame of auto-scrolling while o is set, and keeps reposting itself
            // until the ramp has finished or e() refuses.
            7 -> (target as AutoScrollHelper).let { helper ->
                if (helper.o) {
                    // If m is set, the ramp on a restarts: it starts at the current animation time
                    // with no stop time (-1), the last delta time equals the start, and stopValue
                    // is 0.5.
                    if (helper.m) {
                        helper.m = false
                        val velocityTracker = helper.a
                        velocityTracker.startTime =
                            AnimationUtils.currentAnimationTimeMillis()
                        velocityTracker.stopTime = -1L
                        velocityTracker.lastDeltaTime = velocityTracker.startTime
                        velocityTracker.stopValue = 0.5f
                    }
                    val velocityTracker = helper.a
                    // Scrolling continues while no stop time is set, or the stop is at most
                    // rampDownDuration ago, and e() also returns true. For example, stopTime 1000
                    // with rampDownDuration 500 allows frames until 1500. Otherwise o is cleared
                    // and nothing is reposted.
                    if ((velocityTracker.stopTime <= 0L ||
                            AnimationUtils.currentAnimationTimeMillis() <= velocityTracker.stopTime + velocityTracker.rampDownDuration) &&
                        helper.e()
                    ) {
                        // On the first frame after n is set, one synthetic cancel event with fresh
                        // timestamps goes to c.onTouchEvent. It is then recycled back to the
                        // MotionEvent pool.
                        if (helper.n) {
                            helper.n = false
                            val currentTimeMillis = SystemClock.uptimeMillis()
                            val cancelEvent = MotionEvent.obtain(
                                currentTimeMillis,
                                currentTimeMillis,
                                3,
                                0.0f,
                                0.0f,
                                0,
                            )
                            helper.c.onTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        // A last delta time of 0 means the ramp was never started, so no elapsed
                        // time can be measured.
                        if (velocityTracker.lastDeltaTime == 0L) {
                            throw RuntimeException(
                                "Cannot compute scroll delta before calling start()",
                            )
                        }
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val interpolate = velocityTracker.valueAt(currentAnimationTimeMillis)
                        val deltaTime = currentAnimationTimeMillis - velocityTracker.lastDeltaTime
                        velocityTracker.lastDeltaTime = currentAnimationTimeMillis
                        // The factor 4i(1 - i) is 0 at i = 0 and i = 1 and peaks at 1 when i =
                        // 0.5. For example, a 16 ms frame at i = 0.5 with targetVelocityX 2.0
                        // scrolls 32 px horizontally.
                        val delta = deltaTime * (-4.0f * interpolate * interpolate + 4.0f * interpolate)
                        helper.scrollTargetBy(
                            (velocityTracker.targetVelocityX * delta).toInt(),
                            (velocityTracker.targetVelocityY * delta).toInt(),
                        )
                        // Reposting this instance on the next animation frame turns the single run
                        // into a per-frame loop.
                        ViewCompat.postOnAnimation(helper.c, this)
                    } else {
                        helper.o = false
                    }
                }
            }

            8 -> (target as ViewDragHelper).j(0)
            // Slides a hidden drawer out just far enough to show edgeSize pixels. With edgeSize 20
            // and a 300 px left drawer, the target left is -280. A right drawer's target is the
            // layout width minus 20.
            9 -> (target as c_2).let { listener ->
                val edgeSize = listener.b.getEdgeSize()
                val gravity = listener.a
                val leftEdge = gravity == 3
                val drawerLayout = listener.d
                val edgePosition: Int
                val drawer: View?
                if (leftEdge) {
                    drawer = drawerLayout.findDrawerWithGravity(3)
                    edgePosition = edgeSize + (if (drawer != null) -drawer.width else 0)
                } else {
                    drawer = drawerLayout.findDrawerWithGravity(5)
                    edgePosition = drawerLayout.width - edgeSize
                }
                // The slide happens only if the drawer is further hidden than the target (left
                // below it for the left edge, above it for the right) and its lock mode is 0.
                if (drawer != null && ((!leftEdge || drawer.left < edgePosition) && (leftEdge || drawer.left > edgePosition)) && drawerLayout.getDrawerLockMode(
                        drawer,
                    ) == 0
                ) {
                    val layoutParams = drawer.layoutParams as DrawerLayout.LayoutParams
                    listener.b.smoothSlideViewTo(drawer, edgePosition, drawer.top)
                    layoutParams.b = true
                    drawerLayout.invalidate()
                    // The drawer on the opposite side is closed, so only the one sliding out
                    // remains open.
                    val nextDrawerGravity = if (listener.a == 3) 5 else 3
                    val parentLayout = listener.d
                    val otherDrawer = parentLayout.findDrawerWithGravity(nextDrawerGravity)
                    if (otherDrawer != null) {
                        parentLayout.closeDrawer(otherDrawer)
                    }
                    // Cancels touch handling in the child views once the drawer starts sliding.
                    drawerLayout.cancelChildViewTouch()
                }
            }

            10 -> {
                TargetValidator.validate(target)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }

            11 -> (target as LiveData<Any?>).let { liveData ->
                var pendingValue: Any?
                synchronized(liveData.a) {
                    pendingValue = liveData.f
                    liveData.f = LiveData.k
                }
                liveData.setValue(pendingValue)
            }

            12 -> (target as androidx.media.h).let { listener ->
                listener.i.d.remove((listener.f as KeyProvider).key())
            }

            13 -> (target as EditTextPreferenceDialogFragmentCompat).h()
            14 -> (target as PreferenceFragment).let { listener ->
                listener.c.focusableViewAvailable(listener.c)
            }

            15 -> (target as PreferenceFragmentCompat).let { fragment ->
                fragment.i.focusableViewAvailable(fragment.i)
            }

            16 -> clearPreferences()
            17 -> (target as PreferenceGroupAdapter).d()
            // Scroll state 0 is idle, and populate then lays out the pages around the settled
            // position.
            18 -> (target as ViewPager).let { viewPager ->
                viewPager.setScrollState(0)
                viewPager.populate()
            }

            19 -> (target as FragmentStateAdapter).let { fragmentStateAdapter ->
                fragmentStateAdapter.g = false
                fragmentStateAdapter.b()
            }

            20 -> (target as CoroutineWorker).let { coroutineWorker ->
                if (coroutineWorker.future.isCancelled) {
                    coroutineWorker.job.cancel()
                }
            }

            21 -> delegateToWorker()
            22 -> (target as RequestManager).let { requestManager ->
                requestManager.a.addListener(requestManager)
            }

            23 -> (target as QueueDispatcher).let { dispatcher ->
                while (!dispatcher.stopped) {
                    try {
                        dispatcher.dispatch(dispatcher.pending.remove() as QueuedItem)
                    } catch (interrupted: InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                }
            }

            24 -> {
                val inboxListener: CTInboxListener? = (target as CallbackManager).g
                // The inbox listener is optional, so nothing happens when none is registered.
                inboxListener?.inboxMessagesDidUpdate()
            }

            // Runs a TaskCallable wrapping this runnable (mode 7) on CleverTap's async-safe
            // executor for the queue manager's d, under the task name queueEventWithDelay.
            25 -> CTExecutorFactory.executors(((target as DelayedQueueTask).manager as EventQueueManager).d)
                .postAsyncSafelyTask<Any?>()
                .execute("queueEventWithDelay", TaskCallable(this, 7))

            26 -> (target as CTInboxListViewFragment).let { inboxFragment ->
                inboxFragment.k.playVideo()
            }

            27 -> {
                // Skips the download when CrashShieldHandler has flagged this object. Any
                // throwable from the download is handed to handleThrowable instead of escaping
                // run().
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (CrashShieldHandler.isObjectCrashing(this)) {
                            return
                        }
                        try {
                            if (CrashShieldHandler.isObjectCrashing(this)) {
                                return
                            }
                            try {
                                ImageDownloader.download(target as ImageDownloader.RequestKey)
                            } catch (error: Throwable) {
                                CrashShieldHandler.handleThrowable(error, this)
                            }
                        } catch (error: Throwable) {
                            CrashShieldHandler.handleThrowable(error, this)
                        }
                    } catch (error: Throwable) {
                        CrashShieldHandler.handleThrowable(error, this)
                    }
                }
            }

            28 -> {
                // Moves the task one step forward, and any throwable goes to CrashShieldHandler
                // unless this object is already flagged as crashing.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        (target as MessageDeliveryTask).let { task -> task.advanceTo(task.step + 1) }
                    } catch (error: Throwable) {
                        CrashShieldHandler.handleThrowable(error, this)
                    }
                }
            }

            else -> {
                // Every taskId without its own case ends up here, so a mismatched id only reaches
                // this call.
                try {
                    (target as SplitCompat).a.zzk()
                } catch (e: Exception) {
                    // Failures here are ignored.
                }
            }
        }
    }
}
