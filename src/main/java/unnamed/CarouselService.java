package unnamed;

import com.google.gson.JsonObject;

import ai.welraro.android.sdk.data.api.hsl.ShoppingDefaultPayload;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The chat server's carousel calls: a card by its url, and the device settings screen to open. */
public interface CarouselService {

    @GET
    Call<ShoppingDefaultPayload> getCarouselPayload(@Url String url, @Query("business_id") int businessId, @Query("user_id") String userId);

    /** The settings screen's component: "package_name" and "activity_name". */
    @GET("settings")
    Call<JsonObject> getSettings();
}
