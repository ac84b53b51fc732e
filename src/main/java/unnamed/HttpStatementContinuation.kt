/*
 * Runs a prepared HTTP statement by suspending on execute and returns its response.
 */
package unnamed

import io.ktor.client.statement.HttpStatement

class HttpStatementContinuation(private val statement: HttpStatement) {
    suspend operator fun invoke(): Any? {
        val result = statement.execute()
        return result
    }
}
