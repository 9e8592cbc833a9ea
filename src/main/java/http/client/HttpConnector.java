/*
 * Runs one blocking HTTP request on HttpURLConnection and packs the outcome into an HttpResponse.
 * post and get each open a connection through openConnection, apply headers, connect and hand off
 * to readResponse. Any exception along the way goes to errorResponse instead, which disconnects
 * and returns a response carrying only the exception. Nothing here switches threads, so callers
 * must run these methods off the Android main thread.
 */
package http.client;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class HttpConnector {

    private static final String boundary = UUID.randomUUID().toString();

    private HttpURLConnection openConnection(String url, String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds to connect and fifteen to read; exceeding either throws and ends in
        // errorResponse.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        connection.setRequestMethod(method);
        return connection;
    }


    /**
     * On success the connection is left open so the caller can read the streams, and closing them
     * falls to the caller. HttpURLConnection's getInputStream throws for status codes of 400 and
     * above, so such replies arrive through errorResponse with statusCode left at 0.
     */
    private HttpResponse readResponse(HttpURLConnection connection) throws IOException {
        HttpResponse response = new HttpResponse();
        response.statusCode = (connection.getResponseCode());
        response.contentLength = (connection.getContentLength());
        response.inputStream = (connection.getInputStream());
        response.errorStream = (connection.getErrorStream());
        return response;
    }

    /**
     * statusCode stays 0 here, which callers see as a non-200 result.
     */
    private HttpResponse errorResponse(HttpURLConnection connection, Exception e) {
        if (connection != null) {
            connection.disconnect();
        }
        e.printStackTrace();
        HttpResponse response = new HttpResponse();
        response.exception = e;
        return response;
    }

    private void applyHeaders(HttpURLConnection connection, Map<String, String> headers) {
        if (headers != null) {

            for (Iterator iterator = headers.keySet().iterator(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                // setRequestProperty replaces an earlier value for the same key, so a Content-Type
                // entry in headers overrides the contentType argument set before it.
                connection.setRequestProperty(key, headers.get(key));
            }
        }
    }

    HttpResponse post(String url, String body, String contentType, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = openConnection(url, "POST");
            connection.setDoOutput(true);// 使用 URL 连接进行输出
            connection.setDoInput(true);// 使用 URL 连接进行输入
            connection.setUseCaches(false);// 忽略缓存
            if (!TextUtils.isEmpty(contentType)) {
                connection.setRequestProperty("Content-Type", contentType);
            }
            if (headers != null) {
                applyHeaders(connection, headers);
            }

            connection.connect();
            // Closing the writer flushes and closes the request stream before readResponse asks
            // for the status; an empty or null body sends nothing.
            if (!TextUtils.isEmpty(body)) {
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(connection.getOutputStream(), "UTF-8"));
                writer.write(body);
                writer.close();
            }

            return readResponse(connection);
        } catch (Exception e) {
            return errorResponse(connection, e);
        }

    }

    HttpResponse get(String url, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = openConnection(url, "GET");
            connection.setDoInput(true);
            if (headers != null) {
                applyHeaders(connection, headers);
            }
            connection.connect();
            return readResponse(connection);
        } catch (Exception e) {
            return errorResponse(connection, e);
        }
    }

}
