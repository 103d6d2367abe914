/*
 * Interface for script values, with conversions to string, number and boolean, key iteration and
 * named calls. Its fields are implicitly static and final, so each sentinel (undefined, null, the
 * three completion kinds, true, false and a string value) is one instance shared by every
 * implementation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

    public interface JsValue {
  final UndefinedValue undefinedValue = new UndefinedValue();

  final NullValue nullValue = new NullValue();

  final CompletionType continueCompletion = new CompletionType("continue");

  final CompletionType breakCompletion = new CompletionType("break");

  final CompletionType returnCompletion = new CompletionType("return");
  final BooleanValue trueValue = new BooleanValue(Boolean.TRUE);
  final BooleanValue falseValue = new BooleanValue(Boolean.FALSE);
  final StringValue emptyString = new StringValue("");
    JsValue toValue();

    String getString();

    Double getNumber();

    Boolean getBoolean();

    Iterator keys();

    JsValue call(String paramString, CallContext paramCallContext, ArrayList paramArrayList);
}
