/*
 * Runs one of many small actions against an untyped target, chosen by caseId, as a zero-argument
 * function. invoke is the only entry point. It handles most cases inline and hands whole groups to
 * three helpers: checkCondition for Boolean results, performAction for side effects that return
 * Unit, and createViewModelFactory for factories. Each helper switches on the same caseId again,
 * and its else branch absorbs every id that is not listed, so a helper gives the intended result
 * only for the ids that invoke sends to it. target is cast inside each case, so a target of the
 * wrong class fails only when invoked.
 */
package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsAnimationController
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.AndroidParagraph
import androidx.compose.ui.text.android.LayoutHelper
import androidx.compose.ui.text.android.TextLayout
import androidx.compose.ui.text.android.selection.WordBoundary
import androidx.compose.ui.text.input.InputMethodManagerImpl
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.compose.ui.tooling.animation.PreviewAnimationClock
import androidx.compose.ui.viewinterop.AndroidViewHolder
import androidx.compose.ui.window.PopupLayout
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.State
import androidx.core.splashscreen.R
import androidx.datastore.core.SingleProcessDataStore
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.getSavedStateHandlesVM
import androidx.paging.PagingDataDiffer
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteCompat
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.window.core.Version
import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.paging.PagedListEpoxyController
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableActivity
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableListFragment
import com.chuckerteam.chucker.internal.ui.throwable.ThrowableViewModelFactory
import com.chuckerteam.chucker.internal.ui.transaction.PayloadType
import com.chuckerteam.chucker.internal.ui.transaction.TransactionActivity
import com.chuckerteam.chucker.internal.ui.transaction.TransactionPayloadFragment
import com.chuckerteam.chucker.internal.ui.transaction.TransactionViewModelFactory
import com.clevertap.android.sdk.network.api.CtApiWrapper
import com.clevertap.android.sdk.network.api.provideDefaultTestCtApi
import com.google.accompanist.drawablepainter.DrawablePainter
import com.google.accompanist.drawablepainter.`DrawablePainter$callback$2$1`
import com.google.accompanist.insets.MutableWindowInsetsType
import java.io.File
import java.math.BigInteger
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Construction never checks target against caseId; a mismatch surfaces as a ClassCastException at
 * the first invoke.
 */
