// Stand-in for Flutter's engine API (Flutter's engine is not served on Maven Central).
// DartSide itself is no Flutter API: it lets a start program or a test act as the Dart UI would.
package io.flutter.embedding.engine.dart;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;

/** Calls methods and listens to streams on the engine's channels, through each channel's codec. */
public final class DartSide {
    private final DartExecutor executor;

    public DartSide(FlutterEngine engine) {
        this.executor = engine.getDartExecutor();
    }

    /** Delivers the call on this thread; the returned Call takes the reply whenever it comes. */
    public Call invokeMethod(String channel, String method, Object arguments) {
        Call call = new Call();
        DartExecutor.Handler target = executor.platformHandler(channel);
        if (target == null) {
            call.complete(Arrays.asList("NO_HANDLER", "no handler on " + channel, null));
        } else {
            deliver(target, method, arguments, reply -> call.complete(reply == null ? null : target.codec().decode(reply)));
        }
        return call;
    }

    /** Appends each event to events (synchronized on it): the value, an error map, or "endOfStream". */
    public void listen(String channel, Object arguments, List<Object> events) {
        DartExecutor.Handler target = executor.platformHandler(channel);
        if (target == null) {
            return;
        }
        executor.setDartListener(channel, message -> {
            Object event = "endOfStream";
            if (message != null) {
                List<?> envelope = target.codec().decode(message);
                if (envelope.size() == 1) {
                    event = envelope.get(0);
                } else {
                    Map<String, Object> error = new LinkedHashMap<>();
                    error.put("error", envelope.get(0));
                    error.put("message", envelope.get(1));
                    event = error;
                }
            }
            synchronized (events) {
                events.add(event);
            }
        });
        deliver(target, "listen", arguments, reply -> { });
    }

    public void cancel(String channel, Object arguments) {
        executor.setDartListener(channel, null);
        DartExecutor.Handler target = executor.platformHandler(channel);
        if (target != null) {
            deliver(target, "cancel", arguments, reply -> { });
        }
    }

    private static void deliver(DartExecutor.Handler target, String method, Object arguments, BinaryMessenger.BinaryReply reply) {
        target.handler().onMessage(target.codec().encode(Arrays.asList(method, arguments)), reply);
    }

    /** The reply to one call: null while pending or for notImplemented, [value] or [code, message, details]. */
    public static final class Call {
        private boolean done;
        private List<?> reply;

        synchronized void complete(List<?> reply) {
            this.reply = reply;
            this.done = true;
        }

        private synchronized Object part(int size, int index) {
            return reply != null && reply.size() == size ? reply.get(index) : null;
        }

        public synchronized boolean isDone() {
            return done;
        }

        public Object result() {
            return part(1, 0);
        }

        public String errorCode() {
            return (String) part(3, 0);
        }

        public String errorMessage() {
            return (String) part(3, 1);
        }

        public synchronized boolean notImplemented() {
            return done && reply == null;
        }

        @Override
        public synchronized String toString() {
            if (!done) {
                return "pending";
            }
            if (reply == null) {
                return "notImplemented";
            }
            return reply.size() == 1 ? "success: " + reply.get(0) : "error: " + reply.get(0) + " " + reply.get(1);
        }
    }
}
