/*
 * Implements ContentInfoBuilder on top of the platform ContentInfo.Builder, routing every platform
 * call through static EdgeEffectFactory helpers. Each setter forwards to the single wrapped
 * builder. build wraps the platform result in AccessibilityHelperBase and hands that to
 * ContentInfoCompat.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.core.view.ContentInfoCompat;

public final class ContentInfoCompatBuilder implements ContentInfoBuilder {
    public final ContentInfo.Builder builder;

    public ContentInfoCompatBuilder(ClipData clipData, int source) {
        EdgeEffectFactory.ensureContentInfoBuilder();
        this.builder = EdgeEffectFactory.newContentInfoBuilder(clipData, source);
    }

    public ContentInfoCompatBuilder(ContentInfoCompat contentInfoCompat) {
        EdgeEffectFactory.ensureContentInfoBuilder();
        // Seeds the builder from the platform form of an existing ContentInfoCompat, not from raw
        // clip data and a source.
        this.builder = EdgeEffectFactory.newContentInfoBuilderFrom(contentInfoCompat.toContentInfo());
    }

    @Override // unnamed.ContentInfoBuilder
    public final void setSource(int source) {
        EdgeEffectFactory.setSource(this.builder, source);
    }

    @Override // unnamed.ContentInfoBuilder
    public final ContentInfoCompat build() {
        // Every call builds a new platform ContentInfo from the builder's current state and
        // returns a new ContentInfoCompat around it.
        return new ContentInfoCompat(new AccessibilityHelperBase(this.builder.build()));
    }

    @Override // unnamed.ContentInfoBuilder
    public final void setLinkUri(Uri uri) {
        EdgeEffectFactory.setLinkUri(this.builder, uri);
    }

    @Override // unnamed.ContentInfoBuilder
    public final void setClip(ClipData clipData) {
        EdgeEffectFactory.setClip(this.builder, clipData);
    }

    @Override // unnamed.ContentInfoBuilder
    public final void setExtras(Bundle bundle) {
        EdgeEffectFactory.setExtras(this.builder, bundle);
    }

    @Override // unnamed.ContentInfoBuilder
    public final void setFlags(int flags) {
        EdgeEffectFactory.setFlags(this.builder, flags);
    }
}
