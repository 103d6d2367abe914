/*
 * Wraps another ByteSource and passes read, close and timeout straight to it, so a subclass
 * overrides only the calls it changes; toString shows the subclass's simple name with the delegate
 * in parentheses.
 */
package unnamed

import java.io.IOException

public abstract class ForwardingSource(
  @get:JvmName("delegate")
  public val delegate: ByteSource
) : ByteSource {
  @Throws(IOException::class)
  public override fun read(sink: IoBuffer, byteCount: Long): Long {
    return delegate.read(sink, byteCount)
  }

  // Returns the same source as delegate
  public fun _deprecated_delegate(): ByteSource {
    return delegate
  }

  @Throws(IOException::class)
  public override fun close() {
    delegate.close()
  }

  public override fun timeout(): IoTimeout {
    return delegate.timeout()
  }

  public override fun toString(): String {
    return javaClass.simpleName + "(" + delegate + ")"
  }
}
