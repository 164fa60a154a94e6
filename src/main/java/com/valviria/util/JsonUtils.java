/*
 * Wraps one shared Gson instance for converting objects and lists to and from JSON.
 */
package com.valviria.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    public static String objectToString(Object o) {
        return GSON.toJson(o);
    }

    public static <T> T stringToObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /** A mutable list; empty when there is nothing stored. */
    public static <T> List<T> stringToList(String json, Class<T> cls) {
        // The parameterized ArrayList type makes Gson build elements of cls; null or empty JSON
        // yields null, which is replaced by a new list.
        List<T> list = GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
        return list == null ? new ArrayList<T>() : list;
    }
}
