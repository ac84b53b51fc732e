// rowMeasurePolicy is internal to compose-foundation
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.os.Bundle
import android.os.Parcel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.media3.common.util.Log
import com.vallelia.ajio.AJIOApplication
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.analytics.events.GTMEvents
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import com.vallelia.ajio.services.data.Order.ReturnOrderItemDetails
import com.vallelia.ajio.services.datastorage.SecuredPreferences
import com.vallelia.ajio.services.helper.SecurityHelper
import com.vallelia.ajio.utility.DialogUtil
import java.util.ArrayList
import java.util.HashSet
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.sequences.Sequence
import kotlin.text.Regex

/**
 * A HashSet ignores duplicates, so the set grows by anywhere from zero to four entries, and equal
 * arguments count once.
 */
fun addStrings(set: HashSet<String>, first: String, second: String, third: String, fourth: String) {
    set.add(first)
    set.add(second)
    set.add(third)
    set.add(fourth)
}

fun showFormattedToast(args: Array<Any?>, count: Int, format: String, message: String, tag: String) {
    // Only the first count arguments are formatted: copyOf trims a longer array or pads a shorter
    // one with nulls, so args [a, b, c] with count 2 and format "%s-%s" shows "a-b".
    val text = String.format(format, *args.copyOf(count))
    DialogUtil.showShortToast(tag, text)
}

