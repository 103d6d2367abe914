/*
 * A BaseSubscriber built on the service from ServiceHelper.getDefaultService, also exposed as a
 * MessageAccessor.
 */
package unnamed;

public final class DefaultServiceModule extends BaseSubscriber implements MessageAccessor {
  public DefaultServiceModule() {
    super(ServiceHelper.getDefaultService());
  }
}
