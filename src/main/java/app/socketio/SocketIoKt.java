package app.socketio;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Static entry points that forward unchanged to TempParser or StressParser, so return values, null
 * handling and any IOException are all decided there.
 */
public final class SocketIoKt {

    public static final BufferedSink toSink(Sink sink) {
        return TempParser.toSink(sink);
    }

    public static final BufferedSource toSource(Source source) {
        return TempParser.toSource(source);
    }

    public static final boolean isAssertionCausedBySocket(AssertionError assertionError) {
        return StressParser.isAssertionCausedBySocket(assertionError);
    }

    public static final Sink openSink(Socket socket) throws IOException {
        return StressParser.openSink(socket);
    }

    public static final Source toSourceFromStream(InputStream inputStream) {
        return StressParser.toSourceFromStream(inputStream);
    }

    public static final Source openSource(Socket socket) throws IOException {
        return StressParser.openSource(socket);
    }
}
