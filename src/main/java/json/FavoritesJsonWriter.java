/*
 * One Gson instance is made with the writer and reused by both calls. read returns Object, so the
 * caller casts the result to the class it passed.
 */
package json;

import com.google.gson.Gson;

/**
 * Writes lists (favourite ids, custom names and votes) as JSON arrays and reads them back, through
 * Gson.
 */
public final class FavoritesJsonWriter {
    public final Gson gson = new Gson();

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public Object read(Class<?> type, String json) {
        return gson.fromJson(json, type);
    }
}
