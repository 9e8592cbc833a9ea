/*
 * Static entry points for asynchronous GET requests. Every method funnels into requestAsync, which
 * builds an HttpTask for GET and starts its thread, so the callback runs on that background
 * thread.
 */
package http.client;

import com.crrepa.net.RequestCallback;

import java.util.Map;

public class HttpRequest {

    public static void getAsync(String url, RequestCallback ringRequestCallback) {
        getAsyncWithParams(url, null, ringRequestCallback);
    }

    public static void getAsyncWithParams(String url, Map<String, String> params, RequestCallback ringRequestCallback) {
        getAsyncWithParamsAndHeaders(url, params, null, ringRequestCallback);
    }

    public static void getAsyncWithParamsAndHeaders(String url, Map<String, String> params, Map<String, String> headers, RequestCallback ringRequestCallback) {
        requestAsync(url, params, headers, ringRequestCallback);
    }

    /**
     * Sends its map as query parameters, with no headers.
     */
    public static void getAsyncWithHeaders(String url, Map<String, String> params, RequestCallback ringRequestCallback) {
        requestAsync(url, params, null, ringRequestCallback);
    }

    public static void requestAsync(String url, Map<String, String> params, Map<String, String> headers, RequestCallback ringRequestCallback) {

        new HttpTask("GET", url, params, headers, ringRequestCallback).start();
    }

}
