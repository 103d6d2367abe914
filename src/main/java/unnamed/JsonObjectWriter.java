/*
 * Streams objects as JSON through Android's JsonWriter, serving both the FieldEncoderContext and
 * ValueWriterContext roles. appendValue is the central dispatcher. It writes nulls, numbers,
 * arrays, collections and maps directly, and hands other objects to an encoder found by exact
 * class or to the fallback encoder. Those encoders call back into the add methods on this same
 * instance, so nested values recurse through appendValue into one shared writer. The add methods
 * call checkOpen before they write.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements FieldEncoderContext, ValueWriterContext {
   public final JsonWriter writer;
   /**
    * Encoders that write the fields of a whole JSON object; appendValue wraps their output in
    * beginObject and endObject.
    */
   public final Map<Class<?>, ObjectFieldEncoder<?>> objectEncoders;
   /**
    * Encoders that write one bare value with no surrounding object.
    */
   public final Map<Class<?>, ValueWriter<?>> valueEncoders;
   public final ObjectFieldEncoder<Object> fallbackEncoder;
   /**
    * When true, addNamedValue skips a null value together with its name instead of writing name:
    * null.
    */
   public final boolean ignoreNullValues;
   /**
    * Read by checkOpen; while it is false, every guarded write throws IllegalStateException.
    */
   public boolean open = true;

   public JsonObjectWriter(@NonNull Writer writer, @NonNull HashMap objectEncoders, @NonNull HashMap valueEncoders, DefaultObjectEncoder fallbackEncoder, boolean ignoreNullValues) {
      this.writer = new JsonWriter(writer);
      this.objectEncoders = objectEncoders;
      this.valueEncoders = valueEncoders;
      this.fallbackEncoder = fallbackEncoder;
      this.ignoreNullValues = ignoreNullValues;
   }

   @Override
   @NonNull
   public final FieldEncoderContext addBooleanField(@NonNull FieldDescriptor2 field, boolean value) throws IOException {
      String name = field.name;
      this.checkOpen();
      JsonWriter writer = this.writer;
      // The field name goes out before its value, because JsonWriter expects each pair in that
      // order inside an object.
      writer.name(name);
      this.checkOpen();
      writer.value(value);
      return this;
   }

   @Override
   @NonNull
   public final ValueWriterContext addBoolean(boolean value) throws IOException {
      this.checkOpen();
      this.writer.value(value);
      return this;
   }

   public final void checkOpen() throws IOException {
      if (!this.open) {
         throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
      }
   }

   @Override
   @NonNull
   public final FieldEncoderContext addIntField(@NonNull FieldDescriptor2 field, int value) throws IOException {
      String name = field.name;
      this.checkOpen();
      JsonWriter writer = this.writer;
      writer.name(name);
      this.checkOpen();
      writer.value(value);
      return this;
   }

   /**
    * The checks run in this order: null, Number, arrays, Collection, Map, object encoders, value
    * encoders, Enum, fallback. Because Number is tested first, encoders registered for numeric
    * classes are never reached. Because the encoder lookups come before the Enum check, a
    * registered encoder overrides writing an enum's name.
    */
   @NonNull
   public final JsonObjectWriter appendValue(Object obj) throws IOException {
      JsonWriter writer = this.writer;
      if (obj == null) {
         writer.nullValue();
         return this;
      }
      if (obj instanceof Number) {
         writer.value((Number)obj);
         return this;
      }
      boolean isArray = obj.getClass().isArray();
      int index = 0;
      if (isArray) {
         // Byte arrays are written as a single Base64 string instead of a JSON array.
         if (obj instanceof byte[]) {
            byte[] bytes = (byte[])obj;
            this.checkOpen();
            // Flag 2 is Base64.NO_WRAP, so the string has no line breaks. For example, bytes {1,
            // 2, 3} become "AQID".
            writer.value(Base64.encodeToString(bytes, 2));
            return this;
         }
         writer.beginArray();
         if (obj instanceof int[]) {
            int[] ints = (int[])obj;
            int length = ints.length;
            for (; index < length; index++) {
               writer.value(ints[index]);
            }
         } else if (obj instanceof long[]) {
            long[] longs = (long[])obj;
            int length = longs.length;
            for (; index < length; index++) {
               long value = longs[index];
               this.checkOpen();
               writer.value(value);
            }
         } else if (obj instanceof double[]) {
            double[] doubles = (double[])obj;
            int length = doubles.length;
            for (; index < length; index++) {
               writer.value(doubles[index]);
            }
         } else if (obj instanceof boolean[]) {
            boolean[] booleans = (boolean[])obj;
            int length = booleans.length;
            for (; index < length; index++) {
               writer.value(booleans[index]);
            }
         } else if (obj instanceof Number[]) {
            Number[] numbers = (Number[])obj;
            int length = numbers.length;
            for (; index < length; index++) {
               // Each element goes back through appendValue, so a null element becomes JSON null.
               this.appendValue(numbers[index]);
            }
         } else {
            // Arrays of other reference types, such as String[] or nested arrays, are treated as
            // Object[], and each element is dispatched recursively.
            Object[] objects = (Object[])obj;
            int length = objects.length;
            for (; index < length; index++) {
               this.appendValue(objects[index]);
            }
         }
         writer.endArray();
         return this;
      }
      if (obj instanceof Collection) {
         Collection collection = (Collection)obj;
         writer.beginArray();
         for (Object element : collection) {
            this.appendValue(element);
         }
         writer.endArray();
         return this;
      }
      if (obj instanceof Map) {
         Map map = (Map)obj;
         writer.beginObject();
         // Each entry becomes a field named by its key. A key that is not a String throws
         // EncodingException, whose message names the key and its class.
         for (Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            Object key = entry.getKey();
            try {
               String name = (String)key;
               this.addNamedValue(entry.getValue(), name);
            } catch (ClassCastException e) {
               throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
            }
         }
         writer.endObject();
         return this;
      }
      // Types not handled above, such as String or Boolean, reach these lookups. The lookups use
      // obj.getClass() exactly, so a subclass does not match an encoder registered for its parent.
      ObjectFieldEncoder objectEncoder = this.objectEncoders.get(obj.getClass());
      if (objectEncoder != null) {
         writer.beginObject();
         objectEncoder.encode(obj, this);
         writer.endObject();
         return this;
      }
      ValueWriter valueEncoder = this.valueEncoders.get(obj.getClass());
      if (valueEncoder != null) {
         valueEncoder.encode(obj, this);
         return this;
      }
      // An enum with no registered encoder is written as its constant name, so a constant RED
      // becomes "RED".
      if (obj instanceof Enum) {
         String name = ((Enum)obj).name();
         this.checkOpen();
         writer.value(name);
         return this;
      }
      // Any object left over is written as a JSON object by the fallback encoder.
      writer.beginObject();
      this.fallbackEncoder.encode(obj, this);
      writer.endObject();
      return this;
   }

   @Override
   @NonNull
   public final FieldEncoderContext addLongField(@NonNull FieldDescriptor2 field, long value) throws IOException {
      String name = field.name;
      this.checkOpen();
      JsonWriter writer = this.writer;
      writer.name(name);
      this.checkOpen();
      writer.value(value);
      return this;
   }

   @Override
   @NonNull
   public final ValueWriterContext addString(String value) throws IOException {
      this.checkOpen();
      this.writer.value(value);
      return this;
   }

   /**
    * With ignoreNullValues true and a null value, nothing is written, not even the name. Otherwise
    * the name is written and a null becomes JSON null. For example, a null value under name "id"
    * writes nothing in the first mode and "id":null in the second.
    */
   @NonNull
   public final JsonObjectWriter addNamedValue(Object value, @NonNull String name) throws IOException {
      JsonObjectWriter result;
      if (this.ignoreNullValues) {
         result = value == null ? this : null;
         if (result == null) {
            this.checkOpen();
            this.writer.name(name);
            result = this.appendValue(value);
            return result;
         } else {
            return result;
         }
      } else {
         this.checkOpen();
         this.writer.name(name);
         if (value == null) {
            this.writer.nullValue();
            result = this;
         } else {
            result = this.appendValue(value);
         }

         return result;
      }
   }

   @Override
   @NonNull
   public final FieldEncoderContext addField(@NonNull FieldDescriptor2 field, Object value) throws IOException {
      return this.addNamedValue(value, field.name);
   }
}
