/*
 * A single contract writes one key/value pair either onto a CameraEffectArguments builder or into
 * a JSONObject.
 */
package unnamed;

import com.facebook.share.model.CameraEffectArguments;

import org.json.JSONObject;

public interface CameraEffectSetter {
    void setOnArgumentsBuilder(CameraEffectArguments.Builder builder, String key, Object value);

    void setOnJSON(JSONObject jSONObject, String key, Object value);
}
