/*
 * Gathers many small, mostly independent helpers behind one class: reading key/value defaults from
 * an XML resource, copying byte ranges, reading the platform codec list, signature checks, a
 * media3 subtitle decoder factory, a Glide lifecycle stub, and float and colour calculations for
 * captions and fades. The instance's only state is the int type, which no method changes after
 * construction. The subtitle methods work as a pair: supportsFormat accepts exactly the twelve
 * MIME types that createDecoder can build, so a caller that checks first never reaches its
 * exception. The signature path calls getSigningCertificates from verifySignature and branches on
 * how many digests come back.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.FocusStrategy$BoundsAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.media3.common.Format;
import androidx.media3.exoplayer.text.ExoplayerCuesDecoder;
import androidx.media3.exoplayer.text.SubtitleDecoderFactory;
import androidx.media3.extractor.text.SubtitleDecoder;
import androidx.media3.extractor.text.cea.Cea608Decoder;
import androidx.media3.extractor.text.cea.Cea708Decoder;
import androidx.media3.extractor.text.dvb.DvbDecoder;
import androidx.media3.extractor.text.pgs.PgsDecoder;
import androidx.media3.extractor.text.ssa.SsaDecoder;
import androidx.media3.extractor.text.subrip.SubripDecoder;
import androidx.media3.extractor.text.ttml.TtmlDecoder;
import androidx.media3.extractor.text.tx3g.Tx3gDecoder;
import androidx.media3.extractor.text.webvtt.Mp4WebvttDecoder;
import androidx.media3.extractor.text.webvtt.WebvttDecoder;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/* Shared implementation of several small interfaces; the type field selects the variant where behaviour differs. */
public class CompatHelper implements ByteRangeCopier, FocusStrategy$BoundsAdapter, PackageSignatureChecker, Stoppable, FadeColorEvaluator, SubtitleDecoderFactory, FitBoundsEvaluator, CodecListSource, Lifecycle, RequestManagerTreeNode, WeakListenerFactory, MediaDataSourceInitializer, AltFadeColorEvaluator {
    /**
     * Read only by createFromFloats (28), buildTextColorsAlt (25) and createBindingRef (5); any
     * other value takes each method's default branch.
     */
    public int type;

    public CompatHelper(int i) {
        this.type = i;
    }

    /**
     * The argument is ignored; type becomes 7, which no switch here matches, so all three switches
     * use their default branches.
     */
    public CompatHelper(Object obj) {
        this(7);
    }

    /**
     * The argument is ignored; type becomes 18, which behaves like any unmatched value.
     */
    public CompatHelper(CompatHelperKey compatHelperKey) {
        this(18);
    }

    /**
     * The argument is ignored; type becomes 9, which behaves like any unmatched value.
     */
    public CompatHelper(Interpolation interpolation) {
        this(9);
    }

    /**
     * Reads text from key and value elements and stores one pair for each closing entry tag, so an
     * entry holding key a and value 1 yields a=1. A repeated key keeps its last value. A null
     * Resources gives an empty map. Any exception, including a missing resource, is swallowed, and
     * the method returns whatever pairs it stored before the failure.
     */
    public static HashMap readXmlDefaults(int i, Context context) {
        HashMap hashMap = new HashMap();
        Resources resources = context.getResources();
        if (resources != null) {
            try (XmlResourceParser xml = resources.getXml(i)) {
                // str is the name of the tag currently open, str2 the latest value text and str3
                // the latest key text.
                String str = null;
                String str2 = null;
                String str3 = null;
                // Event types: 1 end of document, 2 start tag, 3 end tag, 4 text
                for (int eventType = xml.getEventType(); eventType != 1; eventType = xml.next()) {
                    if (eventType == 2) {
                        str = xml.getName();
                    } else if (eventType != 3) {
                        // Text counts only while a tag is open; every end tag clears str, so
                        // whitespace between one closing tag and the next opening tag is ignored.
                        if (eventType == 4 && str != null) {
                            // Maps the tag name to 0 for key, 1 for value and -1 for anything
                            // else; text inside other tags is dropped.
                            int i2;
                            if (!str.equals("key")) {
                                if (!str.equals("value")) {
                                    i2 = -1;
                                } else {
                                    i2 = 1;
                                }
                            } else {
                                i2 = 0;
                            }
                            if (i2 != 0) {
                                if (i2 == 1) {
                                    str2 = xml.getText();
                                }
                            } else {
                                str3 = xml.getText();
                            }
                        }
                    } else {
                        // An entry that lacks a key or a value is skipped. Both fields are reset
                        // here so the next entry cannot reuse a stale key or value.
                        if (xml.getName().equals("entry")) {
                            if (str3 != null && str2 != null) {
                                hashMap.put(str3, str2);
                            }
                            str3 = null;
                            str2 = null;
                        }
                        str = null;
                    }
                }
            } catch (Exception unused) {
            }
        }
        return hashMap;
    }

