// Stand-in for Flutter's engine API (Flutter's engine is not served on Maven Central).
package io.flutter.plugin.common;

import java.util.List;

/**
 * Turns a list into a message and back. The lists are a call [method, arguments], a success
 * envelope [value] or an error envelope [code, message, details].
 */
public interface MethodCodec {
    Object encode(List<?> list);

    List<?> decode(Object message);
}
