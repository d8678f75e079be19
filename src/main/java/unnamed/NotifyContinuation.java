/*
 * A continuation frame for NotifyActionReceiver.archiveConversation, whose fields keep the folder
 * list, iterator, offsets and result across suspension. Resuming stores the result, sets the top
 * bit of state, and calls archiveConversation again with this frame and 0L.
 */
package unnamed;

import com.bellafen.app.notify.NotifyActionReceiver;

import java.util.Iterator;
import java.util.List;

import uniffi.jmail_api.FolderRecord;

public final class NotifyContinuation extends Continuation2 {
    public FolderRecord folder;
    public List folders;
    public Iterator folderIterator;
    public long length;
    public long offset;
    public final NotifyActionReceiver receiver;
    public Object result;
    public int state;

    public NotifyContinuation(NotifyActionReceiver receiver, Continuation2 completion) {
        super(completion);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        int exitCode = NotifyActionReceiver.EXIT_CODE;
        return this.receiver.archiveConversation(0L, this);
    }
}
