package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64

import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.MimeTypes
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.BundleableUtil
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.source.MediaParserExtractorAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.source.chunk.BundledChunkExtractor
import androidx.media3.exoplayer.source.chunk.ChunkExtractor
import androidx.media3.exoplayer.source.chunk.MediaParserChunkExtractor
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import androidx.media3.extractor.TrackOutput
import androidx.media3.extractor.amr.AmrExtractor
import androidx.media3.extractor.flac.FlacExtractor
import androidx.media3.extractor.flv.FlvExtractor
import androidx.media3.extractor.metadata.id3.Id3Decoder
import androidx.media3.extractor.mkv.MatroskaExtractor
import androidx.media3.extractor.mp3.Mp3Extractor
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Mp4Extractor
import androidx.media3.extractor.ogg.OggExtractor
import androidx.media3.extractor.ts.Ac3Extractor
import androidx.media3.extractor.ts.Ac4Extractor
import androidx.media3.extractor.ts.AdtsExtractor
import androidx.media3.extractor.ts.PsExtractor
import androidx.media3.extractor.ts.TsExtractor
import androidx.media3.extractor.wav.WavExtractor

import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.vallelia.ajio.analytics.AnalyticsManager
import com.vallelia.ajio.utility.validators.ValidationCallback
import com.vallelia.ajio.utility.validators.ValidationHolder

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.file.FileSystems
import java.nio.file.attribute.FileAttribute
import java.nio.file.attribute.PosixFilePermissions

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

    // Kind 4 gives file permissions and kind 5 gives directory permissions. Any other kind throws
    // an IOException that names the default file system.
    @Throws(IOException::class)
    override fun get(): FileAttribute<*>? = when (kind) {
        4 -> {
            val supplier = TempFilePermissions.permissionSupplier
            PosixFilePermissions.asFileAttribute(PosixPermissions.filePermissions())
        }
        5 -> {
            val supplier = TempFilePermissions.permissionSupplier
            PosixFilePermissions.asFileAttribute(PosixPermissions.directoryPermissions())
        }
        else -> {
            val supplier = TempFilePermissions.permissionSupplier
            throw IOException("unrecognized FileSystem type " + FileSystems.getDefault())
        }
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun getConstructor(): Constructor<out Extractor?>? = when (kind) {
        // The FLAC constructor takes one int and is returned only when FlacLibrary.isAvailable()
        // yields TRUE. A null or non-Boolean result also gives null. A missing class throws
        // ClassNotFoundException.
        11 -> {
            val defaultOrder = DefaultExtractorsFactory.n
            if (java.lang.Boolean.TRUE == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null as Any?)) Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor::class.java).getConstructor(*arrayOf(Integer.TYPE)) else null
        }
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
        12 -> FcmBroadcastProcessor.d(task)
        else -> FcmBroadcastProcessor.c(task)
    }

    // Throws ClassCastException unless obj is a ReleasableWrapper.
    override fun accept(obj: Any?): Unit  {
        (obj as ReleasableWrapper).resource.release()
    }

    override fun createExtractors(): Array<out Extractor?> = when (kind) {
        // Kind 13 returns an empty array, so no extractor is offered for the input. Kinds 17, 20
        // and all unlisted kinds get a WavExtractor.
        13 -> arrayOf<Extractor>()
        14 -> arrayOf<Extractor>(AmrExtractor())
        15 -> arrayOf<Extractor>(FlacExtractor())
        16 -> arrayOf<Extractor>(FlvExtractor())
        18 -> arrayOf<Extractor>(MatroskaExtractor())
        19 -> arrayOf<Extractor>(Mp3Extractor())
        21 -> arrayOf<Extractor>(FragmentedMp4Extractor())
        22 -> arrayOf<Extractor>(Mp4Extractor())
        23 -> arrayOf<Extractor>(OggExtractor())
        24 -> arrayOf<Extractor>(Ac3Extractor())
        25 -> arrayOf<Extractor>(Ac4Extractor())
        26 -> arrayOf<Extractor>(AdtsExtractor())
        27 -> arrayOf<Extractor>(PsExtractor())
        28 -> arrayOf<Extractor>(TsExtractor())
        else -> arrayOf<Extractor>(WavExtractor())
    }

    // Each cast fails with ClassCastException if result has a different type for the chosen kind.
    @Suppress("UNCHECKED_CAST")
    override fun then(result: Any?): Task<Any?> = when (kind) {
        16 -> FirebaseRemoteConfig.e(result as ConfigContainer?) as Task<Any?>
        17 -> FirebaseRemoteConfig.a(result as ConfigFetchHandler.FetchResponse?) as Task<Any?>
        else -> FirebaseRemoteConfig.c(result as ConfigFetchHandler.FetchResponse?) as Task<Any?>
    }

    override fun extract(context: Context?): String? = when (kind) {
        7 -> FirebaseCommonRegistrar.b(context)
        8 -> FirebaseCommonRegistrar.c(context)
        9 -> FirebaseCommonRegistrar.d(context)
        else -> FirebaseCommonRegistrar.a(context)
    }

    override fun apply(obj: Any?): Any?  = when (kind) {
        // Advances the cursor by one row. Returns false when no row is left.
        0 -> java.lang.Boolean.valueOf((obj as Cursor).moveToNext())
        // Reads column 1 as backend name, column 2 as a priority int and column 3 as Base64
        // extras. A null extras column stays null rather than becoming an empty array.
        1 -> {
            val cursor = obj as Cursor
            val encoding = SQLiteEventStore.f
            val persistedEvents = mutableListOf<TransportContext>()
            while (cursor.moveToNext()) {
                var extras = cursor.getString(3)
                // Base64 flag 0 is Base64.DEFAULT.
                persistedEvents.add(TransportContext.builder().setBackendName(cursor.getString(1)).setPriority(PriorityMapping.valueOf(cursor.getInt(2))).setExtras(if (extras == null) null else Base64.decode(extras, 0)).build())
            }
            persistedEvents
        }
        // Returns column 0 of the first row as a Long, or null when the cursor has no rows.
        2 -> {
            val cursor = obj as Cursor
            val encoding = SQLiteEventStore.f
            if (cursor.moveToNext()) java.lang.Long.valueOf(cursor.getLong(0)) else null
        }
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
        // Each of these kinds throws ClassCastException if obj is not its expected type.
        14 -> (obj as MessagingClientEventExtension).toByteArray()
        11 -> DataTransportCrashlyticsReportSender.a(obj as CrashlyticsReport)
        else -> (obj as PerfMetric).toByteArray()
    }

    // Software codecs score 1; the raw MTK audio decoder is ruled out before API 26.
    override fun rankCodec(obj: Any?): Int = when (kind) {
        1 -> {
            var regex = MediaCodecUtil.a
            val name = (obj as MediaCodecInfo).name
            if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                if (Util.SDK_INT < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            } else 1
        }
        else -> {
            var regex = MediaCodecUtil.a
            if ((obj as MediaCodecInfo).name.startsWith("OMX.google")) 1 else 0
        }
    }

    // Every kind returns a MediaParserExtractorAdapter for the given player.
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor = MediaParserExtractorAdapter(playerId)

    override fun createProgressiveMediaExtractor(trackType: Int, format: Format, emsgTrackEnabled: Boolean, list: MutableList<Format?>?, trackOutput: TrackOutput?, playerId: PlayerId): ChunkExtractor? = when (kind) {
        // Text containers get no chunk extractor, and the method returns null. Matroska gets a
        // MatroskaExtractor. Everything else gets a FragmentedMp4Extractor whose flags are 4 only
        // when the emsg track is enabled, otherwise 0.
        7 -> {
            val chunkExtractorFactory = BundledChunkExtractor.FACTORY
            val containerMimeType = format.containerMimeType
            val fragmentedMp4Extractor: Extractor? = if (MimeTypes.isText(containerMimeType)) null else if (MimeTypes.isMatroska(containerMimeType)) {
                MatroskaExtractor(1)
            } else {
                val flags = if (emsgTrackEnabled) 4 else 0
                FragmentedMp4Extractor(flags, null, null, list, trackOutput)
            }
            if (fragmentedMp4Extractor == null) null else BundledChunkExtractor(fragmentedMp4Extractor, trackType, format)
        }
        else -> if (MimeTypes.isText(format.containerMimeType)) null else MediaParserChunkExtractor(trackType, format, list, playerId)
    }

    override fun fromBundle(bundle: Bundle): Bundleable = when (kind) {
        // A bundle without the group list yields an empty TrackGroupArray, not an error.
        6 -> {
            var list: MutableList<Bundle>? = bundle.getParcelableArrayList(TrackGroupArray.c)
            if (list == null)
                TrackGroupArray()
            else
                TrackGroupArray(*BundleableUtil.fromBundleList(TrackGroup.CREATOR, list).toTypedArray())
        }
        9 -> {
            val parameters = DefaultTrackSelector.Parameters.DEFAULT_WITHOUT_CONTEXT
            // Builds fresh parameters from the bundle's stored fields.
            DefaultTrackSelector.Parameters.Builder(bundle).build()
        }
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
        13 -> ExtractorFactories.createExtractors(this, uri, map)
        14 -> ExtractorFactories.createExtractors(this, uri, map)
        15 -> ExtractorFactories.createExtractors(this, uri, map)
        16 -> ExtractorFactories.createExtractors(this, uri, map)
        18 -> ExtractorFactories.createExtractors(this, uri, map)
        19 -> ExtractorFactories.createExtractors(this, uri, map)
        21 -> ExtractorFactories.createExtractors(this, uri, map)
        22 -> ExtractorFactories.createExtractors(this, uri, map)
        23 -> ExtractorFactories.createExtractors(this, uri, map)
        24 -> ExtractorFactories.createExtractors(this, uri, map)
        25 -> ExtractorFactories.createExtractors(this, uri, map)
        26 -> ExtractorFactories.createExtractors(this, uri, map)
        27 -> ExtractorFactories.createExtractors(this, uri, map)
        28 -> ExtractorFactories.createExtractors(this, uri, map)
        else -> ExtractorFactories.createExtractors(this, uri, map)
    }

    // Matches COMM and MLLT frame ids; for major version 2 only the first three characters count.
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean = when (kind) {
        // Kind 17 accepts no frame.
        17 -> false
        else -> (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
    }

    // Nothing is held, so releasing does nothing.
    override fun release(): Unit  = Unit
}
