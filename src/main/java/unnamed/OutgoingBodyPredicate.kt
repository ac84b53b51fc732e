/*
 * Reports whether a request has outgoing content; it returns false only for null.
 */
package unnamed

import io.ktor.http.content.OutgoingContent

class OutgoingBodyPredicate : suspend (OutgoingContent?) -> Boolean {
    override suspend operator fun invoke(content: OutgoingContent?) = content != null
}
