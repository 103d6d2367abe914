/*
 * Ties a callback to one value so that running this task later hands exactly that value to the
 * callback.
 */
package unnamed;

public final class DispatchTask2 implements Runnable {
	public final ValueCallback2 target;
	public final Object value;

	public DispatchTask2(ValueCallback2 target, Object value) {
		this.target = target;
		this.value = value;
	}

	@Override
	public final void run() {
		this.target.accept(this.value);
	}
}
