/*
 * Keeps one lazily created Jackson ObjectMapper and converts objects to JSON text and back. Both
 * directions rethrow Jackson's checked processing error as an unchecked IllegalArgumentException.
 */
package common.utils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The app's one Jackson mapper. The data classes carry their own annotations.
 */
public final class JsonUtils {

    private static JsonUtils instance;

    private final ObjectMapper mapper = new ObjectMapper();

    private JsonUtils() {
    }

    /**
     * Synchronized so that two first calls on different threads cannot each build an instance.
     */
    public static synchronized JsonUtils getInstance() {
        if (instance == null) {
            instance = new JsonUtils();
        }
        return instance;
    }

    public String toJson(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public <T> T fromJson(String json, Class<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
