/*
 * Wraps one HTTP call in a background thread: the constructor picks GET or POST and builds, but
 * does not start, a thread that calls HttpConnector and routes the response to the callback. start
 * must be called afterwards, and an unknown method leaves no thread, so start does nothing. Status
 * 200 goes to onSeccess; every other status goes to onError on the worker thread, including other
 * 2xx codes and the 0 left by failed connections.
 */
package http.client;

import android.text.TextUtils;

import com.crrepa.net.RequestCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;

public class HttpTask {

    private Thread thread = null;

    HttpTask(String method, String url, Map<String, String> params, Map<String, String> headers, RequestCallback ringRequestCallback) {
        switch (method) {
            case "GET": {
                getInThread(url, params, headers, ringRequestCallback);
                break;
            }
            case "POST": {
                postInThread(url, params, null, headers, ringRequestCallback);
                break;
            }
        }

    }

    /**
     * Parameters are form-encoded and appended in map order: {a=1, b=2} gives "url?a=1&b=2". An empty map
     * returns the url unchanged, since the trailing "?" is trimmed.
     */
    private String buildUrl(String url, Map<String, String> params) {
        if (params != null) {
            String urlTemp = url + "?";
            for (String key : params.keySet()) {
                // Each entry is encoded on its own through a single-entry map; a null value
                // becomes the string "null" through String.valueOf.
                urlTemp += (encodeParams(Collections.singletonMap(key, String.valueOf(params.get(key)))) + "&");
            }
            return urlTemp.substring(0, urlTemp.length() - 1);
        }
        return url;
    }

    /**
     * Keys and values are URL-encoded as UTF-8 and joined with "&", e.g. {q=a b} gives "q=a+b"; an
     * encoding error returns null.
     */
    private String encodeParams(Map<String, String> params) {
        boolean isFirst = true;
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (isFirst)
                    isFirst = false;
                else
                    result.append("&");

                result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                result.append("=");
                result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }

        } catch (UnsupportedEncodingException e) {
            return null;
        }

        return result.toString();
    }

    private String getBody(Map<String, String> params, String body) {
        // params take priority: when present they are form-encoded and body is ignored; otherwise
        // an empty body becomes null, so post writes nothing.
        return params != null ? encodeParams(params) : (!TextUtils.isEmpty(body) ? body : null);
    }

    private void postInThread(String url, Map<String, String> params, String body, Map<String, String> headers, RequestCallback ringRequestCallback) {
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpConnector requestImpl = new HttpConnector();
                String contentType = getContentType(params, body);
                HttpResponse response = requestImpl.post(url, getBody(params, body), contentType, headers);
                if (response.statusCode == 200) {
                    ringRequestCallback.onSeccess(response);
                } else {
                    ringRequestCallback.onError(response);
                }
            }
        });
    }

    private void getInThread(String url, Map<String, String> params, Map<String, String> headers, RequestCallback ringRequestCallback) {
        this.thread = new Thread(new Runnable() {
            @Override
            public void run() {
                HttpConnector requestImpl = new HttpConnector();
                HttpResponse response = requestImpl.get(buildUrl(url, params), headers);
                if (response.statusCode == 200)
                    ringRequestCallback.onSeccess(response);
                else
                    ringRequestCallback.onError(response);

            }
        });
    }

    private String getContentType(Map<String, String> params, String body) {
        // A JSON content type is set only for a raw body; form-encoded params are sent with no
        // Content-Type from here.
        if (params != null) return null;
        else if (!TextUtils.isEmpty(body)) {
            return "application/json;charset=utf-8";
        }
        return null;
    }

    void start() {
        // Null when the method was neither GET nor POST.
        if (this.thread != null)
            this.thread.start();
    }
}
