/*
 * Builds Retrofit proxies for a service interface in one of two ways. The plain path defers to
 * ApiClient's shared setup. The configured path builds a new OkHttp client with the config's
 * connect and read timeouts in seconds and decodes JSON with the SDK-wide Gson.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Makes the chat SDK's Retrofit services: the shared ones, or one made with its own settings. */
public final class ServiceGenerator {

    private ServiceGenerator() {
    }

    public static <S> S createService(Class<S> serviceClass) {
        return ApiClient.createService(serviceClass);
    }

    public static <S> S createConfiguredService(Class<S> serviceClass, ApiConfig config) {
        // A null baseUrl in the config falls back to the SDK's stored base URL, so a config may
        // set only the timeouts.
        String baseUrl = config.baseUrl != null ? config.baseUrl : SdkContextHolder.getInstance().getBaseUrl();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(config.readTimeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(SdkContextHolder.getInstance().gson))
                .build()
                .create(serviceClass);
    }
}
