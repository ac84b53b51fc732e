/*
 * Saves the response body in memory and returns the saved call's response.
 */
package unnamed

import io.ktor.client.call.save
import io.ktor.client.statement.HttpResponse

suspend inline fun HttpResponse.savedCall(): HttpResponse = call.save().response
