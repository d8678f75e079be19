/*
 * JNA structure that native code reads as two function pointers, onEvent then uniffiFree, in the
 * order fixed by FieldOrder. Reordering the fields would change the memory layout the native side
 * expects. The nested UniffiByValue form lets the struct be passed by value rather than by
 * pointer. uniffiSetValue$app copies both pointers from another instance.
 */
package uniffi.jmail_api;

import com.sun.jna.Structure;

/**
 * @suppress
 */
@Structure.FieldOrder({ "onEvent", "uniffiFree" })
public class UniffiVTableCallbackInterfaceSyncProgressCallback extends Structure {
	public UniffiCallbackInterfaceSyncProgressCallbackMethod0 onEvent;
	public UniffiCallbackInterfaceFree uniffiFree;

	public UniffiVTableCallbackInterfaceSyncProgressCallback(UniffiCallbackInterfaceSyncProgressCallbackMethod0 onEvent,
			UniffiCallbackInterfaceFree uniffiFree) {
		super();
		this.onEvent = onEvent;
		this.uniffiFree = uniffiFree;
	}

	public UniffiVTableCallbackInterfaceSyncProgressCallback() {
		this(null, null);
	}

	public static final class UniffiByValue extends UniffiVTableCallbackInterfaceSyncProgressCallback
			implements Structure.ByValue {

		public UniffiByValue(UniffiCallbackInterfaceSyncProgressCallbackMethod0 onEvent,
				UniffiCallbackInterfaceFree uniffiFree) {
			super(onEvent, uniffiFree);
		}

		public UniffiByValue() {
			this(null, null);
		}
	}

	// Copies both callbacks field by field, so other must be non-null; after the call this struct
	// and other point at the same callback objects.
	public final void uniffiSetValue$app(UniffiVTableCallbackInterfaceSyncProgressCallback other) {
		onEvent = other.onEvent;
		uniffiFree = other.uniffiFree;
	}

}
