package unnamed;

/** {@link PendingListener} that dispatches to the delegate of a {@link FragmentDelegate}. */
public final class DelegatingTask implements PendingListener {

  public final FragmentDelegate owner;

  public DelegatingTask(FragmentDelegate owner) {
    this.owner = owner;
  }

  @Override
  public final void execute() {
    // The delegate is read when execute runs, not when the task is constructed.
    owner.delegate.dispatch();
  }

  @Override
  public final int getPriority() {
    // Every instance reports the same priority.
    return 4;
  }
}
