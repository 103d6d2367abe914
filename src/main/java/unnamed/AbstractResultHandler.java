/*
 * Abstract type joining HandlerBase with ResultCallback, adding no members.
 */
package unnamed;

public abstract class AbstractResultHandler extends HandlerBase implements ResultCallback {
}
