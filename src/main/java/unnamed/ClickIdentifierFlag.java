/*
 * Builds one boolean flag value once, at class load with default false, and reports it through
 * isEnabled by unboxing.
 */
package unnamed;

public final class ClickIdentifierFlag implements ClickIdentifierFlagSource {

  public static final FlagValue clickIdentifierControl;

  static {
    clickIdentifierControl =
      new RequestBuilder(UriProvider.getUri(), false, true)
        .newBooleanRequest("measurement.service.click_identifier_control", false);
  }

  @Override
  public final boolean isEnabled() {
    return (Boolean) clickIdentifierControl.get();
  }
}
