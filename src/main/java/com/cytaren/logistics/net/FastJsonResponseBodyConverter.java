/*
 * Reads an HTTP response body into the target type with FastJson, or returns the raw text when
 * that type is String. The type, parser config, feature bit mask and feature array all come from
 * the constructor. convert closes the body in a finally block, so the body is closed whether
 * parsing succeeds or throws.
 */
package com.cytaren.logistics.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * A {@link Converter converter} which uses FastJson to create
 * a bean.
 */
public final class FastJsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    /**
     * Used in place of a null features array, so parseObject always receives an array.
     */
    private static final Feature[] EMPTY_SERIALIZER_FEATURES = new Feature[0];

    private Type mType;
    private ParserConfig config;
    private int featureValues;
    private Feature[] features;

    FastJsonResponseBodyConverter(Type type, ParserConfig config,
                                  int featureValues, Feature... features) {
        this.mType = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // Compares the Class object itself, so only a target declared as exactly String skips
            // parsing.
            if (mType == String.class) {
                return (T) value.string();
            } else {
                return JSON.parseObject(value.string(), mType, config, featureValues,
                        features != null ? features : EMPTY_SERIALIZER_FEATURES);
            }
        } finally {
            value.close();
        }
    }
}
