package unnamed;

// Library code that was merged into ActionDispatcher (ExoPlayer listener-set events and the track
// selector's per-track info factory, under obfuscated names): the served ExoPlayer holds it, so it
// is kept aside here and not compiled. The app's case (the booking detail's policy sheet) stays in
// ActionDispatcher.java.

/** Shared implementation of several small callbacks, selected by {@link #kind}. */
public final class ActionDispatcher implements jm3.yUlEn2vg80, wm0.jlFRFHM5KJ.yUlEn2vg80, km3.yUlEn2vg80 {
    public final int kind;
    public final Object target;
    public final Object payload;
  /**
   * kind selects the call on arg: 0 and 1 call BJk09pFg1U methods, 3 calls two listener methods in
   * order, any other value, 2 included, calls bqo400OY3Q.
   */
  @Override
  public final void invoke(Object arg) {
    switch (kind) {
      case 0:
        ((BJk09pFg1U) arg).dGCq2duAeU();
        break;
      case 1:
        ((BJk09pFg1U) arg).uYAamOe9D4();
        break;

      case 3: {
        nzDczaauNr listener = (nzDczaauNr) arg;
        listener.l6BZxWyjBs();

        listener.gdEqxjFvvW();
        break;
      }
      default:
        ((nzDczaauNr) arg).bqo400OY3Q();
    }
  }

  /**
   * Adds one entry per track, pairing track i2 with support[i2]; support must hold at least
   * eeCMkibgkg entries.
   */
  @Override
  public final tq2 vZAIUmffYj(int i, pj7 trackGroup, int[] support) {
    wm0.F8qdfC7KDZ parameters = (wm0.F8qdfC7KDZ) target;
    String argument = (String) payload;
    tq2.yUlEn2vg80 builder = new tq2.yUlEn2vg80<>();
    for (int i2 = 0; i2 < trackGroup.eeCMkibgkg; i2++) {
      builder.vZAIUmffYj(new wm0.u8DNSCV9wE(i, trackGroup, i2,
              parameters, support[i2], argument));
    }
    return builder.DAXN0HBf7c();
  }

  public ActionDispatcher(int kind, Object target, Object payload) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

}
