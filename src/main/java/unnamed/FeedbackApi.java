package unnamed;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/** The chat SDK's feedback calls: an agent rating, and thumbs up/down on one chat message. */
public interface FeedbackApi {

    @POST("feedback/")
    Call<Object> sendFeedback(@Body JsonObject feedback);

    @PUT("messages/{id}/feedback/")
    Call<Object> updateChatFeedback(@Path("id") long chatId, @Body JsonObject params);
}
