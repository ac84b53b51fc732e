/*
 * Lets one class serve as several callback types: a storage critical section, a persistence job,
 * rating-bar listeners, and Firebase task continuations and success listeners. Three loosely typed
 * slots hold the collaborators, and kind picks the branch. In apply, kind chooses between
 * inserting an event into the SQLite event store, pruning sent and old events, building client
 * metrics from drop counts, or loading pending events into a send queue. Every branch casts the
 * slots and the argument to fixed types, so the caller must pair each kind with matching contents
 * or a ClassCastException follows. execute and onSuccess never read kind.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.vallelia.ajio.home.landingpage.adapter.HomePageRatingsAdapter
import com.vallelia.ajio.ratings.HomePageRatingsClickListener
import com.vallelia.ajio.services.data.Home.UserUnratedItem
import com.willy.ratingbar.BaseRatingBar
import java.util.ArrayList
import java.util.Arrays

/** Runs one of several callbacks, selected by [kind]. */
class TaskDispatcher : SynchronizationGuard.CriticalSection<Any?>, ResultCallback, Continuation<Any?, Any?>, OnSuccessListener<Any?>, BaseRatingBar.OnRatingChangeListener {

    /**
     * Chooses the branch in apply, onRatingChange and then; any value a branch does not name falls
     * to its else branch.
     */
    val kind: Int
    /**
     * Receiver of the work, cast per branch to an event store, scheduler, rating adapter, rollouts
     * handler, remote config or realtime client.
     */
    val primary: Any?
    val secondary: Any?
    val tertiary: Any?

    constructor(store: SQLiteEventStore, good_event: Any?, good_transport_context: TransportContext, i: Int) {
        // Typed constructor for the store, event and context triple used by the insert path of
        // apply.
        this.kind = i
        this.primary = store
        this.secondary = good_event
        this.tertiary = good_transport_context
    }

    /**
     * The argument order differs from the field order: the second argument goes into tertiary and
     * the fourth into secondary.
     */
    constructor(primary: Any?, tertiary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.tertiary = tertiary
        this.secondary = secondary
    }

