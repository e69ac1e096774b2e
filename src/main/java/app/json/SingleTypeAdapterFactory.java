/*
 * A Gson TypeAdapterFactory that serves one given adapter for a base type and all of its subtypes.
 * For a requested type that is assignable to the base type, create wraps the delegate so that
 * reading checks that the value really is the requested class, while writing is passed through
 * unchanged.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class SingleTypeAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;

    public final TypeAdapter delegate;

    @Override
    public final <T2> TypeAdapter<T2> create(Gson gson, TypeToken<T2> typeToken) {
        Class<? super T2> rawType = typeToken.getRawType();
        // Returning null for unrelated types lets Gson ask its other factories.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        return (TypeAdapter<T2>) new TypeAdapter<Object>() {

            @Override
            public final Object read(JsonReader jsonReader) throws IOException {
                Object value = delegate.read(jsonReader);
                // A delegate may return a different subtype. With base Number, requesting Integer
                // while the delegate returns a Double fails here with the JSON path in the
                // message, and a null value is allowed through.
                if (value != null && !rawType.isInstance(value)) {
                    throw new JsonSyntaxException("Expected a "
                            + rawType.getName() + " but was "
                            + value.getClass().getName() + "; at path "
                            + jsonReader.getPath());
                }
                return value;
            }

            @Override
            public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
                delegate.write(jsonWriter,obj);
            }
        };
    }

    public SingleTypeAdapterFactory(Class baseType, TypeAdapter typeAdapter) {
        this.baseType = baseType;
        delegate = typeAdapter;
    }

    @Override
    public final String toString() {
        return "Factory[typeHierarchy=" + baseType.getName() + ",adapter=" + delegate + "]";
    }


}
