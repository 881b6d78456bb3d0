// Stand-in for Flutter's engine API (Flutter's engine is not served on Maven Central).
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A stream to the Dart side: its "listen" and "cancel" calls reach the StreamHandler, whose sink
 * sends events as envelopes ([event] or [code, message, details]; null ends the stream).
 */
public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;
    private final MethodCodec codec;

    public EventChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, StandardMethodCodec.INSTANCE);
    }

    public EventChannel(BinaryMessenger messenger, String name, MethodCodec codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void setStreamHandler(StreamHandler handler) {
        if (handler == null) {
            messenger.setMessageHandler(name, codec, null);
            return;
        }
        EventSink sink = new EventSink() {
            @Override
            public void success(Object event) {
                messenger.send(name, codec.encode(Collections.singletonList(event)));
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                messenger.send(name, codec.encode(Arrays.asList(errorCode, errorMessage, errorDetails)));
            }

            @Override
            public void endOfStream() {
                messenger.send(name, null);
            }
        };
        // Unlike Flutter's EventChannel, a repeated listen does not cancel the earlier stream, a
        // cancel with no open stream still gets a success reply, an exception from the handler
        // propagates, and the sink keeps sending after cancel or endOfStream.
        messenger.setMessageHandler(name, codec, (message, reply) -> {
            List<?> call = codec.decode(message);
            if ("listen".equals(call.get(0))) {
                handler.onListen(call.get(1), sink);
            } else if ("cancel".equals(call.get(0))) {
                handler.onCancel(call.get(1));
            } else {
                reply.reply(null);
                return;
            }
            reply.reply(codec.encode(Collections.singletonList(null)));
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
