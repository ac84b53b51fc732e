/*
 * Provides lambda factories for header filtering, Compose selection semantics and header text,
 * each delegating to an inline helper. The suppressions let the code refer to the library's
 * internal HttpHeader type.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selected
import com.chuckerteam.chucker.internal.data.entity.HttpHeader

fun HttpHeaderBooleanPredicate(excludeDollarKeys: Boolean):(Pair<String, String>)->Boolean =
    { input -> predicateLambda(input, excludeDollarKeys) }
/**
 * With the flag set, pairs whose key starts with "$" are dropped; otherwise every pair passes.
 */
inline fun predicateLambda(input: Pair<String,String>, excludeDollarKeys: Boolean) = if(excludeDollarKeys) !input.first.startsWith("$") else true

    fun semanticsEnclosureLambda(isSelected: Boolean):SemanticsPropertyReceiver.()->Unit {
        return { enclosedLambda(isSelected) }
    }

/**
 * Copies the captured flag into the selected semantics property.
 */
inline fun SemanticsPropertyReceiver.enclosedLambda(isSelected: Boolean) { selected = isSelected }

/**
 * Formats a header as HTML or as plain text.
 */
fun formattedDetailsLambda(html: Boolean):(HttpHeader)->CharSequence =
    { header -> nonFilterBlackListLambda(header, html) }
inline fun nonFilterBlackListLambda(header: HttpHeader, html: Boolean) : CharSequence {
    // For example, name Accept and value json give "<b> Accept: </b>json <br />" as HTML, or
    // "Accept: json" plus a newline as plain text.
    return if(html)"<b> ${header.name}: </b>${header.value} <br />"
    else "${header.name}: ${header.value}\n"
}
