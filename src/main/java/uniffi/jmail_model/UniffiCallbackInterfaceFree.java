/*
 * JNA callback called with a single long handle; it returns nothing.
 */
package uniffi.jmail_model;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceFree extends Callback {
    void callback(long handle);
}
