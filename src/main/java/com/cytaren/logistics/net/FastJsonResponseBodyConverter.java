package com.cytaren.logistics.net;

import c.d;

import com.a.a.b.m;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ae;

/**
 * A {@link d converter} which uses FastJson to create
 * a bean.
 */
public final class FastJsonResponseBodyConverter<T> implements d<ae, T> {

    private static final com.a.a.b.d[] EMPTY_SERIALIZER_FEATURES = new com.a.a.b.d[0];

    private Type mType;
    private m config;
    private int featureValues;
    private com.a.a.b.d[] features;

    FastJsonResponseBodyConverter(Type type, m config,
                                  int featureValues, com.a.a.b.d... features) {
        this.mType = type;
        this.config = config;
        this.featureValues = featureValues;
        this.features = features;
    }

    @Override
    public T convert(ae value) throws IOException {
        try {
            // Only an exact String target skips parsing and gets the raw body text.
            if (mType == String.class) {
                return (T) value.string();
            } else {
                // A null feature array is swapped for the shared empty one so the parser never
                // receives null.
                return com.a.a.a_2.parseObject(value.string(), mType, config, featureValues,
                        features != null ? features : EMPTY_SERIALIZER_FEATURES);
            }
        } finally {
            // Closed on every path, including when reading or parsing throws.
            value.close();
        }
    }
}
