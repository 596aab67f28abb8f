package com.cytaren.logistics.net;

import c.d;

import com.a.a.c.aa;
import com.a.a.c.x;

import java.io.IOException;

import okhttp3.ac;
import okhttp3.w;

/**
 * A {@link d converter} which uses FastJson to create
 * a JSON request body.
 */
public final class FastJsonRequestBodyConverter<T> implements d<T, ac> {
    private static final w MEDIA_TYPE = w
            .a("application/json; charset=UTF-8");

    private x serializeConfig;
    private aa[] serializerFeatures;

    /**
     * The features come in as varargs, so a call without them passes an empty array, not null.
     * Null appears only when a caller passes it explicitly.
     */
    FastJsonRequestBodyConverter(x serializeConfig, aa... serializerFeatures) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;
    }

    @Override
    public ac convert(T value) throws IOException {
        byte[] content;

        // Null arguments are dropped rather than passed on, which selects the overload that takes
        // only what is set.
        if (serializeConfig != null) {
            if (serializerFeatures != null) {
                content = com.a.a.a_2.toJSONBytes(value, serializeConfig, serializerFeatures);
            } else {
                content = com.a.a.a_2.toJSONBytes(value, serializeConfig);
            }
        } else {
            if (serializerFeatures != null) {
                content = com.a.a.a_2.toJSONBytes(value, serializerFeatures);
            } else {
                content = com.a.a.a_2.toJSONBytes(value);
            }
        }

        return ac.a(MEDIA_TYPE, content);
    }
}
