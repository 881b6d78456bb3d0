// Stand-in for Flutter's engine API (Flutter's engine is not served on Maven Central).
package io.flutter.plugin.common;

/**
 * Carries in-process messages by channel name between the platform side (the channels) and the
 * Dart side. Messages are whatever the channel's codec makes of a call or an envelope.
 */
public interface BinaryMessenger {
    /** Sends a message to the Dart side's listener on the channel; dropped when none listens. */
    void send(String channel, Object message);

    /** Sets the platform side's handler of the channel's messages, encoded by codec; null removes it. */
    void setMessageHandler(String channel, MethodCodec codec, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        /** null means the method is not implemented. */
        void reply(Object reply);
    }
}
