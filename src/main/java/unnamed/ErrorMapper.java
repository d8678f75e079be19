/*
 * Turns each known JmailException subtype into an ErrorInfo that pairs a string resource id with
 * the exception's message text.
 */
package unnamed;

import uniffi.jmail_api.JmailException;

public abstract class ErrorMapper {
    /**
     * Checks the subtypes in order, and the first match chooses the resource, for example Locked
     * maps to error_locked with its message. Any other subtype calls CoroutineErrors.unexpected();
     * if that call returns, the method returns null.
     */
    public static ErrorInfo a(JmailException e) {
        ThreadIdPair pair;

        if (e instanceof JmailException.Store) {
            String message = ((JmailException.Store) e).getV1();
            pair = new ThreadIdPair(_resources.R.string.error_store, message);
        } else if (e instanceof JmailException.Crypto) {
            String message2 = ((JmailException.Crypto) e).getV1();
            pair = new ThreadIdPair(_resources.R.string.error_crypto, message2);
        } else if (e instanceof JmailException.Protocol) {
            String message3 = ((JmailException.Protocol) e).getV1();
            pair = new ThreadIdPair(_resources.R.string.error_protocol, message3);
        } else if (e instanceof JmailException.Config) {
            String message4 = ((JmailException.Config) e).getV1();
            pair = new ThreadIdPair(_resources.R.string.error_config, message4);
        } else if (e instanceof JmailException.NotFound) {
            String message5 = ((JmailException.NotFound) e).getV1();
            pair = new ThreadIdPair(_resources.R.string.error_not_found, message5);
        } else if (e instanceof JmailException.Locked) {
            String message6 = ((JmailException.Locked) e).getV1();
            pair = new ThreadIdPair(_resources.R.string.error_locked, message6);
        } else {
            CoroutineErrors.unexpected();
            return null;
        }

        // pair.first holds the boxed resource id, which is unboxed here through Number;
        // pair.second is the message, which may be null.
        int intValue = ((Number) pair.first).intValue();
        String detail = (String) pair.second;

        return new ErrorInfo(intValue, detail);
    }
}
