package unnamed;

/** Why a SpeedTest download failed. */
public enum SpeedTestError {
    CONNECTION_ERROR,
    INVALID_HTTP_RESPONSE
}
