package unnamed;

/** Told to show a policy, with the code (the sheet's title label) it was opened with (ActionDispatcher). */
public interface PolicyLinkCallback {
    void showPolicy(String code);
}
