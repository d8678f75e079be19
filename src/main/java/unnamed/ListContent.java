/*
 * Builds the items of the email list. It adds one item per email, then an empty-state row when
 * there are no emails and nothing is loading, then either a loading row or, if more emails can be
 * loaded, a load-more row. The fields capture the list state and the callbacks that each row
 * needs.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class ListContent implements ComposableAction {
    public final List emails;
    public final boolean isLoading;
    public final boolean canLoadMore;
    public final boolean isTrashFolder;
    public final boolean isDrafts;
    public final Set selectedIds;
    public final Long lastLoadedTs;
    public final ComposableAction deleteAction;
    public final Context context;
    public final Callback2 onEmailClick;
    public final ComposableAction toggleStarAction;
    public final CoroutineScope scope;
    public final MailSyncCoordinator coordinator;
    public final boolean isInbox;

    public ListContent(List emails, boolean isLoading, boolean canLoadMore, boolean isTrashFolder, boolean isDrafts, Set selectedIds, Long lastLoadedTs, ComposableAction deleteAction, Context context, Callback2 onEmailClick, ComposableAction toggleStarAction, CoroutineScope scope, MailSyncCoordinator coordinator, boolean isInbox) {
        this.emails = emails;
        this.isLoading = isLoading;
        this.canLoadMore = canLoadMore;
        this.isTrashFolder = isTrashFolder;
        this.isDrafts = isDrafts;
        this.selectedIds = selectedIds;
        this.lastLoadedTs = lastLoadedTs;
        this.deleteAction = deleteAction;
        this.context = context;
        this.onEmailClick = onEmailClick;
        this.toggleStarAction = toggleStarAction;
        this.scope = scope;
        this.coordinator = coordinator;
        this.isInbox = isInbox;
    }

    @Override
    public final Object invoke(Object receiver) {
        LazyListScope listScope = (LazyListScope) receiver;

        // getClass() fails fast with a NullPointerException if the receiver is null.
        listScope.getClass();

        Key key = new Key((byte) 20);

        List emails = this.emails;
        int size = emails.size();

        ItemProvider itemProvider = new ItemProvider(key, emails, (byte) 8);
        ItemKeys itemKeys = new ItemKeys(emails, (byte) 1);

        CoroutineScope scope = this.scope;
        MailSyncCoordinator coordinator = this.coordinator;

        ListItemContent itemContent = new ListItemContent(
            emails, isTrashFolder, isDrafts, selectedIds, lastLoadedTs, deleteAction, context,
            onEmailClick, toggleStarAction, scope, coordinator
        );

        MotionSpec itemSpec = new MotionSpec(2039820996, true, itemContent);

        // Registers all size email entries at once through a single appender, not with one addItem
        // call per email.
        listScope.content.add(size, new ItemAppender(itemProvider, itemKeys, itemSpec, (byte) 8));

        boolean isEmpty = emails.isEmpty();
        boolean isLoading = this.isLoading;

        // The empty state appears only when there are no emails and no load is running, so during
        // a first load only the loading row shows.
        if (isEmpty && !isLoading) {
            EmptyState emptyState = new EmptyState(isInbox, coordinator);

            LazyListScope.addItem(listScope, "empty_state", new MotionSpec(-2099949273, true, emptyState), 2);
        }

        // Loading takes precedence, so the load-more row is never added while isLoading is true,
        // even if canLoadMore is true. For example, with no emails, isLoading false and
        // canLoadMore true, the list gets empty_state and then load_more.
        if (isLoading) {
            LazyListScope.addItem(listScope, "loading", ListItems.loading, 2);
        } else if (canLoadMore) {
            LoadMoreItem loadMore = new LoadMoreItem(emails, scope, coordinator, (byte) 1);

            LazyListScope.addItem(listScope, "load_more", new MotionSpec(-1737331385, true, loadMore), 2);
        }

        return Unit.INSTANCE;
    }
}
