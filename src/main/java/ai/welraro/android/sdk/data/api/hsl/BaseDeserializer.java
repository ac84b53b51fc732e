/*
 * Shared Gson deserialization for Actionable subtypes: subclasses create the instance in
 * deserialize and call initActionable to fill it. initActionable reads the scalar fields from the
 * JSON object and asks AppNavigation for a payload type based on the filled actionable. It then
 * deserializes the payload key into the matching payload class.
 */
package ai.welraro.android.sdk.data.api.hsl;

import ai.welraro.android.sdk.data.api.model.tabbedList.TabbedListTextOnlyPayload;

import androidx.annotation.Keep;

import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import unnamed.AppNavigation;
import unnamed.FileSelectionPayload;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import unnamed.PayloadType;

@Keep
public abstract class BaseDeserializer<T extends Actionable> implements JsonDeserializer {

    /**
     * Expects json to be a JSON object; anything else fails the cast with ClassCastException.
     */
    public final void initActionable(JsonElement json, T actionable, JsonDeserializationContext context) {

        JsonObject jsonObject = (JsonObject) json;
        JsonElement typeNode = jsonObject.get("type");
        JsonPrimitive typeValue = (JsonPrimitive) typeNode;
        JsonDeserializationContext gsonContext = context;
        // The Gson context turns the type and uri strings into enum values by matching them
        // against the enum constant names.
        actionable.type = (Actionable.ActionType) gsonContext.deserialize(typeValue, Actionable.ActionType.class);
        JsonElement uriNode = jsonObject.get("uri");
        actionable.uri = (Actionable.Uri) gsonContext.deserialize((JsonPrimitive) uriNode, Actionable.Uri.class);
        // actionable_text and is_default must be present: get returns null for a missing key, and
        // calling a getter on that null throws NullPointerException.
        actionable.actionable_text = jsonObject.get("actionable_text").getAsString();
        actionable.is_default = jsonObject.get("is_default").getAsInt();

        JsonElement je = jsonObject.get("location_required");

        // location_required is optional; when it is absent the field keeps its default of false.
        if (je != null) {
            actionable.location_required = je.getAsBoolean();
        }

        // Runs after every scalar field is set, so whatever the lookup reads from the actionable
        // is already filled.
        PayloadType payloadType = AppNavigation.getPayloadType(actionable);

        // With no payload type, the payload field is left null.
        if (payloadType == null) return;

        // getAsJsonObject on the payload key throws ClassCastException if payload is present but
        // is not a JSON object.
        JsonObject payload = json.getAsJsonObject().getAsJsonObject("payload");

        // The payload class depends on the actionable's payload type
        switch (payloadType) {
            case CAROUSEL_DETAILS:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, CarouselPayload.class);
                break;
            case MESSAGE_BASED:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, MessageBasedPayload.class);
                break;
            case URL_BASED:
            // URL_BASED and AUTO_LAUNCH share UrlBasedPayload, and DEFAULT uses the base payload
            // class; any payload type not listed here leaves the payload null.
            case AUTO_LAUNCH:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, UrlBasedPayload.class);
                break;
            case ID_BASED:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, IdBasedPayload.class);
                break;
            case LINK:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, LinkPayload.class);
                break;
            case GALLERY_PICKER:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, GalleryPickerPayload.class);
                break;
            case LAUNCH_BOT:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, LaunchBotPayload.class);
                break;
            case LOCATION_BASED:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, LocationBasedPayload.class);
                break;
            case LOCATIONS_BASED:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, LocationsBasedPayload.class);
                break;
            case SHARE_PAYLOAD:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, SharePayload.class);
                break;
            case BUSINESS_BASED:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, BusinessBasedPayload.class);
                break;
            case TAB_LIST_TEXT_ONLY:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, TabbedListTextOnlyPayload.class);
                break;
            case DEFAULT:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, BasePayload.class);
                break;
            case SHOPPING_DEFAULT:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, ShoppingDefaultPayload.class);
                break;
            case FILE_UPLOAD_PAYLOAD:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, FileSelectionPayload.class);
                break;
            case SHOPPING_DETAIL:
                actionable.payload = (BasePayload) gsonContext.deserialize(payload, OptionsUrlPayload.class);
                break;
            default:
                break;
        }
    }

    @Override
    public abstract T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException;
}
