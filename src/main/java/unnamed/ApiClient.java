package unnamed;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the chat SDK's Retrofit services, against the base url the host app gave at init and with
 * the SDK's Gson (which reads smart action models as their registered subtypes).
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = SdkContextHolder.getInstance().getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(SdkContextHolder.getInstance().gson))
                    .build();
            retrofitBaseUrl = baseUrl;
        }
        return retrofit;
    }

    public static <S> S create(Class<S> serviceClass) {
        return getRetrofit().create(serviceClass);
    }

    public static <S> S createService(Class<S> serviceClass) {
        return create(serviceClass);
    }
}