    @Override
    public final byte[] copyRange(int i, byte[] bArr, int i2) {
        // Returns a new array of length i2 read from offset i. It throws if i2 is negative or if i
        // plus i2 runs past the end of bArr.
        byte[] bArr2 = new byte[i2];
        System.arraycopy(bArr, i, bArr2, 0, i2);
        return bArr2;
    }

    @Override
    public final boolean isFeatureRequired(String str, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return false;
    }

    @Override
    public final void obtainBounds(Object obj, Rect rect) {
        ((AccessibilityNodeInfoCompat) obj).getBoundsInParent(rect);
    }

    @Override
    public final MediaCodecInfo getCodecInfo(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final Set getDescendants() {
        return Collections.emptySet();
    }

    @Override
    public final void handleName(String str) {
    }

    @Override
    public final boolean isExplicitSecure() {
        return false;
    }

    @Override
    public final boolean isInverted(CaptionRect captionRect) {
        return captionRect.startWidth > captionRect.endWidth;
    }

    @Override
    public final void stop() {
    }

    @Override
    public final boolean isSecureAvcCodec(String str, String str2, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return "secure-playback".equals(str) && "video/avc".equals(str2);
    }

    @Override
    public final void removeListener(LifecycleListener lifecycleListener) {
    }

    @Override
    public final void addListener(LifecycleListener lifecycleListener) {
        lifecycleListener.onStart();
    }

    @Override
    public final ColorPair createFromFloats(float f, float f2, float f3) {
        switch (this.type) {
            case 28:
                int i = ColorInterp.lerpInt(255, f2, f3, 0, f);
                return new ColorPair(i, 255, false);
            default:
                float f4 = Interpolation.scaleOffset(f3, f2, 0.35f, f2);
                int i2 = ColorInterp.lerpInt(255, f2, f4, 0, f);
                int i3 = ColorInterp.lerpInt(0, f4, f3, 255, f);
                return new ColorPair(i2, i3, false);
        }
    }

    @Override
    public final ColorPair buildTextColorsAlt(float f, float f2, float f3) {
        switch (this.type) {
            case 25:
                int i = ColorInterpAlt.lerpInt(255, f2, f3, 0, f);
                return new ColorPair(i, 255, false);
            default:
                float f4 = Interpolation.scaleOffset(f3, f2, 0.35f, f2);
                int i2 = ColorInterpAlt.lerpInt(255, f2, f4, 0, f);
                int i3 = ColorInterpAlt.lerpInt(0, f4, f3, 255, f);
                return new ColorPair(i2, i3, false);
        }
    }

    @Override
    public final void setExtractorSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaExtractor.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final BindingHolder createBindingRef(ViewDataBinding viewDataBinding, int i, ReferenceQueue referenceQueue) {
        switch (this.type) {
            case 5:
                return new androidx.databinding.g_2(viewDataBinding, i, referenceQueue).a;
            default:
                return new BindingRef(viewDataBinding, i, referenceQueue).holder;
        }
    }

    @Override
    public final CaptionRect computeCaptionRect(float f, float f2, float f3, float f4, float f5, float f6, float f7) {
        float e = ColorInterpAlt.lerpFloat(f5, f7, f2, f3, f, true);
        float f8 = e / f5;
        float f9 = e / f7;
        return new CaptionRect(f8, f9, f4 * f8, e, f6 * f9, e);
    }

    @Override // androidx.media3.exoplayer.text.SubtitleDecoderFactory
    public final boolean supportsFormat(Format format) {
        String str = format.sampleMimeType;
        return "text/vtt".equals(str) || "text/x-ssa".equals(str) || "application/ttml+xml".equals(str) || "application/x-mp4-vtt".equals(str) || "application/x-subrip".equals(str) || "application/x-quicktime-tx3g".equals(str) || "application/cea-608".equals(str) || "application/x-mp4-cea-608".equals(str) || "application/cea-708".equals(str) || "application/dvbsubs".equals(str) || "application/pgs".equals(str) || "text/x-exoplayer-cues".equals(str);
    }

    @Override
    public final void setRetrieverSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) obj;
        mediaMetadataRetriever.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
    }

    @Override
    public final boolean verifySignature(String str, PackageManager packageManager, SignatureInfo signatureInfo) throws PackageManager.NameNotFoundException, IOException {
        signatureInfo.ensureLoaded();
        String str2 = signatureInfo.packageName;
        if (str2 == null) {
            throw new IllegalStateException();
        }
        if (str2.equals(str)) {
            ArrayList arrayList = getSigningCertificates(packageManager, str);
            if (arrayList.size() == 1) {
                signatureInfo.ensureLoaded();
                ArrayList arrayList2 = signatureInfo.fingerprints;
                if (arrayList2 != null) {
                    // Arrays.copyOf at the array's own length passes a copy, so the stored
                    // fingerprint bytes are not shared.
                    return PackageVerifier.matchesCertificate(packageManager, str, Arrays.copyOf((byte[]) arrayList2.get(0), ((byte[]) signatureInfo.fingerprints.get(0)).length));
                }
                throw new IllegalStateException();
            }
            return signatureInfo.equals(SignatureInfo.create(str, arrayList));
        }
        return false;
    }

    @Override
    public final ArrayList getSigningCertificates(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // 134217728 is PackageManager.GET_SIGNING_CERTIFICATES, which fills signingInfo. With
        // several signers every current signer is digested; otherwise only the first entry of the
        // certificate history is used.
        PackageInfo packageInfo = packageManager.getPackageInfo(str, 134217728);
        ArrayList arrayList = new ArrayList();
        SigningInfo signingInfo = packageInfo.signingInfo;
        if (signingInfo.hasMultipleSigners()) {
            for (Signature signature : signingInfo.getApkContentsSigners()) {
                arrayList.add(SignatureUtils.toDigest(signature));
            }
        } else {
            arrayList.add(SignatureUtils.toDigest(signingInfo.getSigningCertificateHistory()[0]));
        }
        return arrayList;
    }

    @Override // androidx.media3.exoplayer.text.SubtitleDecoderFactory
    public final SubtitleDecoder createDecoder(Format format) {
        String str = format.sampleMimeType;
        if (str != null) {
            switch (str) {
                case "application/dvbsubs":
                    return new DvbDecoder(format.initializationData);
                case "application/pgs":
                    return new PgsDecoder();
                case "application/x-mp4-vtt":
                    return new Mp4WebvttDecoder();
                case "text/vtt":
                    return new WebvttDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(format.initializationData);
                case "text/x-ssa":
                    return new SsaDecoder(format.initializationData);
                case "application/cea-608":
                case "application/x-mp4-cea-608":
                    return new Cea608Decoder(str, format.accessibilityChannel, 16000L);
                case "application/cea-708":
                    return new Cea708Decoder(format.accessibilityChannel, format.initializationData);
                case "application/x-subrip":
                    return new SubripDecoder();
                case "application/ttml+xml":
                    return new TtmlDecoder();
                case "text/x-exoplayer-cues":
                    return new ExoplayerCuesDecoder();
            }
        }
        throw new IllegalArgumentException(AnalyticsHelper.concat("Attempted to create decoder for unsupported MIME type: ", str));
    }

    @Override
    public final void insetRect(RectF rectF, float f, CaptionRect captionRect) {
        float abs = (Math.abs(captionRect.endWidth - captionRect.startWidth) / 2.0f) * f;
        rectF.left += abs;
        rectF.right -= abs;
    }
}
