package ai.welraro.android.sdk.internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

/**
 * Reads a value of the base type as the subtype registered for the label in its type field (Gson's
 * runtime type adapter factory, from gson-extras).
 */
public class SubtypeAdapterBuilder<T> implements TypeAdapterFactory {

    private final RuntimeTypeAdapterFactory<T> factory;

    public SubtypeAdapterBuilder(Class<T> baseType, String typeFieldName) {
        // The type field stays in the parsed object, so models may keep it as a field.
        factory = RuntimeTypeAdapterFactory.of(baseType, typeFieldName, true);
    }

    public SubtypeAdapterBuilder<T> registerSubtype(Class<? extends T> type, String label) {
        factory.registerSubtype(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        return factory.create(gson, type);
    }
}
