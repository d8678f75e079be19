/*
 * Holds one by-value vtable that pairs the onEvent and uniffiFree singletons, and register$app
 * hands it to the native library. When native code calls onEvent with a handle and an event
 * buffer, the handle is looked up in the handle map of FfiConverterTypeSyncProgressCallback. The
 * buffer is lifted into a SyncEventRecord and passed to that Java object, and any exception is
 * reported through the call status. uniffiFree removes the handle from the same map, so events for
 * that handle must come before its free.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import uniffi.jmail_model.InternalException;

/**
 * @suppress
 */
public final class uniffiCallbackInterfaceSyncProgressCallback {
	public static final uniffiCallbackInterfaceSyncProgressCallback INSTANCE = new uniffiCallbackInterfaceSyncProgressCallback();
	/**
	 * Static and replaceable through setVtable$app; register$app passes whichever vtable is
	 * current when it runs.
	 */
	private static UniffiVTableCallbackInterfaceSyncProgressCallback.UniffiByValue vtable = new UniffiVTableCallbackInterfaceSyncProgressCallback.UniffiByValue(
			onEvent.INSTANCE, uniffiFree.INSTANCE);

	private uniffiCallbackInterfaceSyncProgressCallback() {
	}

	public final UniffiVTableCallbackInterfaceSyncProgressCallback.UniffiByValue getVtable$app() {
		return vtable;
	}

	public final void register$app(UniffiLib lib) {
		lib.uniffi_jmail_api_fn_init_callback_vtable_syncprogresscallback(vtable);
	}

	public final void setVtable$app(UniffiVTableCallbackInterfaceSyncProgressCallback.UniffiByValue vtable) {
		uniffiCallbackInterfaceSyncProgressCallback.vtable = vtable;
	}

	public static final class onEvent implements UniffiCallbackInterfaceSyncProgressCallbackMethod0 {
		public static final onEvent INSTANCE = new onEvent();

		private onEvent() {
		}

		@Override
		public void callback(long uniffiHandle, RustBuffer.ByValue event, Pointer uniffi_out_return,
				UniffiRustCallStatus uniffiCallStatus) {
			// These getClass calls throw NullPointerException on a null argument before any handle
			// lookup happens.
			event.getClass();
			uniffi_out_return.getClass();
			uniffiCallStatus.getClass();
			SyncProgressCallback uniffiObj;
			// The handle is only read here, not removed; it stays valid until uniffiFree drops it.
			uniffiObj = FfiConverterTypeSyncProgressCallback.INSTANCE.getHandleMap$app().get(uniffiHandle);

			try {
				// Lifting turns the event buffer into a SyncEventRecord before the user callback
				// runs, so a lifting failure is caught below just like a callback failure.
				uniffiObj.onEvent((SyncEventRecord) ((FfiConverterRustBuffer<SyncEventRecord>) FfiConverterTypeSyncEventRecord.INSTANCE).lift(event));
			} catch (Exception e) {
				// 2 marks an unexpected error; the message goes back in error_buf
				uniffiCallStatus.code = 2;
				// The status is written only on failure; on success the code is left as the caller
				// set it.
				uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(e.toString());
			}
		}

	}

	public static final class uniffiFree implements UniffiCallbackInterfaceFree {
		public static final uniffiFree INSTANCE = new uniffiFree();

		private uniffiFree() {
		}

		@Override
		public void callback(long uniffiHandle) throws InternalException {
			// Removing the handle drops the map's reference to the Java callback object.
			FfiConverterTypeSyncProgressCallback.INSTANCE.getHandleMap$app().remove(uniffiHandle);
		}

	}

}
