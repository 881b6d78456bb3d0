// Stand-in for Flutter's engine API (Flutter's engine is not served on Maven Central).
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Turns values into JSON text and back: maps, lists, strings, numbers, booleans and null. */
public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {
    }

    @Override
    public Object encode(List<?> list) {
        // Yields a JSON string; Flutter's own JSONMethodCodec yields UTF-8 bytes in a ByteBuffer
        // and writes a call as an object with method and args.
        return new JSONArray(list).toString();
    }

    @Override
    public List<?> decode(Object message) {
        try {
            return (List<?>) toJava(new JSONArray((String) message));
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON message: " + message, e);
        }
    }

    private static Object toJava(Object value) {
        if (value instanceof JSONObject object) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toJava(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray array) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJava(array.opt(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
