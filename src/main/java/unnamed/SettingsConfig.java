/*
 * Holds a settings record as a generated protocol-buffer-style message whose fields are read
 * through getters, with bits in presenceFlags marking which optional fields were set. A static
 * default instance is created once and registered with the base class. The dispatch method answers
 * the base class's numbered requests by returning that default, a new instance, a new builder or
 * the message's schema info.
 */
package unnamed;

public final class SettingsConfig extends GeneratedMessage2 implements MessageOrBuilder {
    private static final SettingsConfig DEFAULT_INSTANCE;
    private boolean enabled;
    private boolean locked;
    /**
     * Bit 1 marks priority, bit 2 the label and bit 32 the settings message.
     */
    private int presenceFlags;
    private int priority;
    private FilterDetails settings;
    private boolean visible;
    private String label = "";

    static {
        SettingsConfig settingsConfig = new SettingsConfig();
        DEFAULT_INSTANCE = settingsConfig;
        registerDefaultInstance(SettingsConfig.class, settingsConfig);
    }

    @Override
    public final Object dispatch(int i) {
        // Requests arrive numbered from one, so case k handles request k + 1; request 2, and any
        // number above 6, falls to default and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = new Object[7];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsConfig();
            case 4:
                return new ConfigBuilder(0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getPriority() {
        return this.priority;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final boolean hasSettings() {
        return (this.presenceFlags & 32) != 0;
    }

    public final FilterDetails getSettings() {
        FilterDetails filterDetails = this.settings;
        // An unset settings field reads as the FilterDetails default instance rather than null;
        // hasSettings tells unset apart from a set default.
        return filterDetails == null ? FilterDetails.getDefaultInstance() : filterDetails;
    }

    public final boolean hasPriority() {
        return (this.presenceFlags & 1) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean getLocked() {
        return this.locked;
    }

    public static ConfigBuilder newBuilder() {
        return (ConfigBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Static rather than an instance method; it marks the label present with bit 2 before storing
     * the value, and does not check the value for null.
     */
    public static void setLabel(SettingsConfig settingsConfig, String str) {
        settingsConfig.presenceFlags |= 2;
        settingsConfig.label = str;
    }
}
