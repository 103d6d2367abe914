/*
 * Holds shared BigDecimal constants for 100, one billion and 8, and one rounding mode for decimal
 * arithmetic.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Constants related to Decimal.
 */
public final class DecimalConstants {
    public static final BigDecimal ONE_HUNDRED = new BigDecimal("100");
    public static final BigDecimal ONE_BILLION = new BigDecimal("1000000000");
    public static final BigDecimal EIGHT = new BigDecimal("8");
    /**
     * HALF_EVEN rounds ties to the even neighbour, e.g. 2.5 to 2 and 3.5 to 4.
     */
    public static final RoundingMode ROUNDING_MODE = RoundingMode.HALF_EVEN;
}
