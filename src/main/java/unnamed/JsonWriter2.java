/*
 * Abstract base for a JSON writer that tracks nesting in three parallel arrays (scope codes, path
 * names and path indices), with stackSize as the shared top. Subclasses implement the value and
 * structure methods and are expected to call growStack before push, because push does no bounds
 * check. getPath renders the current stack as a JSON path, which growStack uses in its nesting
 * error.
 */
package unnamed;

import com.squareup.moshi.JsonDataException;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.util.Arrays;

public abstract class JsonWriter2 implements Closeable, Flushable {
  public int stackSize = 0;
  public int[] scopes = new int[32];
  public String[] pathNames = new String[32];
  public int[] pathIndices = new int[32];

  public boolean lenient;
  public boolean htmlSafe;
  public boolean serializeNulls;

  public abstract JsonWriter2 value(String value) throws IOException;
  public abstract JsonWriter2 value(long value) throws IOException;
  public abstract JsonWriter2 value(double value) throws IOException;
  public abstract JsonWriter2 beginArray() throws IOException;
  public abstract JsonWriter2 endArray() throws IOException;
  public abstract JsonWriter2 beginObject() throws IOException;
  public abstract JsonWriter2 endObject() throws IOException;
  public abstract JsonWriter2 value(boolean value) throws IOException;
  public abstract JsonWriter2 nullValue() throws IOException;
  public abstract JsonWriter2 value(Number value) throws IOException;
  public abstract JsonWriter2 name(String name) throws IOException;

  /**
   * Grows only when full, doubling from 32 to 64 to 128 to 256; when 256 slots are full it throws
   * instead, so nesting is capped at 256 levels.
   */
  public final void growStack() {
    // Double the stack size.
    if (stackSize == scopes.length) {
      if (stackSize == 256) {
        throw new JsonDataException("Nesting too deep at " + getPath() + ": circular reference?");
      }
      scopes = Arrays.copyOf(scopes, scopes.length * 2);
      pathNames = Arrays.copyOf(pathNames, pathNames.length * 2);
      pathIndices = Arrays.copyOf(pathIndices, pathIndices.length * 2);
      // A JsonValueWriter keeps its own values array parallel to the stack, so that array is
      // doubled together with the others.
      if (this instanceof JsonValueWriter) {
        JsonValueWriter writer = (JsonValueWriter) this;
        writer.values = Arrays.copyOf(writer.values, writer.values.length * 2);
      }
    }
  }

  public final void push(int newTop) {
    // Writes past the end if the stack is full, so growStack must run first.
    scopes[stackSize++] = newTop;
  }

  public final int peekScope() {
    // An empty stack is reported as a closed writer.
    if (stackSize == 0) {
      throw new IllegalStateException("JsonWriter is closed.");
    }
    return scopes[stackSize - 1];
  }

  public final String getPath() {
    return AppUtils3.toJsonPath(stackSize, scopes, pathIndices, pathNames);
  }
}
