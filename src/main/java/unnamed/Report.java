package unnamed;

import java.math.BigDecimal;

/** A SpeedTest reading: bytes received so far and the transfer rate in bytes per second. */
public final class Report {
    public final long receivedBytes;
    public final BigDecimal transferRateOctet;

    public Report(long receivedBytes, BigDecimal transferRateOctet) {
        this.receivedBytes = receivedBytes;
        this.transferRateOctet = transferRateOctet;
    }
}
