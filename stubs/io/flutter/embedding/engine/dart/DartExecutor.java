// Stand-in for Flutter's engine API (Flutter's engine is not served on Maven Central).
package io.flutter.embedding.engine.dart;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCodec;

/** The engine's messenger: platform handlers and Dart-side listeners by channel name. */
public final class DartExecutor implements BinaryMessenger {
    record Handler(MethodCodec codec, BinaryMessageHandler handler) {
    }

    private final Map<String, Handler> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, Consumer<Object>> dartListeners = new ConcurrentHashMap<>();

    /**
     * Hands the message object to a Java listener on the calling thread and drops it when none
     * listens; Flutter's send instead passes a ByteBuffer on to the Dart isolate.
     */
    @Override
    public void send(String channel, Object message) {
        Consumer<Object> listener = dartListeners.get(channel);
        if (listener != null) {
            listener.accept(message);
        }
    }

    @Override
    public void setMessageHandler(String channel, MethodCodec codec, BinaryMessageHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, new Handler(codec, handler));
        }
    }

    Handler platformHandler(String channel) {
        return platformHandlers.get(channel);
    }

    void setDartListener(String channel, Consumer<Object> listener) {
        if (listener == null) {
            dartListeners.remove(channel);
        } else {
            dartListeners.put(channel, listener);
        }
    }
}
