/*
 * Disposable that holds a task and runs it as a Runnable when disposed. toString reports disposed
 * once the held reference has become null.
 */
package unnamed;

public final class RunnableDisposable extends ReferenceDisposable {

  private static final long serialVersionUID = -8219729196779211169L;

  public RunnableDisposable(TaskScheduler.Worker.Task task) {
    super(task);
  }

  @Override
  public final void disposeResource(Object value) {
    ((Runnable) value).run();
  }

  @Override
  public final String toString() {
    return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
  }
}
