/*
 * Gson placeholder adapter for a type that depends on itself: it is created before the real
 * adapter exists, and delegate must be assigned later. read, write and getSerializationDelegate
 * all forward to delegate. Each of them throws IllegalStateException while delegate is still null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class CyclicTypeAdapter<T> extends SerializationDelegatingTypeAdapter<T> {
    /**
     * Null until assigned after construction; every call rechecks it, so once it is set, all later
     * calls forward with no further setup.
     */
    public TypeAdapter<T> delegate = null;

    public CyclicTypeAdapter() {
    }

    @Override
    public final TypeAdapter<T> getSerializationDelegate() {
        TypeAdapter<T> typeAdapter = this.delegate;
        if (typeAdapter != null) {
            return typeAdapter;
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }

    @Override
    public final T read(JsonReader jsonReader) throws IOException {
        TypeAdapter<T> typeAdapter = this.delegate;
        if (typeAdapter != null) {
            return typeAdapter.read(jsonReader);
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }

    @Override
    public final void write(JsonWriter jsonWriter, T t) throws IOException {
        TypeAdapter<T> typeAdapter = this.delegate;
        if (typeAdapter != null) {
            typeAdapter.write(jsonWriter, t);
            return;
        }
        throw new IllegalStateException("Adapter for type with cyclic dependency has been used before dependency has been resolved");
    }
}
