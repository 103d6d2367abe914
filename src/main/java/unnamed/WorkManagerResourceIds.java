/*
 * Holds fixed integer resource ids. The first three are compile-time constants that callers can
 * inline; the last is assigned in the static initializer, so it is read at run time once the class
 * is initialized.
 */
package unnamed;

/** Resource ids used by WorkManager. */
public final class WorkManagerResourceIds {
  public static final int enable_system_alarm_service_default = 2131034121;

  public static final int enable_system_foreground_service_default = 2131034122;

  public static final int enable_system_job_service_default = 2131034123;

  public static final int workmanager_test_configuration;

  static {
    workmanager_test_configuration = 2131034126;
  }
}
