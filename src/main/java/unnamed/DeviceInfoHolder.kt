package unnamed

/**
 * Wrapper around both android props and the device info.
 */
class DeviceInfoHolder(
    androidProps: AndroidProperties,
    device: ActivityScreenInfo
) {
    val androidProps: AndroidProperties = androidProps
    /**
     * Exposed as ScreenInfo, so callers see only that type, not ActivityScreenInfo.
     */
    val device: ScreenInfo = device
}
