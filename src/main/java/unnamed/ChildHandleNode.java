/*
 * Links a child job to its parent JobSupport, forwarding child cancellation and completion to the
 * job returned by parentJob().
 */
package unnamed;

public final class ChildHandleNode extends JobNode implements ChildHandle {
    public final JobSupport parent;

    public ChildHandleNode(JobSupport jobSupport) {
        this.parent = jobSupport;
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return parentJob().childCancelled(th);
    }

    @Override
    public final Job getParent() {
        return parentJob();
    }

    @Override
    public final boolean isPersistent() {
        // Always reports itself as persistent.
        return true;
    }

    @Override
    public final void invoke(Throwable th) {
        // When this node fires, it tells the stored parent that parentJob() has completed; the
        // throwable is not used.
        this.parent.childCompleted(parentJob());
    }
}
