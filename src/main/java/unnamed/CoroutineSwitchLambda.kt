/*
 * Groups standalone suspend helpers. One closes a resource and returns another. One copies
 * SharedPreferences entries into DataStore Preferences. One turns a throwable into an error result
 * emitted on a flow. Two Ktor pipeline steps wrap an upload body or a download response with a
 * progress listener, but only when one is registered. A last helper yields a fallback for null
 * receivers.
 */
package unnamed

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.vallelia.ajio.data.repo.ApiErrorRepo
import com.vallelia.ajio.data.repo.DataCallback
import io.ktor.client.content.ObservableContent
import io.ktor.client.plugins.DownloadProgressListenerAttributeKey
import io.ktor.client.plugins.UploadProgressListenerAttributeKey
import io.ktor.client.plugins.withObservableDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.http.content.OutgoingContent
import io.ktor.util.pipeline.PipelineContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The caller gets resB back while resA's resource is already closed.
 */
suspend fun closeAndSwap(resA: ResourceHolder, resB: ResourceHolder): ResourceHolder {
    resA.resource.close()
    return resB
}

suspend fun migratePreferences(
    sharedPreferencesView: SharedPreferencesView,
    currentData: Preferences
): Preferences {

    // Keys already present in currentData win: if both sources hold "theme", the DataStore value
    // stays and the SharedPreferences one is dropped.
    val dataKeys = currentData.asMap().keys.map { it.name }
    val filtered = sharedPreferencesView.all
        .filterKeys { key -> !dataKeys.contains(key) }
    return currentData.toMutablePreferences().apply {
        filtered.forEach {
            val key = it.key
            // Values of any other type are skipped silently; a Set is cast unchecked to
            // Set<String>, the only set type SharedPreferences stores.
            when (val value = it.value) {
                is Boolean -> this[booleanPreferencesKey(key)] = value
                is Float -> this[floatPreferencesKey(key)] = value
                is Int -> this[intPreferencesKey(key)] = value
                is Long -> this[longPreferencesKey(key)] = value
                is String -> this[stringPreferencesKey(key)] = value
                is Set<*> -> this[stringSetPreferencesKey(key)] = value as Set<String>
            }
        }
    }.toPreferences()
}

suspend fun FlowCollector<DataCallback<*>>.emitApiException(
    throwable: Throwable
) {
    // ApiErrorRepo wraps the error using fixed arguments, and the wrapped value is emitted as the
    // flow's next element.
    val ex =
        ApiErrorRepo.handleApiException(throwable, "uploadReviewsImages", true, "", "Forward")
    this.emit(ex)
}

suspend fun PipelineContext<Any, HttpRequestBuilder>.proceedWithObservableUpload(
    it: Any?
) {
    // With no upload listener registered, this returns without calling proceedWith, so the
    // pipeline continues with the unchanged body.
    val progress = context.attributes.getOrNull(UploadProgressListenerAttributeKey) ?: return
    proceedWith(ObservableContent(it as OutgoingContent, context.executionContext, progress))
}

suspend fun PipelineContext<HttpResponse, Unit>.proceedWithObservableDownload(
    response: HttpResponse
) {
    // Same rule for downloads: no listener means the response passes on unwrapped.
    val progress = response.call.request.attributes.getOrNull(DownloadProgressListenerAttributeKey) ?: return
    proceedWith(response.withObservableDownload(progress))
}

// Yields the fallback only when the checked value is null.
internal fun Any?.resolveIfNull(fallback: Any?): Any? = if(this == null){
    fallback
}else{
    null
}
