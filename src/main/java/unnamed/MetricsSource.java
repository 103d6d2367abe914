/*
 * Supplies an active flag, start and end times in milliseconds, a score and a label.
 */
package unnamed;

public interface MetricsSource {

    boolean isActive();

    long getStartTimeMs();

    long getEndTimeMs();

    double getScore();

    String getLabel();
}
