/*
 * JNA callback receiving callbackData and an I16 result struct passed by value.
 */
package uniffi.jmail_api;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    void callback(long callbackData, UniffiForeignFutureStructI16.UniffiByValue result);
}
