package unnamed;

/**
 * Exception for exceptions thrown from non-glide classes.
 */
public final class GlideWrapperException extends RuntimeException {

  private static final long serialVersionUID = -7530898992688511851L;

  /**
   * Keeps the original throwable as the cause, under a fixed message.
   */
  public GlideWrapperException(Throwable cause) {
    super("Unexpected exception thrown by non-Glide code", cause);
  }
}
