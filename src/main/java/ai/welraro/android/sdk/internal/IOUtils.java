/*
 * Static helpers that decide how a chat message's HSL smart-action JSON should be treated, and
 * that save an HTTP response body to a file. Both HSL checks parse with SmartActionParser using
 * the Gson held in SdkContextHolder. The file helper streams the body through Okio into the given
 * path.
 */
package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.data.api.hsl.BaseSmartActionModel;

import androidx.annotation.Keep;

import java.io.File;
import java.io.IOException;

import unnamed.BaseUtils;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okhttp3.ResponseBody;
import unnamed.SdkContextHolder;
import unnamed.SmartActionParser;
import unnamed.StringChecks;

@Keep
public class IOUtils extends BaseUtils {

    /**
     * Returns true only when parsing gives a non-null model. Any exception thrown while parsing is
     * swallowed and gives false.
     */
    public static boolean isJsonHslSupported(String json) {
        try {
            return SmartActionParser.parseSmartAction(SdkContextHolder.getInstance().gson, json) != null;
        } catch (Exception e) {
            // Unparsable HSL is treated as unsupported
        }
        return false;
    }

    public static boolean isMessageSilentOrQuickReply(String message, String hsl) {
        boolean isQuickReply = false;
        // A null or empty message or hsl, or an hsl that does not parse, returns false before the
        // second parse below.
        if (!StringChecks.notNullNonEmpty(message) || !StringChecks.notNullNonEmpty(hsl) || !isJsonHslSupported(hsl)) {
            return isQuickReply;
        }
        // The hsl is parsed again here. The check above already saw this same parse return a
        // non-null model.
        BaseSmartActionModel baseSmartActionModel = SmartActionParser.parseSmartAction(SdkContextHolder.getInstance().gson, hsl);
        boolean isSilent = baseSmartActionModel.getType() == BaseSmartActionModel.SmartActionType.SILENT;
        // A TEXT action counts only when its own text is null or empty. The message argument is
        // only checked for emptiness above.
        boolean isQuickReplyAndMessageBlank = baseSmartActionModel.getType() == BaseSmartActionModel.SmartActionType.TEXT && !StringChecks.notNullNonEmpty(baseSmartActionModel.getText());
        return isSilent || isQuickReplyAndMessageBlank;
    }

    public static File writeResponseBodyToDisk(String newPath, ResponseBody body) {
        // A length of zero or less returns null without creating a file. OkHttp reports -1 when
        // the length is unknown, so such a body is not written either.
        if (body.contentLength() <= 0L) return null;
        File file = null;
        try {
            file = new File(newPath);
            // Try-with-resources closes the sink, which flushes its buffered bytes, before the
            // file is returned.
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                BufferedSource source = body.source();
                sink.writeAll(source);
            }
        } catch (IOException e) {
            // The IOException is logged, and null is returned.
            AnalyticUtils.logException(e);
            file = null;
        }
        return file;
    }
}
