/*
 * JNA callback taking a long handle; it may throw the InternalException imported from
 * uniffi.jmail_model.
 */
package uniffi.jmail_api;

import com.sun.jna.Callback;

import uniffi.jmail_model.InternalException;

public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle) throws InternalException;
}
