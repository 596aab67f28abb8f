/*
 * Serializes any value to a JSON request body with FastJson, using the serialize config and
 * features passed to the constructor when they are present. convert picks one of four toJSONBytes
 * overloads by which of the two is null, then wraps the bytes in a body tagged as UTF-8 JSON.
 */
package com.cytaren.logistics.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Converter;

/**
 * A {@link Converter converter} which uses FastJson to create
 * a JSON request body.
 */
public final class FastJsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Parsed once and shared, so every body this converter creates carries this content type.
     */
    private static final MediaType MEDIA_TYPE = MediaType
            .parse("application/json; charset=UTF-8");

    private SerializeConfig serializeConfig;
    private SerializerFeature[] serializerFeatures;

    FastJsonRequestBodyConverter(SerializeConfig serializeConfig, SerializerFeature... serializerFeatures) {
        this.serializeConfig = serializeConfig;
        this.serializerFeatures = serializerFeatures;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        byte[] content;

        // For example, a null config with non-null features takes the toJSONBytes(value, features)
        // branch, so a null config is not handed to FastJson.
        if (serializeConfig != null) {
            if (serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializeConfig, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value, serializeConfig);
            }
        } else {
            if (serializerFeatures != null) {
                content = JSON.toJSONBytes(value, serializerFeatures);
            } else {
                content = JSON.toJSONBytes(value);
            }
        }

        return RequestBody.create(MEDIA_TYPE, content);
    }
}
