/*
 * Turns a Retrofit service interface into a working client that reads and writes JSON through Gson
 * and posts its callbacks to the main looper.
 */
package dynamic.school.network;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds every Retrofit client of the app. The server is read from the setting api.base.url (a
 * system property), http://localhost:8080/ when it is not set.
 */
public class ApiServiceFactory {

    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    /**
     * Builds a new Retrofit and a new Handler on every call and caches nothing, so each client is
     * independent.
     */
    public static <S> S create(Class<S> serviceClass) {
        // Callbacks run on the main thread, as Retrofit does by itself on a device.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL whose path does not end in "/", because the relative
        // endpoint paths such as api/Login are resolved against it.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(serviceClass);
    }
}
