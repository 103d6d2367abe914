/*
 * Writes values from a request context into a carrier of any type, handing each key and value to a
 * sink that knows how to store them in that carrier.
 */
package unnamed;

public abstract class TypedDataWriter {
   public abstract <C> void writeTo(RequestContext context, C carrier, ParamSink<C> sink);

   public abstract static class ParamSink<C> {
      public abstract void put(C carrier, String key, String value);
   }
}
