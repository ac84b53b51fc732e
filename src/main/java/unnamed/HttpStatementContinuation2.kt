/*
 * Suspends on executeUnsafe and returns its untyped result; the suppression permits reaching that
 * member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import io.ktor.client.statement.HttpStatement

public suspend fun HttpStatementContinuation2(statement: HttpStatement): Any? = statement.executeUnsafe()
