/*
 * Captures a Throwable as plain data: its localized message, its class name, a stack trace passed
 * through the given StackTraceMapper, and its cause captured the same way, down the whole cause
 * chain. The no-argument constructor fills the same fields with a fixed path, two empty concurrent
 * maps and a default marker.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

public final class ErrorSnapshot {
  public final String message;
  public final Object className;
  public final Serializable stackTrace;
  public final Object cause;

  // Fills the fields with the phone number metadata path, its lookup maps and the default marker.
  public ErrorSnapshot() {
    Marker defaultMarker = Markers.NONE;
    this.stackTrace = new ConcurrentHashMap<>();
    this.cause = new ConcurrentHashMap<>();
    this.message = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto";
    this.className = defaultMarker;
  }

  public ErrorSnapshot(Throwable obj, StackTraceMapper stackTraceMapper) {
    this.message = obj.getLocalizedMessage();
    this.className = obj.getClass().getName();
    this.stackTrace = stackTraceMapper.mapStackTrace(obj.getStackTrace());
    Throwable cause = obj.getCause();
    // The recursion stops at the first null cause, which leaves this field null.
    this.cause = cause != null ? new ErrorSnapshot(cause, stackTraceMapper) : null;
  }
}
