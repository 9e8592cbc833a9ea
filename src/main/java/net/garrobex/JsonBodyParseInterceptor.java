/*
 * Inspects each HTTP response without changing it. The body is parsed only when the response has a
 * body, no content encoding other than identity, a supported charset and a text-like prefix. In
 * that case the interceptor buffers the whole body and reads a copy of it as a JsonResult with
 * Gson. Parse failures are logged and swallowed. Network failures are logged and rethrown. The
 * same response object is always returned.
 */
package net.garrobex;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import okhttp3.internal.http.HttpHeaders;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class JsonBodyParseInterceptor implements Interceptor {
    private static final String TAG = "b";
    private static final Charset UTF8 = StandardCharsets.UTF_8;

    private final Gson gson = new Gson();

    /**
     * Any encoding other than identity, such as gzip, counts as encoded, and such bodies are
     * passed through unread.
     */
    private boolean isEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return (contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity"));
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small
     * sample of code points to detect unicode control characters commonly used in binary file
     * signatures.
     */
    static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most 64 bytes. A 10-byte body gives a 10-byte prefix, and up to 16 code
            // points are then checked.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response;
        try {
            // Logs the failure and rethrows it, so the caller still receives the original
            // exception.
            response = chain.proceed(request);
        } catch (Exception e) {
            Log.d(TAG, "HTTP FAILED:" + e);
            throw e;
        }

        ResponseBody responseBody = response.body();

        if (!HttpHeaders.hasBody(response)) {
            return response;
        }

        if (isEncoded(response.headers())) {
            return response;
        }

        if (responseBody == null) {
            return response;
        }

        BufferedSource source = responseBody.source();
        // contentLength is -1 when the size is unknown, so such bodies still pass the nonzero
        // check below and are parsed.
        long bodySize = responseBody.contentLength();
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                // An unsupported charset skips parsing and returns the response as it is.
                return response;
            }
        }
        if (!isPlainText(buffer)) {
            return response;
        }

        if (bodySize != 0) {
            try {
                // Reading from a clone leaves the buffered bytes in place for whoever reads the
                // body next.
                String jsonStr = buffer.clone().readString(charset);
                JsonResult jsonResult = gson.fromJson(jsonStr, JsonResult.class);
                int code = jsonResult.a;
                int errorCode = Session.errorCode;
            } catch (Exception e) {
                Log.d(TAG, "parse json error");
            }
        }
        return response;
    }
}
