/*
 * Unrelated static helpers for Compose group bookkeeping, string building, bundle conversion, JSON
 * parsing, analytics, logging and null checks. No helper keeps state of its own. The Compose
 * helpers act on the composer they are given, and pushButtonTap goes through the AnalyticsManager
 * instance.
 */
package unnamed

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.media3.common.Player
import androidx.media3.common.util.Log
import com.google.gson.Gson
import com.vallelia.ajio.analytics.AnalyticsManager
import java.util.Arrays
import java.util.HashMap
import kotlin.jvm.internal.Intrinsics

abstract class MiscUtils {
    companion object {
        /**
         * Closes eight Compose groups in a fixed order, two of them nodes, so the calls must
         * mirror exactly the groups the caller opened. It then reports whether composition tracing
         * is on.
         */
        fun endGroupsAndCheckTrace(composer: Composer): Boolean {
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            return isTraceInProgress()
        }

        /**
         * prefix.toString() turns a null prefix into "null", so null counts as 4 characters:
         * lengthPlus(null, 2) is 6.
         */
        fun lengthPlus(prefix: String?, baseLength: Int): Int = prefix.toString().length + baseLength

        /**
         * Wraps function and flags in a SafeListInvoker, stores it as the composer's remembered
         * value for the current slot, and returns that same instance.
         */
        fun rememberCachedFunction(function: () -> Unit, flags: Int, composer: Composer): SafeListInvoker {
            val invoker = SafeListInvoker(function, flags)
            composer.updateRememberedValue(invoker)
            return invoker
        }

        @JvmStatic
        fun createStringBundle(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }

        /**
         * The bundle's entries as a map, key to value, for the analytics calls that take one.
         */
        fun bundleToMap(bundle: Bundle): Map<String, Any?> = bundle.keySet().associateWith { bundle.get(it) }

        /**
         * checkNotNullParameter throws when parent is null, naming paramName in the message, so
         * the !! below only runs on a non-null parent.
         */
        fun inflaterFrom(parent: ViewGroup?, paramName: String): LayoutInflater {
            Intrinsics.checkNotNullParameter(parent, paramName)
            return LayoutInflater.from(parent!!.context)
        }

        // Play Core, Play services measurement and Media3 (SimpleBasePlayer) internals: the library runs its own copy
        fun putTwoEntries(target: HashMap<Int, String>, keyA: Int, valueA: String, keyB: Int, valueB: String): Int {
            // If keyA equals keyB, valueB overwrites valueA and one entry remains; keyB is always
            // returned.
            target[keyA] = valueA
            target[keyB] = valueB
            return keyB
        }

        /**
         * string[index] throws when index is outside 0 until string.length; otherwise mapper's
         * result is returned as is.
         */
        fun mapCharAt(string: CharSequence, index: Int, mapper: (Char) -> Any?): Any? = mapper(string[index])

        /**
         * A new Gson is made on each call, and Gson returns null for a null json.
         */
        fun <T> parseJson(json: String?, kClass: Class<T>): T = Gson().fromJson(json, kClass)

        /**
         * A null string is appended as text, so concatIntString(3, null) gives "3null".
         */
        fun concatIntString(intValue: Int, string: String?): String = intValue.toString() + string

        /**
         * joinStringInt(0, "a", 5) gives "a5".
         */
        fun joinStringInt(length: Int, prefix: String, intValue: Int): String = prefix + intValue

        /**
         * length only sets the builder's starting capacity and neither caps nor pads the result:
         * (2, "x", 7, "y") gives "x7y".
         */
        fun joinStringIntString(length: Int, prefix: String, intValue: Int, suffix: String): String =
            StringBuilder(length).append(prefix).append(intValue).append(suffix).toString()

        /**
         * Joins part0 through part3 in order; "a", 1, "b", 2 gives "a1b2".
         */
        fun joinFiveParts(
            length: Int,
            part0: String,
            part1: Int,
            part2: String,
            part3: Int,
        ): String = StringBuilder(length).append(part0).append(part1).append(part2).append(part3).toString()

        fun joinStringIntChar(prefix: String, number: Int, suffix: Char): String =
            StringBuilder(prefix).append(number).append(suffix).toString()

        fun joinStringUri(prefix: String, uri: Uri): String = StringBuilder(prefix).append(uri).toString()

        fun joinStringStringChar(prefix: String, middle: String, suffix: Char): String =
            StringBuilder(prefix).append(middle).append(suffix).toString()

        /**
         * prefix is the format string, and only the first intArg entries of args become arguments.
         * For example, "%s-%s" with ["a","b","c"] and 2 gives "a-b". An intArg larger than
         * args.size pads the copy with nulls, which print as "null".
         */
        fun formatArgs(args: Array<Any?>, intArg: Int, prefix: String, key: String): String =
            String.format(prefix, *Arrays.copyOf(args, intArg))

        fun pushButtonTap(
            companion: AnalyticsManager.Companion,
            screenName: String,
            buttonName: String,
            titlePage: String,
        ) {
            // Passes the three names unchanged to the GTM events of the AnalyticsManager instance.
            companion.getInstance().gtmEvents.pushButtonTapEvent(screenName, buttonName, titlePage)
        }

        fun logWarning(
            message: String,
            exception: String,
            tag: String,
        ) {
            // message and exception are joined with no separator, then logged at warning level
            // under tag.
            Log.w(tag, message + exception)
        }

        fun checkNonNullPairs(firstA: String?, firstB: String, secondA: String?, secondB: String, thirdA: String?, thirdB: String, fourthA: String?, fourthB: String) {
            // Each pair is a value and the name reported if it is null; the first null throws, and
            // the later pairs are not checked.
            Intrinsics.checkNotNullParameter(firstA, firstB)
            Intrinsics.checkNotNullParameter(secondA, secondB)
            Intrinsics.checkNotNullParameter(thirdA, thirdB)
            Intrinsics.checkNotNullParameter(fourthA, fourthB)
        }

        /**
         * Formats as formatArgs does, but writes the result into target's text.
         */
        fun formatIntoTextView(args: Array<Any>, intArg: Int, prefix: String, key: String, target: TextView) {
            target.text = String.`format`(prefix, *Arrays.copyOf(args, intArg))
        }

        fun startGroupAndCheckTrace(companion: WindowInsets.Companion?, paramName: String, composer: Composer, key: Int): Boolean {
            // A null companion throws before the group is opened, so that path leaves no group
            // open; a matching end call must close the group started with key.
            Intrinsics.checkNotNullParameter(companion, paramName)
            composer.startReplaceableGroup(key)
            return isTraceInProgress()
        }

        @JvmStatic
        fun multiplyAddScale(a: Float, b: Float, c: Float, d: Float): Float = (a * b + c) * d

        /**
         * Int arithmetic wraps silently on overflow.
         */
        fun hashCodeScaled(list: List<Any>, offset: Int, multiplier: Int): Int = (list.hashCode() + offset) * multiplier
    }
}
