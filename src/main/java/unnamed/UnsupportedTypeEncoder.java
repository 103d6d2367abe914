package unnamed;

import com.google.firebase.encoders.EncodingException;

/** Throws an exception any time {@link #encode} is called. */
public final class UnsupportedTypeEncoder implements ObjectEncoder {

  @Override
  public final void encode(Object value, Object ctx) {
    // A null value throws NullPointerException here, not EncodingException.
    throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
  }
}
