/*
 * Cancels one registration. It removes record from registry.b, calls a() on the record and clears
 * registry.c if that record was current, detaches this handle from record.b, and finally runs
 * record.c.
 */
package unnamed;

public final class RegistrationHandle implements vo {
    public final kl1 registry;
    public final el1 record;

    public RegistrationHandle(kl1 registry, el1 record) {
        record.getClass();
        this.registry = registry;
        this.record = record;
    }

    @Override
    public final void cancel() {
        kl1 registry = this.registry;
        registry.b.remove(this.record);
        if (MailComposables.safeEquals(registry.c, this.record)) {
            this.record.a();
            registry.c = null;
        }
        this.record.b.remove(this);
        Invokable invokable = this.record.c;
        // c is cleared after being invoked, so a second cancel does not run the callback again.
        if (invokable != null) {
            invokable.invoke();
        }
        this.record.c = null;
    }
}
