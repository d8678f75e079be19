/*
 * Handles hardware key events for the mail screens, returning TRUE when a key was consumed and
 * FALSE otherwise. An event passes only when the handler is enabled and
 * CoroutineLauncher.getAction reports 2. Ctrl with KEY_N sets searchFieldState to true, and any
 * other Ctrl combination is ignored. Plain keys act only when category is "mail"; there each
 * binding maps to navigation, a refresh, a selection change or a coroutine launched on
 * coroutineScope against navigator. Selection lives in the shared state holders and
 * selectedMessageId, where a value above zero marks a selected message.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public final class MailShortcutHandler implements Callback1 {
    /**
     * Only "mail" enables the plain-key bindings.
     */
    public final String category;
    public final g00 coroutineScope;
    public final boolean enabled;
    public final MailRepository navigator;
    public final gf1 pendingAction;
    public final gf1 searchFieldState;
    /**
     * A positive value is a selected id; -1 clears it, as the back binding does.
     */
    public final ap1 selectedMessageId;
    public final gf1 selectedThreadIds;
    public final ug1 thread;
    public final gf1 visibleThreads;

    public MailShortcutHandler(boolean enabled, String category, MailRepository navigator, ug1 thread, g00 coroutineScope, gf1 searchFieldState, gf1 selectedThreadIds, gf1 pendingAction, ap1 selectedMessageId, gf1 visibleThreads) {
        this.enabled = enabled;
        this.category = category;
        this.navigator = navigator;
        this.thread = thread;
        this.coroutineScope = coroutineScope;
        this.searchFieldState = searchFieldState;
        this.selectedThreadIds = selectedThreadIds;
        this.pendingAction = pendingAction;
        this.selectedMessageId = selectedMessageId;
        this.visibleThreads = visibleThreads;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = Boolean.FALSE;
        KeyEvent keyEvent = ((KeyEventWrapper) obj).event;
        // Throws NullPointerException early if the wrapper holds no event.
        keyEvent.getClass();
        if (!this.enabled) {
            return bool;
        }
        // Only action 2 is handled; any other action returns FALSE with no side effects.
        if (CoroutineLauncher.getAction(keyEvent) != 2) {
            return bool;
        }
        // Ctrl is tested first, so Ctrl with KEY_N opens the search field while KEY_N without Ctrl
        // moves the selection by -1 further down.
        if (keyEvent.isCtrlPressed() && KeyBindings.matches(ComposeUtils.intToPackedLong(keyEvent.getKeyCode()), KeyBindings.KEY_N)) {
            Boolean bool2 = Boolean.TRUE;
            this.searchFieldState.setValue(bool2);
            return bool2;
        } else if (keyEvent.isCtrlPressed()) {
            return bool;
        } else {
            if (!this.category.equals("mail")) {
                return bool;
            }
            // The key code is converted once and compared against each binding in order, and the
            // first match wins. Bindings that share a branch, such as KEY_M and KEY_E, behave the
            // same.
            long intToPackedLong = ComposeUtils.intToPackedLong(keyEvent.getKeyCode());
            ug1 navigationHandler = this.thread;
            if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_J)) {
                InboxScreenKt.navigateTo(navigationHandler, ComposeDraftSupport.buildComposeUri(null, null, false, null));
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_K_UPPER)) {
                this.navigator.refresh();
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_A_UPPER)) {
                // Back: if the selectedThreadIds flag is set, the selection is cleared. Otherwise
                // a selected message is deselected by setting -1, and with no selected message the
                // handler navigates back.
                boolean booleanValue = ((Boolean) this.selectedThreadIds.getValue()).booleanValue();
                gf1 stateHolder = this.selectedThreadIds;
                ap1 mutableLongState = this.selectedMessageId;
                if (booleanValue) {
                    InboxScreenKt.clearSelection(stateHolder, this.pendingAction);
                } else if (mutableLongState.getValue() > 0) {
                    mutableLongState.setValue(-1);
                } else {
                    navigationHandler.navigateBack();
                }
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_Z)) {
                // KEY_Z, KEY_Y, KEY_V_UPPER and the '#' character (code 35) all call
                // actOnSelection with the same arguments.
                InboxScreenKt.act(this.coroutineScope, this.navigator, this.pendingAction, this.selectedThreadIds, this.selectedMessageId);
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_Y)) {
                InboxScreenKt.act(this.coroutineScope, this.navigator, this.pendingAction, this.selectedThreadIds, this.selectedMessageId);
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_V_UPPER)) {
                InboxScreenKt.act(this.coroutineScope, this.navigator, this.pendingAction, this.selectedThreadIds, this.selectedMessageId);
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_K)) {
                // Launches a ThreadActionLambda with byte 0 for the selected ids and then clears
                // the selection; with nothing selected, neither step runs.
                List selectedThreadIds = InboxScreenKt.getSelectedThreadIds(this.pendingAction, this.selectedMessageId);
                if (!selectedThreadIds.isEmpty()) {
                    CoroutineLauncher.launch(this.coroutineScope, null, new ThreadActionLambda(this.navigator, selectedThreadIds, null, (byte) 0), 3);
                    InboxScreenKt.clearSelection(this.selectedThreadIds, this.pendingAction);
                }
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_P)) {
                InboxScreenKt.toggleStar(this.coroutineScope, this.navigator, this.pendingAction, this.visibleThreads, this.selectedMessageId);
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_Q)) {
                // Launches the same lambda with byte 3 but leaves the selection in place.
                List selectedThreadIds2 = InboxScreenKt.getSelectedThreadIds(this.pendingAction, this.selectedMessageId);
                if (!selectedThreadIds2.isEmpty()) {
                    CoroutineLauncher.launch(this.coroutineScope, null, new ThreadActionLambda(this.navigator, selectedThreadIds2, null, (byte) 3), 3);
                }
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_O)) {
                // Uses the first selected thread id. An empty list gives -1, and zero or less
                // launches no MessageSuggestionLoader.
                Long l = (Long) ListHelpers.firstOrNull(InboxScreenKt.getSelectedThreadIds(this.pendingAction, this.selectedMessageId));
                long longValue = l != null ? l.longValue() : -1;
                if (longValue > 0) {
                    CoroutineLauncher.launch(this.coroutineScope, null, new MessageLookupCoroutine(longValue, this.navigator, this.thread, null), 3);
                }
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_X) || KeyBindings.matches(intToPackedLong, KeyBindings.KEY_L_UPPER)) {
                // Only a positive id navigates, so 42 opens "read/42"; 0 or -1 does nothing but
                // still counts as consumed.
                long value = this.selectedMessageId.getValue();
                Long l2 = null;
                Long valueOf = Long.valueOf(value);
                if (value > 0) {
                    l2 = valueOf;
                }
                if (l2 != null) {
                    InboxScreenKt.navigateTo(navigationHandler, "read/" + l2.longValue());
                }
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_M) || KeyBindings.matches(intToPackedLong, KeyBindings.KEY_E)) {
                // KEY_M and KEY_E step the selection by +1 through visibleThreads, and KEY_N and
                // KEY_D by -1.
                InboxScreenKt.selectAdjacentThread(this.visibleThreads, this.selectedMessageId, 1);
            } else if (KeyBindings.matches(intToPackedLong, KeyBindings.KEY_N) || KeyBindings.matches(intToPackedLong, KeyBindings.KEY_D)) {
                InboxScreenKt.selectAdjacentThread(this.visibleThreads, this.selectedMessageId, -1);
            } else if (keyEvent.getUnicodeChar() == 35) {
                InboxScreenKt.act(this.coroutineScope, this.navigator, this.pendingAction, this.selectedThreadIds, this.selectedMessageId);
            } else {
                // Unmatched keys return FALSE; every matched branch returns TRUE, even when its
                // action did nothing.
                return bool;
            }
            return Boolean.TRUE;
        }
    }
}
