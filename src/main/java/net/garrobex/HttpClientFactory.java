/*
 * Builds the shared OkHttp client with a 60-second connect timeout and four application
 * interceptors. Application interceptors run in the order they are added. Both logging
 * interceptors therefore see each request before the auth headers are attached, and they see each
 * response after the JSON interceptor and the auth interceptor have passed it back. The auth step
 * reads Session.token on every call, so a new token applies to the next request.
 */
package net.garrobex;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientFactory {

    protected static void addBodyLogging(OkHttpClient.Builder clientBuilder) {

        // Logs whole request and response bodies, but only when the logBody tag check passes.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message ->
                logBody(message)
        );
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(logging);
    }

    protected static void addHeaderLogging(OkHttpClient.Builder clientBuilder) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
            logHeaders(message);
        });
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        clientBuilder.addInterceptor(logging);
    }

    @NonNull
    public static OkHttpClient createClient() {
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        okHttpBuilder.connectTimeout(60L, TimeUnit.SECONDS);

        // The order matters: logging comes first so it wraps the auth and JSON steps.
        addBodyLogging(okHttpBuilder);
        addHeaderLogging(okHttpBuilder);

        addAuthInterceptor(okHttpBuilder);
        addJsonParseInterceptor(okHttpBuilder);

        return okHttpBuilder.build();
    }

    /**
     * Rebuilds the request with three headers. Each header call replaces any earlier value of that
     * name. The method and body are carried over unchanged.
     */
    private static Response attachAuthHeaders(Interceptor.Chain chain) throws IOException {
        // The token itself is not written to the log
        Log.d("RetrofitLog-TOKEN", "retrofitBack = " + (TextUtils.isEmpty(Session.token) ? "empty" : "set"));
        Request original = chain.request();
        Request request = original.newBuilder()
                .header("Accept", "application/json;charset=utf-8")
                .header("Authorization", Session.token)
                .header("Content-type", "text/html;charset=utf-8")
                .method(original.method(), original.body())
                .build();
        return chain.proceed(request);
    }

    protected static void addAuthInterceptor(OkHttpClient.Builder clientBuilder) {
        clientBuilder.addInterceptor(chain -> attachAuthHeaders(chain));
    }

    protected static void addJsonParseInterceptor(OkHttpClient.Builder clientBuilder) {
        clientBuilder.addInterceptor(new JsonBodyParseInterceptor());
    }

    private static void logBody(String message) {
        // Log.isLoggable gates on the tag's log level, so by default nothing below INFO is
        // written.
        if (Log.isLoggable("RetrofitLog-Body", Log.DEBUG)) {
            Log.d("RetrofitLog-Body", "retrofit = " + message);
        }
    }

    private static void logHeaders(String message) {
        if (Log.isLoggable("RetrofitLog-Headers", Log.DEBUG)) {
            Log.d("RetrofitLog-Headers", "retrofit = " + message);
        }
    }
}
