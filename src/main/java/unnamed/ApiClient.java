package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the chat SDK's Retrofit services, against the base url the host app gave at init and with
 * the SDK's Gson (which reads smart action models as their registered subtypes); their callbacks
 * run on the main thread.
 */
public class ApiClient {

    private static Retrofit retrofit;
    private static String retrofitBaseUrl;

    private static synchronized Retrofit getRetrofit() {
        String baseUrl = SdkContextHolder.getInstance().getBaseUrl();
        if (retrofit == null || !baseUrl.equals(retrofitBaseUrl)) {
            final Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainThread.post(command);
                        }
                    })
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
