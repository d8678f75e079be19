/*
 * A coroutine context as the flow helpers of MailComposeUtils take it.
 */
package unnamed.mailcompose;

public interface is {
}
