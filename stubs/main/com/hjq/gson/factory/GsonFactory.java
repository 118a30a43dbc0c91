/*
 * Stand-in for GsonFactory (published only outside the registries reached here): hands on to Gson. The callback set
 * with setJsonCallback is kept for callers; this plain Gson reports type mismatches by throwing, as Gson does.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public final class GsonFactory {

    public interface JsonCallback {
        void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
    }

    private static volatile Gson gson;
    private static JsonCallback callback;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (gson == null) {
            synchronized (GsonFactory.class) {
                if (gson == null) gson = new Gson();
            }
        }
        return gson;
    }

    public static void setJsonCallback(JsonCallback jsonCallback) {
        callback = jsonCallback;
    }
}
