package unnamed;

import ai.welraro.android.sdk.data.api.hsl.CarouselPayload;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** A restaurant's details (its carousel payload: photos, menu, description) at the url a message gave. */
public interface RestaurantApi {

    @GET
    Single<CarouselPayload> getRestaurantDetails(@Url String url, @Query("business_id") int businessId,
                                                 @Query("user_id") String userId, @Query("offset") int offset);
}
