/*
 * A single function class that bundles thirty one-argument operations covering weak references,
 * paging state, SQLite statements, views, query strings, JSON fields, files, colors and navigation
 * options. invoke switches on kind and casts the argument to the type that branch expects, so a
 * wrong argument type throws ClassCastException. executeToLong, configurePopUpTo and
 * configureAccessorStateFlags switch on kind a second time, so they act correctly only when invoke
 * called them. The companion keeps one shared instance for each kind.
 */
package unnamed

import android.graphics.BitmapFactory
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.paging.AccessorState
import androidx.paging.LoadType
import androidx.paging.a_2
import androidx.sqlite.db.SupportSQLiteStatement
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.support.TransactionCurlCommandSharable
import com.clevertap.android.sdk.inapp.images.hasValidBitmap
import com.clevertap.android.sdk.utils.Clock
import com.google.accompanist.systemuicontroller.a
import com.galsavik.jioads.instreamads.vastparser.model.j
import java.io.File
import java.lang.ref.WeakReference
import java.net.URLDecoder
import java.util.UUID
import org.json.JSONObject

// Shared function object; [kind] selects which of the bundled single-argument functions runs.
class NavPopUpOptions(val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        return when (kind) {
            // True once the referent has been cleared.
            0 -> (arg as WeakReference<*>).get() == null
            // Runs the function and drops its result.
            1 -> { (arg as Function0<*>).invoke(); Unit }
            2 -> { configureAccessorStateFlags(arg as a_2); Unit }
            3 -> { configureAccessorStateFlags(arg as a_2); Unit }
            4 -> (arg as a_2).c()
            // Picks the first entry whose loadType is REFRESH and returns its pagingState, or null
            // if there is none.
            5 -> (arg as a_2).c.firstOrNull { it.loadType == LoadType.REFRESH }?.pagingState
            6 -> { (arg as SupportSQLiteStatement).execute(); null }
            7 -> executeToLong(arg as SupportSQLiteStatement)
            8 -> (arg as SupportSQLiteStatement).executeUpdateDelete()
            9 -> executeToLong(arg as SupportSQLiteStatement)
            10 -> (arg as SupportSQLiteStatement).simpleQueryForString()
            // Null when the parent is absent or is not a View.
            11 -> (arg as View).parent as? View
            12 -> {
                val entry = arg as String
                // Splits on "=", so "q=a%20b" gives "q: a b", "flag" gives "flag: " and "a=b=c"
                // gives "a: b", because parts after the second are dropped.
                val parts = entry.split("=")
                "${parts[0]}: ${if (parts.size > 1) URLDecoder.decode(parts[1], "UTF-8") else ""}"
            }
            13 -> TransactionCurlCommandSharable(arg as HttpTransaction)
            14 -> true
            // Only casts, so null or a non-String argument throws.
            15 -> { arg as String; Unit }
            // Falls back to 1 when "priority" is missing or not a number.
            16 -> (arg as JSONObject).optInt("priority", 1)
            // A missing "ti" defaults to the current time in whole seconds, so 5000 ms gives "5".
            17 -> (arg as JSONObject).optString("ti", (Clock.SYSTEM.newDate().time / 1000).toString())
            // Null is returned for a null file or one that fails hasValidBitmap; otherwise the
            // path is decoded.
            18 -> (arg as File?)?.takeIf { it.hasValidBitmap() }?.let { BitmapFactory.decodeFile(it.absolutePath) }
            19 -> (arg as File?)?.let { FileBytes.readBytes(it) }
            20 -> {
                val key = arg as String
                val uuid = try {
                    // Gives the same name-based UUID for the same UTF-8 key; if it throws
                    // InternalError, the key's hash code string is used.
                    UUID.nameUUIDFromBytes(key.toByteArray(Charsets.UTF_8))
                } catch (e: InternalError) {
                    key.hashCode().toString()
                    null
                }
                uuid?.toString() ?: key.hashCode().toString()
            }
            21 -> a.compositeOver(arg as Color)
            22 -> (arg as String).isEmpty()
            // A null argument compares null with "pid" and gives false.
            23 -> (arg as j?)?.g() == "pid"
            24 -> { arg as Throwable?; Unit }
            25 -> {
                configurePopUpTo(arg as PopUpToBuilder)
                Unit
            }
            26 -> {
                configurePopUpTo(arg as PopUpToBuilder)
                Unit
            }
            27 -> {
                configurePopUpTo(arg as PopUpToBuilder)
                Unit
            }
            28 -> {
                val builder = arg as NavOptionsBuilder
                // popUpSaveStateOn is kind 27, which sets saveState true, so "home" is popped with
                // its state saved, and the destination is reached single-top with its state
                // restored.
                builder.popUpTo("home", popUpSaveStateOn as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                builder.restoreState = true
                Unit
            }
            else -> {
                configurePopUpTo(arg as PopUpToBuilder)
                Unit
            }
        }
    }

    /**
     * Kind 7 runs executeInsert; every other kind, in practice 9, runs simpleQueryForLong.
     */
    fun executeToLong(statement: SupportSQLiteStatement): Long = when (kind) {
        7 -> statement.executeInsert()
        else -> statement.simpleQueryForLong()
    }

    /**
     * Kind 25 makes the pop inclusive, kinds 26 and 27 save state, and any other kind explicitly
     * clears saveState.
     */
    fun configurePopUpTo(builder: PopUpToBuilder) {
        when (kind) {
            25 -> builder.setInclusive(true)
            26 -> builder.setSaveState(true)
            27 -> builder.setSaveState(true)
            else -> builder.setSaveState(false)
        }
    }

    /**
     * Kind 2 only sets the flag; every other kind, in practice 3, marks both APPEND and PREPEND as
     * REQUIRES_REFRESH.
     */
    fun configureAccessorStateFlags(arg: a_2) {
        when (kind) {
            2 -> arg.d = true
            else -> {
                arg.d(LoadType.APPEND, AccessorState.BlockState.REQUIRES_REFRESH)
                arg.d(LoadType.PREPEND, AccessorState.BlockState.REQUIRES_REFRESH)
            }
        }
    }

    /**
     * Shared instances, one for each kind from 0 to 29, reused by callers instead of allocating
     * new ones.
     */
    companion object {
        val weakRefCleared = NavPopUpOptions(0)
        val invokeFunction0 = NavPopUpOptions(1)
        val markStateDirty = NavPopUpOptions(2)
        val configureAccessorState = NavPopUpOptions(3)
        val readPendingState = NavPopUpOptions(4)
        val findRefreshRequestState = NavPopUpOptions(5)
        val executeStatement = NavPopUpOptions(6)
        val executeInsertStatement = NavPopUpOptions(7)
        val executeUpdateDeleteStatement = NavPopUpOptions(8)
        val executeInsertLong = NavPopUpOptions(9)
        val queryStringResult = NavPopUpOptions(10)
        val viewParent = NavPopUpOptions(11)
        val formatQueryEntry = NavPopUpOptions(12)
        val curlCommand = NavPopUpOptions(13)
        val trueValue = NavPopUpOptions(14)
        val ignoreString = NavPopUpOptions(15)
        val inAppPriority = NavPopUpOptions(16)
        val inAppTimestamp = NavPopUpOptions(17)
        val decodeBitmap = NavPopUpOptions(18)
        val readFileBytes = NavPopUpOptions(19)
        val uuidFromKey = NavPopUpOptions(20)
        val compositeColor = NavPopUpOptions(21)
        val emptyStringCheck = NavPopUpOptions(22)
        val pidCheck = NavPopUpOptions(23)
        val ignoreThrowable = NavPopUpOptions(24)
        val popUpInclusive = NavPopUpOptions(25)
        val popUpSaveState = NavPopUpOptions(26)
        val popUpSaveStateOn = NavPopUpOptions(27)
        val navigateHome = NavPopUpOptions(28)
        val popUpDefault = NavPopUpOptions(29)
    }
}