    /**
     * db is a SQLiteDatabase for kinds 1 and 2, but a Cursor for kind 3 and the default branch, as
     * each branch casts it.
     */
    override fun apply(db: Any?): Any? {
        when (kind) {
            1 -> {
                val store = primary as SQLiteEventStore
                val event = secondary as EventInternal
                val context = tertiary as TransportContext
                val db = db as SQLiteDatabase
                var pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pragmaPageSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
                // Current database size is page size times page count; for example, 4096-byte
                // pages times 250 pages gives 1,024,000 bytes.
                val size = pragmaPageSize * pageCount
                val limits = store.d as CacheLimits
                var eventInternal: Long
                // At or above the store's cache limit, the event is not written; one CACHE_FULL
                // drop is recorded against its transport name, and -1 is returned in place of a
                // row id.
                if (size >= limits.maxCacheSizeBytes) {
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, event.getTransportName())
                    eventInternal = -1L
                } else {
                    // Reuses the row id of an existing transport context; otherwise inserts a new
                    // context row with next_request_ms set to 0.
                    val contextInternal = SQLiteEventStore.b(db, context)
                    var contextId: Long
                    if (contextInternal != null) {
                        contextId = contextInternal
                    } else {
                        val contentValues = ContentValues()
                        contentValues.put("backend_name", context.getBackendName())
                        contentValues.put("priority", PriorityMapping.toInt(context.getPriority()))
                        contentValues.put("next_request_ms", 0)
                        if (context.getExtras() != null) {
                            // Extras are stored as Base64 text with flag 0, the default encoding;
                            // the column is left unset when there are no extras.
                            contentValues.put("extras", Base64.encodeToString(context.getExtras(), 0))
                        }
                        contextId = db.insert("transport_contexts", null, contentValues)
                    }
                    val payloadBytes = event.getEncodedPayload().getBytes()
                    // A payload exactly equal to the limit still counts as inline.
                    val isSmallerThanMaxSize = payloadBytes.size <= limits.maxPayloadSize
                    val contentValues = ContentValues()
                    contentValues.put("context_id", contextId)
                    contentValues.put("transport_name", event.getTransportName())
                    contentValues.put("timestamp_ms", event.getEventMillis())
                    contentValues.put("uptime_ms", event.getUptimeMillis())
                    contentValues.put("payload_encoding", event.getEncodedPayload().getEncoding().getName())
                    contentValues.put("code", event.getCode())
                    contentValues.put("num_attempts", 0)
                    contentValues.put("inline", isSmallerThanMaxSize)
                    // Oversized payloads leave an empty blob in the events row; their bytes go to
                    // event_payloads below.
                    contentValues.put("payload", if (isSmallerThanMaxSize) payloadBytes else ByteArray(0))
                    // Holds the new events row id, not a chunk count; it keys the chunk and
                    // metadata rows written next.
                    var numChunks = db.insert("events", null, contentValues)
                    // Payloads over the per-row limit are stored in numbered chunks
                    if (!isSmallerThanMaxSize) {
                        val maxPayloadSize = limits.maxPayloadSize
                        // Chunk count rounds up, so a 2500-byte payload with a 1000-byte limit
                        // gives 3 chunks: bytes 0–1000, 1000–2000 and 2000–2500, numbered 1 to 3.
                        val count = Math.ceil(payloadBytes.size / maxPayloadSize.toDouble()).toInt()
                        var i = 1
                        while (i <= count) {
                            val begin = (i - 1) * maxPayloadSize
                            // Clamps the last chunk to the payload length, so the final slice may
                            // be shorter than the limit.
                            var end = Math.min(i * maxPayloadSize, payloadBytes.size)
                            val splitPayload = Arrays.copyOfRange(payloadBytes, begin, end)
                            val contentValues = ContentValues()
                            contentValues.put("event_id", numChunks)
                            contentValues.put("sequence_num", i)
                            contentValues.put("bytes", splitPayload)
                            db.insert("event_payloads", null, contentValues)
                            i++
                        }
                    }
                    // Writes one event_metadata row per metadata entry, each keyed by the same
                    // event id.
                    for (entry in event.getMetadata().entries) {
                        val eventMetadataContentValues = ContentValues()
                        eventMetadataContentValues.put("event_id", numChunks)
                        eventMetadataContentValues.put("name", entry.key)
                        eventMetadataContentValues.put("value", entry.value)
                        db.insert("event_metadata", null, eventMetadataContentValues)
                    }
                    // Returns the new row id, which callers receive in place of -1 when the event
                    // was stored.
                    eventInternal = numChunks
                }
                return eventInternal
            }
            2 -> {
                val store = primary as SQLiteEventStore
                // The sent-events delete query comes from tertiary and the old-events query from
                // secondary, following the constructor's swapped order.
                val deleteSentEventsQuery = tertiary as String
                val deleteOldEventsQuery = secondary as String
                val db = db as SQLiteDatabase
                // Sent events are deleted first; rows from the old-events query are then handed to
                // the store's cursor helper with CursorHandler(store, 1).
                db.compileStatement(deleteSentEventsQuery).execute()
                SQLiteEventStore.f(db.rawQuery(deleteOldEventsQuery, null), CursorHandler(store, 1))
                // Events with 16 or more attempts are deleted last, whatever the earlier queries
                // matched; the branch returns null.
                db.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            3 -> {
                var store = primary as SQLiteEventStore
                var countsByAppNamespaceAndBackend = tertiary as MutableMap<String, MutableList<LogEventDropped>>
                var clientMetrics = secondary as ClientMetrics.Builder
                // Rows of the cursor are read as namespace, reason number and dropped count, in
                // columns 0, 1 and 2.
                var countsCursor = db as Cursor
                while (countsCursor.moveToNext()) {
                    val appNamespace = countsCursor.getString(0)
                    var dropReason = countsCursor.getInt(1)
                    var reason = LogEventDropped.Reason.REASON_UNKNOWN
                    // A reason number matching none of the six listed reasons is logged and kept
                    // as REASON_UNKNOWN.
                    if (dropReason != reason.getNumber()) {
                        var matchedReasons = listOf(com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MESSAGE_TOO_OLD, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.CACHE_FULL, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.PAYLOAD_TOO_BIG, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.MAX_RETRIES_REACHED, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.SERVER_ERROR).firstOrNull { dropReason == it.getNumber() }
                        if (matchedReasons != null) {
                            reason = matchedReasons
                        } else {
                            Logging.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", dropReason)
                        }
                    }
                    var droppedCount = countsCursor.getLong(2)
                    // Each row becomes one LogEventDropped under its namespace, so repeated
                    // namespaces collect several entries in one list.
                    countsByAppNamespaceAndBackend.getOrPut(appNamespace) { ArrayList() }.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(droppedCount).build())
                }
                // Emits one LogSourceMetrics per namespace, carrying all its drop entries.
                for (entry in countsByAppNamespaceAndBackend.entries) {
                    clientMetrics.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(entry.key).setLogEventDroppedList(entry.value).build())
                }
                val nowWindowMs = store.b.getTime()
                // The window is whatever store.c returns for a WindowQuery built from store.b's
                // current time, cast to TimeWindow.
                clientMetrics.setWindow(store.c(WindowQuery(nowWindowMs, 2)) as TimeWindow)
                val globalMetrics = GlobalMetrics.newBuilder()
                val storageMetrics = StorageMetrics.newBuilder()
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
                // Current size is page count times page size, but the reported maximum comes from
                // StoreLimits.defaults rather than the store.d limits used when inserting.
                clientMetrics.setGlobalMetrics(globalMetrics.setStorageMetrics(storageMetrics.setCurrentCacheSizeBytes(pageCount * pageSize).setMaxCacheSizeBytes(StoreLimits.defaults.maxCacheSizeBytes).build()).build())
                // The namespace is read from store.e each time metrics are built.
                clientMetrics.setAppNamespace(store.e.get() as String)
                return clientMetrics.build()
            }
            else -> {
                val store = primary as SQLiteEventStore
                val sendQueue = secondary as MutableList<PersistedEvent>
                val transportContext = tertiary as TransportContext
                // Cursor columns are read as id, transport name, event millis, uptime millis,
                // encoding, inline payload, code and inline flag, in that order.
                val cursor = db as Cursor
                while (cursor.moveToNext()) {
                    var id = cursor.getLong(0)
                    var payloadInline = cursor.getInt(7) != 0
                    val builder = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3))
                    if (payloadInline) {
                        var encoding = cursor.getString(4)
                        // A null encoding column falls back to SQLiteEventStore.f.
                        builder.setEncodedPayload(EncodedPayload(if (encoding == null) SQLiteEventStore.f else Encoding.of(encoding), cursor.getBlob(5)))
                    } else {
                        var encoding = cursor.getString(4)
                        // Non-inline payloads are read back from event_payloads ordered by
                        // sequence_num, matching the numbering used when chunks were written. They
                        // are merged by the store's helper with ModeSwitchedAdapter(3), and the
                        // result is cast to ByteArray.
                        builder.setEncodedPayload(EncodedPayload(if (encoding == null) SQLiteEventStore.f else Encoding.of(encoding), SQLiteEventStore.f(store.a().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf(id.toString()),
                            null,
                            null,
                            "sequence_num"
                        ), ModeSwitchedAdapter(3)) as ByteArray))
                    }
                    // The code is set only when its column holds a value; otherwise the builder
                    // leaves it unset.
                    if (!cursor.isNull(6)) {
                        builder.setCode(cursor.getInt(6))
                    }
                    // Results go to the caller's list, not the return value, which is always null
                    // for this branch.
                    sendQueue.add(PersistedEvent.create(id, transportContext, builder.build()))
                }
                return null
            }
        }
    }

    /**
     * Persists the event for its context before asking scheduler.a to schedule work for that same
     * context; returns null.
     */
    override fun execute(): Any? {
        val scheduler = this.primary as DefaultScheduler
        val transportContext = this.tertiary as TransportContext
        val event = this.secondary as EventInternal
        scheduler.d.persist(transportContext, event)
        scheduler.a.schedule(transportContext, 1)
        return null
    }

    override fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
        when (this.kind) {
            8 -> {
                // Kind 8 serves the home page ratings adapter, and other kinds serve the feedback
                // page adapter.
                val adapter = primary as com.vallelia.ajio.home.landingpage.adapter.HomePageRatingsAdapter
                val unratedItem = tertiary as UserUnratedItem
                val vh = secondary as HomePageRatingsAdapter.RateItemViewHolder
                // Ignores zero ratings and changes not made by the user, and does nothing when the
                // adapter has no click listener.
                if (rating != 0.0f && fromUser) {
                    val listener: HomePageRatingsClickListener? = adapter.clickListener
                    if (listener != null) {
                        listener.onRatingsClicked(unratedItem, rating, vh.getAdapterPosition())
                    }
                }
            }
            else -> {
                val adapter = primary as com.vallelia.ajio.ratings.adapter.FeedbackPageRatingAdapter
                val unratedItem = tertiary as UserUnratedItem
                val vh = secondary as com.vallelia.ajio.ratings.adapter.FeedbackPageRatingAdapter.RateItemViewHolder
                if (rating != 0.0f && fromUser) {
                    val listener: HomePageRatingsClickListener? = adapter.clickListener
                    if (listener != null) {
                        // The feedback adapter reports the binding adapter position, while the
                        // home page branch reports the adapter position.
                        listener.onRatingsClicked(unratedItem, rating, vh.getBindingAdapterPosition())
                    }
                }
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Passes the handler, the stored task, the subscriber and the result, cast to
        // ConfigContainer, to RolloutsStateSubscriptionsHandler.c.
        RolloutsStateSubscriptionsHandler.c(primary as RolloutsStateSubscriptionsHandler, tertiary as Task<*>, secondary as RolloutsStateSubscriber, result as ConfigContainer)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Both branches pass the two stored tasks plus the completed one; kind 5 goes to
            // FirebaseRemoteConfig.g, and any other kind to ConfigRealtimeHttpClient.b.
            5 -> return FirebaseRemoteConfig.g(primary as FirebaseRemoteConfig, tertiary as Task<Void?>, secondary as Task<com.google.firebase.remoteconfig.internal.ConfigContainer?>, task)
            else -> return ConfigRealtimeHttpClient.b(primary as ConfigRealtimeHttpClient, tertiary as Task<*>, secondary as Task<*>, task)
        }
    }
}
