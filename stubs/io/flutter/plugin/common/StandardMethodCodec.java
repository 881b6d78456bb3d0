// Stand-in for Flutter's engine API (Flutter's engine is not served on Maven Central).
package io.flutter.plugin.common;

import java.util.List;

/** Hands values over as they are (maps stay java.util.Map). */
public final class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {
    }

    @Override
    public Object encode(List<?> list) {
        return list;
    }

    @Override
    public List<?> decode(Object message) {
        return (List<?>) message;
    }
}
