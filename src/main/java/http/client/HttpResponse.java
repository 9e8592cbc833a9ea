/*
 * Holds a request's result: status, length and streams on success, or an exception on failure.
 */
package http.client;

import java.io.InputStream;

public class HttpResponse {
    public int statusCode;
    public long contentLength;
    public InputStream inputStream;
    public InputStream errorStream;
    public Exception exception;
}
