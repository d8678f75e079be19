/*
 * JNA callback receiving callbackData and a U64 result struct passed by value.
 */
package uniffi.jmail_api;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    void callback(long callbackData, UniffiForeignFutureStructU64.UniffiByValue result);
}
