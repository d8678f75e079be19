package unnamed;

public abstract class AtomicFlags implements FlagSource {
    public final Counter flags = new Counter(0);

    /**
     * True if any bit of flag is set. For example, isSet(6) is true when bit 2 or bit 4 is set.
     */
    public final boolean isSet(int flag) {
        return (this.flags.get() & flag) != 0;
    }

    // sets the bits atomically; stops as soon as any of them is already set
    public final void setFlag(int flag) {
        int current;
        do {
            current = this.flags.get();
            if ((current & flag) != 0) {
                return;
            }
        } while (!this.flags.compareAndSet(current, current | flag));
    }
}
