package app.socketio;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * Static entry points that forward unchanged to Okio, so return values, null handling and any
 * IOException are all decided there.
 */
public final class SocketIoKt {

    public static final BufferedSink toSink(Sink sink) {
        return Okio.buffer(sink);
    }

    public static final BufferedSource toSource(Source source) {
        return Okio.buffer(source);
    }

    public static final boolean isAssertionCausedBySocket(AssertionError assertionError) {
        // Android throws an AssertionError for a socket whose getsockname fails (okio keeps its own
        // check package-private).
        return assertionError.getCause() != null && assertionError.getMessage() != null
                && assertionError.getMessage().contains("getsockname failed");
    }

    public static final Sink openSink(Socket socket) throws IOException {
        return Okio.sink(socket);
    }

    public static final Source toSourceFromStream(InputStream inputStream) {
        return Okio.source(inputStream);
    }

    public static final Source openSource(Socket socket) throws IOException {
        return Okio.source(socket);
    }
}
