package unnamed;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** The chat SDK's Retrofit services whose calls are RxJava streams (base url and Gson as ApiClient's). */
public class ApiFactory {

    public static <S> S create(Class<S> serviceClass) {
        return new Retrofit.Builder()
                .baseUrl(SdkContextHolder.getInstance().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create(SdkContextHolder.getInstance().gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(serviceClass);
    }
}
