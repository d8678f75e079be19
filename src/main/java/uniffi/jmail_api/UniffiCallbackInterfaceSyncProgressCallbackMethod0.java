/*
 * JNA callback signature taking a handle, an event RustBuffer passed by value, an output pointer
 * and a call status.
 */
package uniffi.jmail_api;

import com.sun.jna.Callback;
import com.sun.jna.Pointer;

public interface UniffiCallbackInterfaceSyncProgressCallbackMethod0 extends Callback {
    void callback(long handle, RustBuffer.ByValue event, Pointer outReturn, UniffiRustCallStatus callStatus);
}
