package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Consumer
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.chunk.ChunkExtractor
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.wav.WavExtractor

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.utility.validators.ValidationCallback
import com.vallelia.ajio.utility.validators.ValidationHolder

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.file.FileSystems
import java.nio.file.attribute.FileAttribute

/**
 * Each interface method branches on kind, so one instance serves a different role per kind. A kind
 * that a method does not list falls into that method's else branch.
 */
public class ModeSwitchedAdapter(val kind: Int) : DrmSessionManager.DrmSessionReference, ResourceScope<Any?>, TrackSelector.InvalidationListener, ProgressiveMediaExtractor.Factory, Consumer<Any?>, Bundleable.Creator<Bundleable>, ChunkExtractor.Factory, ConstructorSupplier, ExtractorsFactory, Id3Decoder.FramePredicate, CursorFunction<Any?, Any?>, FileAttributeSupplier, LibraryVersionComponent.VersionExtractor<Context>, Transformer<Any?, Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, ValidationCallback
{
    override fun onTrackSelectionsInvalidated() {
        // Reads the default download parameters only; no other work is done.
        val parameters = DownloadHelper.DEFAULT_TRACK_SELECTOR_PARAMETERS_WITHOUT_CONTEXT
    }

    override fun onRendererCapabilitiesChanged(renderer: Renderer) {
        InvalidationListenerDefaults.onRendererCapabilitiesChanged(this, renderer)
    }

    // Every kind left throws an IOException that names the default file system.
    @Throws(IOException::class)
    override fun get(): FileAttribute<*>? = when (kind) {
        // kinds 4, 5: Guava temp-file internals; the library runs its own copy
        else -> {
            val supplier = TempFilePermissions.permissionSupplier
            throw IOException("unrecognized FileSystem type " + FileSystems.getDefault())
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getConstructor(): Constructor<out Extractor?>? = when (kind) {
        // kind 11: Media3 extension-loader internals; the library runs its own copy
        else -> {
            // Every other kind looks up the no-argument MidiExtractor constructor, which throws
            // ClassNotFoundException if that class is absent.
            val defaultOrder = DefaultExtractorsFactory.n
            Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor::class.java).getConstructor(*arrayOfNulls(0))
        }
    }

    // The error text is set only when a layout is attached, and the analytics event is sent only
    // when form data exists. Either step can run without the other.
    override fun execute(validationHolder: ValidationHolder): Unit  {
        val error = validationHolder.errMsg
        val layout = validationHolder.textInputLayout
                if (layout != null) {
                    layout.error = error
        }
        val gaFormData = validationHolder.gaFormData
                if (gaFormData != null) {
                    AnalyticsManager.getInstance().gtmEvents.gtmEventsToGa(gaFormData.gaCategory, gaFormData.formType, gaFormData.erroMsg, gaFormData.screenName)
        }
    }

    override fun then(task: Task<Any?>): Any? = when (kind) {
        // kind 12: Firebase Messaging internals; the library runs its own copy
        else -> FcmBroadcastProcessor.c(task)
    }

    // Throws ClassCastException unless obj is a ReleasableWrapper.
    override fun accept(obj: Any?): Unit  {
        (obj as ReleasableWrapper).resource.release()
    }

    override fun createExtractors(): Array<out Extractor?> = when (kind) {
        // kinds 13..18, 21..28: Media3 extractor internals; the library runs its own copy
        19 -> arrayOf<Extractor>(Mp3Extractor())
        else -> arrayOf<Extractor>(WavExtractor())
    }

    // Each cast fails with ClassCastException if result has a different type for the chosen kind.
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> = when (kind) {
        // kinds 16, 17: Firebase Remote Config internals; the library runs its own copy
        else -> FirebaseRemoteConfig.c(result as ConfigFetchHandler.FetchResponse?) as Task<Any?>
    }

    override fun extract(context: Context?): String? = when (kind) {
        // kinds 7, 8, 9: Firebase common internals; the library runs its own copy
        else -> FirebaseCommonRegistrar.a(context)
    }

    override fun apply(obj: Any?): Any?  = when (kind) {
        // kinds 0, 1, 2: Firebase datatransport internals; the library runs its own copy
        // Concatenates column-0 blobs in row order. For example, blobs of 3 and 5 bytes give an
        // 8-byte array with the second blob starting at offset 3. An empty cursor gives a
        // zero-length array.
        3 -> {
            val cursor = obj as Cursor
            val encoding = SQLiteEventStore.f
            val blobs = mutableListOf<ByteArray>()
            var totalSize = 0
            // Sizes are summed first so the result is allocated once at its exact length before
            // copying.
            while (cursor.moveToNext()) {
                val blob = cursor.getBlob(0)
                blobs.add(blob)
                totalSize += blob.size
            }
            val merged = ByteArray(totalSize)
            var totalBytesCopied = 0
            var index = 0
            while (index < blobs.size) {
                val chunk = blobs[index]
                System.arraycopy(chunk, 0, merged, totalBytesCopied, chunk.size)
                totalBytesCopied += chunk.size
                index++
            }
            merged
        }
        // kinds 11, 14: Firebase Crashlytics and Messaging internals; the library runs its own copy
        else -> (obj as PerfMetric).toByteArray()
    }

    // Software codecs score 1; the raw MTK audio decoder is ruled out before API 26.
    override fun rankCodec(obj: Any?): Int = when (kind) {
        // kind 1: Media3 codec-ranking internals; the library runs its own copy
        else -> {
            var regex = MediaCodecUtil.a
            if ((obj as MediaCodecInfo).name.startsWith("OMX.google")) 1 else 0
        }
    }

    // Every kind returns a MediaParserExtractorAdapter for the given player.
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor = MediaParserExtractorAdapter(playerId)

    override fun createProgressiveMediaExtractor(trackType: Int, format: Format, emsgTrackEnabled: Boolean, list: MutableList<Format?>?, trackOutput: TrackOutput?, playerId: PlayerId): ChunkExtractor? = when (kind) {
        // kind 7: Media3 chunk-extractor internals; the library runs its own copy
        else -> if (MimeTypes.isText(format.containerMimeType)) null else MediaParserChunkExtractor(trackType, format, list, playerId)
    }

    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        // kinds 6, 9: Media3 bundle internals; the library runs its own copy
        else -> {
            // A missing group index or type reads as -1 and fails checkArgument with
            // IllegalArgumentException. Index 0 is valid.
            val groupIndex = bundle.getInt(DefaultTrackSelector.SelectionOverride.a, -1)
            val tracks = bundle.getIntArray(DefaultTrackSelector.SelectionOverride.b)
            val type = bundle.getInt(DefaultTrackSelector.SelectionOverride.c, -1)
            Assertions.checkArgument(groupIndex >= 0 && type >= 0)
            // A missing track array fails here with NullPointerException.
            Assertions.checkNotNull(tracks)
            DefaultTrackSelector.SelectionOverride(groupIndex, tracks, type)
        }
    }

    // Every branch makes the same call and passes this instance along.
    override fun createExtractors(uri: Uri?, map: MutableMap<String?, MutableList<String?>?>): Array<out Extractor?> = when (kind) {
        // kinds 13..18, 21..28: Media3 extractor internals; the library runs its own copy
        19 -> ExtractorFactories.createExtractors(this, uri, map)
        else -> ExtractorFactories.createExtractors(this, uri, map)
    }

    // Matches COMM and MLLT frame ids; for major version 2 only the first three characters count.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = when (kind) {
        // kind 17: Media3 ID3 internals; the library runs its own copy
        else -> (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
    }

    // Nothing is held, so releasing does nothing.
    override fun release(): Unit  = Unit
}