class DispatchLambda(
    val target: Any,
    val caseId: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Every value without its own branch, such as 29, -1 or 100, reaches the final else and
     * returns the controller's bottom inset as a Float.
     */
    override operator fun invoke(): Any? {
        when (caseId) {
            0 -> return checkCondition()
            // A new WordBoundary is built from the paragraph's locale and text on every call;
            // nothing is cached between calls.
            1 -> return kotlin.run {
                (target as AndroidParagraph).let { paragraph ->
                    WordBoundary(paragraph.textLocale, paragraph.e.text)
                }
            } as Any
            2 -> return kotlin.run {
                (target as TextLayout).let { layout ->
                    LayoutHelper(layout.layout)
                }
            } as Any
            // The service lookup is cast to InputMethodManager, so a null from getSystemService
            // makes the cast throw instead of returning null.
            3 -> return kotlin.run {
                (target as InputMethodManagerImpl).let { manager ->
                    manager.a.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                } as InputMethodManager
            } as Any
            // Passing false as the second argument creates the connection without treating the
            // view as a full text editor.
            4 -> return kotlin.run {
                (target as TextInputServiceAndroid).let { service ->
                    BaseInputConnection(service.view, false)
                }
            } as Any
            // Longest duration among all animation clocks, finite and infinite
            5 -> return kotlin.run {
                (target as PreviewAnimationClock).let { clock ->
                    maxOf(
                        clock.c().maxOfOrNull { it.maxDuration!! } ?: 0L,
                        clock.infiniteTransitionClocks.values.maxOfOrNull {
                            // The !! throws NullPointerException if any infinite clock has no
                            // per-iteration duration; an empty collection falls back to 0L through
                            // the elvis.
                            it.maxDurationPerIteration!!
                        } ?: 0L
                    )
                }
            } as Any
            // Cases 6, 11, 13, 20, 22 and 26 run their side effect in performAction and return
            // Unit.
            6 -> {
                performAction()
                return Unit
            }
            // Cases 0, 7 and 28 share checkCondition, which picks its test by caseId.
            7 -> return checkCondition()
            8 -> return kotlin.run {
                (target as Measurer).let { measurer ->
                    State(measurer.density)
                }
            } as Any
            // Inflated with a null root, so the view is attached to no parent and the result is
            // cast to ViewGroup.
            9 -> return kotlin.run {
                (target as ContextHolder).let { holder ->
                    View.inflate(
                        holder.context,
                        R.layout.splash_screen_view,
                        null
                    ) as ViewGroup
                }
            } as Any
            10 -> return kotlin.run {
                // Invoking a must produce a File or the cast throws; the absolute path, not the
                // File, is the key that is registered.
                val file = (target as SingleProcessDataStore<*>).a.invoke() as File
                val absolutePath = file.absolutePath
                val companion = SingleProcessDataStore.Companion
                // Only one DataStore may be active per file at a time
                synchronized(companion.activeFilesLock) {
                    // Check and add happen under one lock, so two racing callers cannot both pass.
                    // For example, a second store on /data/x.pb throws IllegalStateException with
                    // the message below, and the first registration remains.
                    check(!companion.activeFiles.contains(absolutePath)) {
                        "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
                    }
                    companion.activeFiles.add(absolutePath)
                }
                // The block yields the File itself; the registered path string stays in
                // activeFiles.
                file
            }
            11 -> {
                performAction()
                return Unit
            }
            12 -> return (target as ViewModelStoreOwner).getSavedStateHandlesVM() as Any
            13 -> {
                performAction()
                return Unit
            }
            // Every call creates a new statement instead of reusing one.
            14 -> return (target as SharedSQLiteStatement).createNewStatement() as Any
            15 -> return kotlin.run {
                (target as FrameworkSQLiteOpenHelper).let { helper ->
                    val openHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val noBackupFileName = helper.b
                        // Relocation needs API 23 or later, a non-null b and a true d. With b =
                        // "app.db", the path becomes the no-backup files directory of a plus
                        // "/app.db". In every other case b is passed through unchanged, null
                        // included.
                        if (noBackupFileName != null && helper.d) {
                            val noBackupDirectory =
                                File(
                                    SupportSQLiteCompat.Api21Impl.getNoBackupFilesDir(helper.a),
                                    noBackupFileName
                                )
                            OpenHelperDelegate(
                                helper.a,
                                noBackupDirectory.absolutePath,
                                DefaultErrorHandler(),
                                helper.c,
                                helper.e
                            )
                        } else {
                            OpenHelperDelegate(
                                helper.a,
                                helper.b,
                                DefaultErrorHandler(),
                                helper.c,
                                helper.e
                            )
                        }
                    } else {
                        OpenHelperDelegate(
                            helper.a,
                            helper.b,
                            DefaultErrorHandler(),
                            helper.c,
                            helper.e
                        )
                    }
                    // Write-ahead logging from g is applied after construction, so the delegate
                    // from each of the three branches receives it.
                    SupportSQLiteCompat.Api16Impl.setWriteAheadLoggingEnabled(openHelper, helper.g)
                    openHelper
                }
            } as Any
            // Packs major, minor and patch into a single comparable number
            16 -> return kotlin.run {
                (target as Version).let { version ->
                    BigInteger.valueOf(version.major.toLong())
                        .shiftLeft(32)
                        .or(BigInteger.valueOf(version.minor.toLong()))
                        .shiftLeft(32)
                        .or(BigInteger.valueOf(version.patch.toLong()))
                }
            } as Any
            17 -> return (target as AsyncImagePainter).getRequest() as Any
            // A fresh default BitmapFactory.Options is built per call, so no decode settings carry
            // over between calls.
            18 -> return (target as BitmapFactoryDecoder).decode(BitmapFactory.Options()) as Any
            19 -> return kotlin.run {
                (target as EpoxyRecyclerView).createViewPool()
            } as Any
            20 -> {
                performAction()
                return Unit
            }
            // Cases 21 and 23 both reach createViewModelFactory, which picks the activity type by
            // caseId.
            21 -> return createViewModelFactory()
            22 -> {
                performAction()
                return Unit
            }
            23 -> return createViewModelFactory()
            // A null arguments Bundle or a missing "type" key yields null, and the cast to the
            // non-null PayloadType then throws.
            24 -> return kotlin.run {
                (target as TransactionPayloadFragment).arguments?.getSerializable("type")
            } as PayloadType
            25 -> return kotlin.run {
                (target as CtApiWrapper).let { wrapper ->
                    provideDefaultTestCtApi(
                        wrapper.a,
                        wrapper.b,
                        wrapper.c
                    )
                }
            } as Any
            26 -> {
                performAction()
                return Unit
            }
            // Each call wraps the painter in a new callback instance.
            27 -> return `DrawablePainter$callback$2$1`(target as DrawablePainter) as Any
            28 -> return checkCondition()
            else -> return (target as WindowInsetsAnimationController).currentInsets.bottom.toFloat() as Any
        }
    }

    /**
     * Reads "transaction_id" from the activity's launching intent and uses 0L when the extra is
     * absent. caseId 21 expects a ThrowableActivity; any other id expects a TransactionActivity.
     */
    fun createViewModelFactory(): ViewModelProvider.Factory {
        when (caseId) {
            21 -> return (target as ThrowableActivity).intent.getLongExtra("transaction_id", 0L).let { id ->
                ThrowableViewModelFactory(id)
            }
            else -> return (target as TransactionActivity).intent.getLongExtra("transaction_id", 0L).let { id ->
                TransactionViewModelFactory(id)
            }
        }
    }

    /**
     * The else branch serves caseId 26. It disconnects the HttpsURLConnection held in the Ref's
     * element, so that element must already be set or the cast throws.
     */
    fun performAction() {
        when (caseId) {
            6 -> (target as AndroidViewHolder).let {
                // When d is false, nothing happens.
                if (it.d) {
                    it.m.observeReads(it, it.onCommitAffectingUpdate, it.update)
                }
            }
            11 -> (target as CoroutineLiveData<*>).m = null
            // The Boolean returned by tryEmit is ignored, so an emit that is not accepted goes
            // unnoticed here.
            13 -> (target as PagingDataDiffer<*>).m.tryEmit(Unit)
            20 -> (target as PagedListEpoxyController<*>).requestModelBuild()
            22 -> (target as ThrowableListFragment).viewModel.clearThrowables()
            else -> ((target as Ref.ObjectRef<*>).element as HttpsURLConnection).disconnect()
        }
    }

    /**
     * caseId 0 reports window focus. caseId 7 needs both the parent coordinates and the content
     * size to be known. The else branch, used for 28, is true only when a() is strictly positive,
     * so 0 gives false.
     */
    fun checkCondition(): Boolean {
        when (caseId) {
            0 -> return (target as WindowInfo).isWindowFocused
            7 -> return (target as PopupLayout).let { popupLayout ->
                popupLayout.parentLayoutCoordinates != null && popupLayout.popupContentSize != null
            }
            else -> return (target as MutableWindowInsetsType).a() > 0
        }
    }
}
