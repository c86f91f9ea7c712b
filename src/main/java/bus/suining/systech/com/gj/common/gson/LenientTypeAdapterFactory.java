/*
 * Makes Gson tolerate values that do not match their target type. The factory wraps the adapter
 * Gson would otherwise use for each type. Reading delegates to that adapter. If it throws
 * anything, the wrapper consumes the next JSON value and yields null, so parsing of the
 * surrounding document continues. Writing is passed through unchanged.
 */
package bus.suining.systech.com.gj.common.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LenientTypeAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself. create never
        // returns null, so every type Gson resolves is wrapped, including nested field types.
        final TypeAdapter<T> delegate = context.getDelegateAdapter(this, type);
        return new TypeAdapter<T>() {
            /**
             * 跳过下一个值，不管是什么类型
             * @param reader 输入的reader流
             * @throws IOException
             */
            private void skipValue(JsonReader reader) throws IOException {
                // hasNext is false at the end of an array or object, so nothing is consumed there
                // and the enclosing adapter can close the structure itself.
                if (reader.hasNext()) {
                    JsonToken token = reader.peek();
                    if (token == JsonToken.STRING) {
                        reader.nextString();
                    } else if (token == JsonToken.BEGIN_ARRAY || token == JsonToken.BEGIN_OBJECT) {
                        reader.skipValue();
                    } else if (token == JsonToken.END_ARRAY) {
                        reader.endArray();
                    } else if (token == JsonToken.END_OBJECT) {
                        reader.endObject();
                    } else if (token == JsonToken.NUMBER) {
                        // Numbers are read as strings, so no numeric range or format can make the
                        // skip itself fail.
                        reader.nextString();
                    } else if (token == JsonToken.BOOLEAN) {
                        reader.nextBoolean();
                    } else if (token == JsonToken.NAME) {
                        // A name is never skipped alone. Its value is skipped recursively, so the
                        // reader stays aligned on name/value pairs.
                        reader.nextName();
                        skipValue(reader);
                    } else if (token == JsonToken.NULL) {
                        reader.nextNull();
                    }
                }
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader reader) throws IOException {
                T object;
                try {
                    object = delegate.read(reader);
                } catch (Throwable e) {
                    // The skip acts on whatever token comes next after the failure.
                    skipValue(reader);
                    // The exception is swallowed, and the caller receives null for this value
                    // instead.
                    object = null;
                }
                return object;
            }
        };
    }
}
