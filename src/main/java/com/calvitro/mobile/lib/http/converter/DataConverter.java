package com.calvitro.mobile.lib.http.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Turns a response body into its model.
 */
public interface DataConverter<T> {

    T convert(String data);

    /**
     * Converter for one request: the success model, the error model and, when given, a converter of
     * its own for the success body; without one, Gson reads the body into the success class.
     */
    class Helper<T, Z> implements DataConverter<T> {

        private static final Gson GSON = new Gson();

        private final Class<T> successClass;
        private final Class<Z> errorClass;
        private final DataConverter<T> converter;

        public Helper(Class<T> successClass, Class<Z> errorClass, DataConverter<T> converter) {
            this.successClass = successClass;
            this.errorClass = errorClass;
            this.converter = converter;
        }

        public static <T, Z> Helper<T, Z> build(Class<T> successClass, Class<Z> errorClass, DataConverter<T> converter) {
            return new Helper<>(successClass, errorClass, converter);
        }

        public Class<T> getSuccessClass() {
            return successClass;
        }

        public Class<Z> getErrorClass() {
            return errorClass;
        }

        @Override
        public T convert(String data) {
            if (converter != null) {
                return converter.convert(data);
            }
            return GSON.fromJson(data, successClass);
        }

        public List<T> convertList(String data) {
            return GSON.fromJson(data, TypeToken.getParameterized(List.class, successClass).getType());
        }

        public Z convertError(String data) {
            return GSON.fromJson(data, errorClass);
        }
    }
}
