/*
 * Declares the chat SDK's Retrofit calls. AppNavigation gets an instance from ApiClient.create, so
 * relative paths resolve against the SDK's base url, and callbacks of enqueued calls run on the
 * main thread. Map bodies are written as JSON by the SDK's Gson.
 */
package unnamed;

import ai.welraro.android.sdk.data.api.BaseApiResponse;
import ai.welraro.android.sdk.data.api.QueryResults;

import com.google.gson.JsonArray;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The chat SDK's server calls: sign-up and user requests, user status, search results, its data and the messages it fetches. */
public interface ApiService {

    @POST("user/status/")
    Call<BaseApiResponse> updateUserStatus(@Body Map<String, Object> params);

    @GET
    Call<QueryResults.QueryResultsWrapper> getSearchResults(@Url String url, @Query("user_id") String userId,
                                                            @Query("latitude") double latitude, @Query("longitude") double longitude);

    @GET("messages/automated/")
    Call<JsonArray> fetchAutomatedMessages(@Query("business_id") int businessId, @Query("screen_name") String screenName);

    @POST("user/signup/")
    Call<BaseApiResponse> signUp(@Body Map<String, Object> params);

    /**
     * AppNavigation.sendRequest chooses post, put or patch by request type and sends them all to
     * users/<id>/.
     */
    @POST
    Call<BaseApiResponse> post(@Url String url, @Body Map<String, Object> params);

    @PUT
    Call<BaseApiResponse> put(@Url String url, @Body Map<String, Object> params);

    @PATCH
    Call<BaseApiResponse> patch(@Url String url, @Body Map<String, Object> params);

    @GET("businesses/")
    Call<JsonArray> fetchBusinesses();

    @GET("tasks/")
    Call<JsonArray> fetchTasks();

    /**
     * A RequestBody is sent as it is, without the Gson converter, so its media type is whatever
     * the caller set.
     */
    @POST("messages/")
    Call<JsonArray> sendMessage(@Body RequestBody message);

    @GET("messages/unread/")
    Call<JsonArray> fetchUnreadSince(@Query("since") long timeStart, @Query("last_sync_id") long lastSyncId);
}