fun readConfigFlag(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean {
    // The ConfigManager is fetched for the application context on every call, and the flag is read
    // from its current config provider.
    val manager: ConfigManager = configManager.getInstance(application.context)
    val provider = manager.getConfigProvider()
    return provider.getBoolean(key)
}

fun countEntries(details: ReturnOrderItemDetails): Int {
    return details.getConsignment().getEntries().size
}

fun parseUnsignedInt(s: String, start: Int, end: Int): Int {
    var result = s.subSequence(start, end).toString()
    // Drops the first character only if it is '+' (code 43) and more characters follow, so a lone
    // "+" goes on to toLong and fails there.
    if (result.length > 1 && (result[0].toInt() == 43)) {
        result = result.substring(1)
    }
    val value = result.toLong(10)
    // Masking with 32 one-bits keeps only values from 0 to 4294967295: "4294967295" passes and
    // becomes the Int -1, while "4294967296" and "-1" both differ after the mask and throw.
    if ((0xffffffffL and value) != value) {
        throw NumberFormatException("Input " + result + " in base " + 10 + " is not in the range of an unsigned integer")
    } else {
        return value.toInt()
    }
}

// attributeOrdinal: an XML parser library's internals (XmlElementType); the library runs its own copy

fun createStringBundle(key1: String, value1: String, key2: String, value2: String): Bundle {
    var result: Bundle = Bundle()
    result.putString(key1, value1)
    // If key1 equals key2, the second put overwrites the first, so the bundle holds one entry with
    // value2.
    result.putString(key2, value2)
    return result
}

@Composable
fun createRowPolicy(alignment: Alignment.Companion, horizontal: Arrangement.Horizontal, groupKey: Int): MeasurePolicy {
    // The row keeps the given horizontal arrangement and always aligns children to the top.
    val policy = rowMeasurePolicy(horizontal, alignment.Top)
    // The replaceable group is still open on return, so the caller must end it with
    // endReplaceableGroup before its composition finishes.
    currentComposer.startReplaceableGroup(groupKey)
    return policy
}

fun getEntryAt(details: ReturnOrderItemDetails, i: Int): Any? {
    val entries = details.getConsignment().getEntries()
    return entries.get(i)
}

fun subSequenceOf(i: Int, i1: Int, s: String, start: Int) : String {
    // The end index is i + i1, so for "abcdef" with start 1, i 2 and i1 1 the result is "bc".
    val result = s.subSequence(start, i + i1).toString()
    return result
}

fun substringFrom(i: Int, i1: Int, s: String, name: String): String {
    // Takes everything from index i + i1 to the end: "abcdef" with 2 and 1 gives "def".
    val result = s.substring(i + i1)
    return result
}

fun classNameWith(c: Class<*>, builder: StringBuilder, s: String): String {
    // Appends to the caller's builder, so the result includes any text already there and the
    // builder stays changed afterwards.
    val sb = builder.append(c.name)
    sb.append(s)
    return sb.toString()
}

fun concatWithLong(s: String, l: Long, s1: String): String {
    val sb = StringBuilder(s)
    // For ("id=", 42, ";") this yields "id=42;".
    sb
        .append(l)
        .append(s1)
    return sb.toString()
}

fun concatObject(s: String, o: Any?): String {
    val sb = StringBuilder(s)
    // A null o is appended as the text "null".
    sb
        .append(o)
    return sb.toString()
}

fun concat(s: String, s1: String): String {
    return s
        .plus(s1)
}

fun regexReplace(pattern: String, input: String, replacement: String): String {
    // The pattern is compiled again on every call; in the replacement, "$" and backslash are
    // special, so "$1" inserts group 1.
    var regex = Regex(pattern)
    var result = regex.replace(input, replacement)
    return result
}

/**
 * Like classNameWith, this changes the caller's builder and returns all of its content, not just
 * the two new parts.
 */
fun appendChar(builder: StringBuilder, s: String, c: Char): String {
    builder.append(s)
    builder.append(c)
    return builder.toString()
}

fun newBuilder(s: String): StringBuilder {
    val sb = StringBuilder()
    sb.append(s)
    return sb
}

fun regexSplit(pattern: String, input: String, limit: Int): List<String> {
    val regex = Regex(pattern)
    // A limit of 0 means no limit and a negative one throws; trailing empty strings are kept, so
    // "a,b,," split on "," gives four items, and limit 2 on "a,b,c" gives "a" and "b,c".
    val result = regex.split(input, limit)
    return result
}

fun mutablePropertyOf(c: Class<*>, s: String, s1: String, i: Int): KMutableProperty1<Any?, Any?> {
    // Builds a reflective, writable property reference on class c from the name s, the signature
    // s1 and the flags i.
    return Reflection.mutableProperty1(MutablePropertyReference1Impl(c, s, s1, i))
}

fun putNewList(map: MutableMap<Any?, ArrayList<Any?>>, value: Any?) : ArrayList<Any?> {
    val list = ArrayList<Any?>()
    // Any list already stored under this key is replaced; the returned list is the one in the map,
    // so adding to it fills the map entry.
    map.put(value, list)
    return list
}

fun sequenceIterator(sequence: Sequence<*>, sequenceName: String, function: (Any?) -> Any?, functionName: String): Iterator<*> {
    return sequence.iterator()
}

fun updateRecomposeScope(index: Int, argument: Int, scope: ScopeUpdateScope) {
    @Suppress("UNCHECKED_CAST")
    scope.updateScope(ComposableSwitchLambda(index, argument) as (androidx.compose.runtime.Composer, Int) -> Unit)
}

fun writeBoolean(parcel: Parcel, i: Int, b: Boolean?) {
    // The int i is written before the flag, so a reader must take them in that order; a null b
    // throws at the !! after i is already written.
    parcel.writeInt(i)
    parcel.writeInt(if (b!!) 1 else 0)
}

fun writeNullableLong(parcel: Parcel, i: Int, l: Long?) {
    parcel.writeInt(i)
    // Even though l is declared nullable, a null value throws at the !!.
    parcel.writeLong(l!!)
}

fun pushButtonTap(companion: AnalyticsManager.Companion, events: GTMEvents, action: String, label: String) {
    val manager: AnalyticsManager = companion.getInstance()
    // The screen name comes from the AnalyticsManager singleton's gtmEvents, not from the events
    // object passed in.
    events.pushButtonTapEvent(action, label, manager.gtmEvents.getScreenName())
}

fun logWarning(message: String, value: Int, tag: String) {
    // The message is followed by value. For example, ("retry ", 3) gives "retry
    // 3".
    Log.w(tag, StringBuilder(message).append(value).toString())
}

fun storeEncrypted(s: String, s1: String, preferences: SecuredPreferences, s2: String) {
    // Only the encrypted form of s is stored, under the key s2.
    val enc = SecurityHelper.encrypt(s)
    preferences.putPreference(s2, enc)
}

fun noOpFirst() {}

fun noOpSecond() {}

/** The helpers above, for callers that name them through the class (AppUtils2.readConfigFlag(...)). */
object AppUtils2 {
    @JvmStatic fun concatWithLong(s: String, l: Long, s1: String): String = unnamed.concatWithLong(s, l, s1)
    @Composable @JvmStatic fun createRowPolicy(alignment: Alignment.Companion, horizontal: Arrangement.Horizontal, groupKey: Int): MeasurePolicy =
        unnamed.createRowPolicy(alignment, horizontal, groupKey)
    @JvmStatic fun readConfigFlag(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        unnamed.readConfigFlag(application, configManager, key)
    @JvmStatic fun regexReplace(pattern: String, input: String, replacement: String): String = unnamed.regexReplace(pattern, input, replacement)
    @JvmStatic fun regexSplit(pattern: String, input: String, limit: Int): List<String> = unnamed.regexSplit(pattern, input, limit)
    @JvmStatic fun showFormattedToast(args: Array<Any?>, count: Int, format: String, message: String, tag: String) =
        unnamed.showFormattedToast(args, count, format, message, tag)
    /**
     * Returns the same result as readConfigFlag; both names call the same top-level function.
     */
    @JvmStatic fun isConfigEnabled(application: AJIOApplication.Companion, configManager: ConfigManager.Companion, key: String): Boolean =
        unnamed.readConfigFlag(application, configManager, key)
    /**
     * The parts are joined in the order given: ("a", "b", ",") gives "ab,".
     */
    @JvmStatic fun plusPlain(s: String, element: String, separator: String): String = s + element + separator
}
