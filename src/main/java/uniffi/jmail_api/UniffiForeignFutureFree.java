/*
 * JNA callback that receives only a long handle and returns nothing.
 */
package uniffi.jmail_api;

import com.sun.jna.Callback;

public interface UniffiForeignFutureFree extends Callback {
    void callback(long handle);
}
