/*
 * Builds a JSON body from the Chat's model, posts it through the ApiService's sendMessage call,
 * and routes each outcome to two private handlers. The handlers set the status, optionally rewrite
 * the stored row and optionally notify listeners. The three public senders differ in who else
 * hears the result: send takes an optional string callback and absorbs JSON errors, sendWithResult
 * forwards the raw Retrofit callbacks, and uploadImage tells no caller. The two flags are fixed at
 * construction, so one instance carries one message with one storage and view policy.
 */
package unnamed;

import android.content.Context;

import com.google.gson.JsonArray;

import org.json.JSONException;
import org.json.JSONObject;

import ai.welraro.android.sdk.data.local.models.Chat;
import ai.welraro.android.sdk.data.local.models.ChatModel;
import ai.welraro.android.sdk.internal.PrefUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one user message to the server. Its status becomes SENT or FAILED; unless the message is
 * sent without storing, the stored row is updated; unless it is hidden from the view, the open chat
 * screens are told.
 */
public class ChatSender {

    /** Told once the server took the message, with the server's answer. */
    public interface ChatSendCallback {
        void onSent(String result);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Chat chat;
    private final boolean withoutStoring;
    private final boolean hiddenFromView;

    /**
     * When withoutStoring is true, both handlers skip the stored-row update. When hiddenFromView
     * is true, they skip the ChatReadHelper notifications. The model's status is set in every
     * case.
     */
    public ChatSender(Chat chat, boolean withoutStoring, boolean hiddenFromView) {
        this.chat = chat;
        this.withoutStoring = withoutStoring;
        this.hiddenFromView = hiddenFromView;
    }

    /** A stored message shown in the chat. */
    public static ChatSender forChat(Chat chat) {
        return new ChatSender(chat, false, false);
    }

    /**
     * The user id and language come from preferences read through the SDK context. The type is
     * sent as 0 when the model has none.
     */
    public JSONObject toJson() throws JSONException {
        Context context = SdkContextHolder.getInstance().context;
        ChatModel model = chat.getChatModel();
        JSONObject object = new JSONObject();
        object.put("id", model.getId());
        object.put("body", model.getBody());
        object.put("business_id", model.getBusinessId());
        object.put("business_via_name", model.getBusinessViaName());
        object.put("gogo_message_type", model.getGogoMessageType());
        object.put("type", model.getType() != null ? model.getType().getType() : 0);
        object.put("form_id", model.getFormId());
        object.put("created_at", model.getCreatedAt());
        object.put("user_id", PrefUtils.getUserId(context));
        object.put("language", PrefUtils.getUserLanguagePreference(context));
        return object;
    }

    /**
     * The body is rebuilt from the model on every call, so a later resend carries the model's
     * current values. A JSONException from toJson leaves this method before any request is
     * created.
     */
    private Call<JsonArray> call() throws JSONException {
        RequestBody body = RequestBody.create(JSON, toJson().toString());
        return ApiClient.create(ApiService.class).sendMessage(body);
    }

    /**
     * A JSON error marks the message FAILED at once, without a network attempt. The callback may
     * be null.
     */
    public void send(final ChatSendCallback callback) {
        Call<JsonArray> call;
        try {
            call = call();
        } catch (JSONException e) {
            onFailed();
            return;
        }
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // A non-2xx answer is treated like a network failure. The callback hears only
                // successes, and only after the message is marked SENT and listeners are told.
                // String.valueOf turns a null body into "null".
                if (response.isSuccessful()) {
                    onSent();
                    if (callback != null) {
                        callback.onSent(String.valueOf(response.body()));
                    }
                } else {
                    onFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                onFailed();
            }
        });
    }

    /** Sends and hands the server's answer to the caller's callback, as well as marking the message. */
    public void sendWithResult(final Callback<JsonArray> callback) throws JSONException {
        // Unlike send, a JSONException reaches the caller and nothing is marked. The callback must
        // be non-null, because both paths invoke it.
        call().enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    onSent();
                } else {
                    onFailed();
                }
                // The message is marked before the caller's callback runs, so the callback sees
                // the final status.
                callback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                onFailed();
                callback.onFailure(call, t);
            }
        });
    }

    /** Sends an image message (its body holds the uploaded file's url and kind). */
    public void uploadImage() throws JSONException {
        final Call<JsonArray> call = call();
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    onSent();
                } else {
                    onFailed();
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                onFailed();
            }
        });
    }

    private void onSent() {
        chat.getChatModel().setMessageStatus(ChatModel.MessageStatus.SENT);
        // updateChat rewrites the whole model over the row found by its row id.
        if (!withoutStoring) {
            ChatRepository.getInstance().updateChat(chat);
        }
        if (!hiddenFromView) {
            ChatReadHelper.onSent(chat);
        }
    }

    private void onFailed() {
        chat.getChatModel().setMessageStatus(ChatModel.MessageStatus.FAILED);
        if (!withoutStoring) {
            ChatRepository.getInstance().updateChat(chat);
        }
        if (!hiddenFromView) {
            ChatReadHelper.onSendFailed(chat);
        }
    }
}
