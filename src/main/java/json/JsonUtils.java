/*
 * Both helpers are static, and fromJson builds a new Gson on every call.
 */
package json;

import com.google.gson.Gson;

/**
 * Static helpers: a JSON string read into the given type through Gson, and two texts appended to a
 * builder.
 */
public final class JsonUtils {
    public static Object fromJson(Class<?> type, String json) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Appends to the caller's builder, so the returned text includes anything already in it, and
     * the builder still holds the two parts afterwards.
     */
    public static String join(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
