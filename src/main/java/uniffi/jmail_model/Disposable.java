/*
 * Resources released by destroy; Companion.destroy takes any objects and destroys only the
 * Disposable ones, in argument order.
 */
package uniffi.jmail_model;

import java.util.ArrayList;

public interface Disposable {
	Companion Companion = new Companion();

	public void destroy();

	public static final class Companion {

		private Companion() {
		}

		public final void destroy(Object... args) {
			args.getClass();
			// Instances are gathered first, so non-Disposable arguments are skipped silently
			// rather than rejected.
			ArrayList<Disposable> disposableList = new ArrayList<>();
			for (Object arg : args) {
				if (arg instanceof Disposable) {
					disposableList.add((Disposable) arg);
				}
			}
			for (Disposable disposable : disposableList) {
				disposable.destroy();
			}
		}
	}
}
