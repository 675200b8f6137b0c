package ir.velroria.users.Util;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance every screen creates its ApiService from. The base URL is the same
 * address SplashActivity stores, unless the system property velroria.baseUrl points elsewhere.
 */
public class ApiClient {

    private static final String BASE_URL = "https://app.example/velroria/user/";

    /**
     * Callbacks are posted to the main looper, so they may touch views as on a device.
     */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("velroria.baseUrl", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
