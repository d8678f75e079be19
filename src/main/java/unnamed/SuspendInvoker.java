/*
 * Continuation used by showNotification. Each resume stores the incoming value, sets the top bit
 * of label, and calls showNotification again with this object.
 */
package unnamed;

public final class SuspendInvoker extends Continuation2 {

   public String message;

   public int label;

   public Object result;

    public final NotificationPresenter body;

    public SuspendInvoker(final NotificationPresenter body, final Continuation completion) {
        super(completion);
        this.body = body;
    }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets only the sign bit (Integer.MIN_VALUE) and leaves the lower bits of label as they are.
      this.label |= Integer.MIN_VALUE;
      // Whatever showNotification returns becomes the return value of this resume.
      return this.body.showNotification((String)null, this);
   }
}
