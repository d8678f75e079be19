/*
 * Builds the main mail screen and its thread-detail, confirm, label-menu and bottom-sheet views,
 * along with the selection and navigation helpers that their callbacks use. renderMainScreen reads
 * the repository's state, error and outbox-failure views. It keeps UI flags (selection mode,
 * selected ids, focused thread, open menus) in values held through the composer and passes them
 * all to MainContentLambda, the command menu and the overlays. Selection is a long array in
 * selectedIds, with focusedThreadId as a fallback; getSelectedThreadIds merges the two, and act,
 * toggleStar, toggleSelectedId and clearSelection read or replace that array. Each render method
 * builds a dirty mask, then either runs its body or skips it, then registers an update object that
 * holds its original arguments.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import uniffi.jmail_api.AccountSummaryRecord;
import uniffi.jmail_api.ThreadSummaryRecord;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Holds only static functions; it keeps no fields, so all state lives in the arguments and in
 * values stored through the composer.
 */
public abstract class InboxScreenKt {
    /**
     * Shows one thread: a header row with the sender text and previous/next buttons, then
     * MessageList for the thread's messages. A null threadId takes an early branch that draws only
     * a placeholder with the given modifier.
     */
    public static final void renderThreadDetail(MailRepository repository, Long threadId, vc1 modifier, Function1<Object, Object> onPrimaryAction, Function1<Object, Object> onSecondaryAction, Function2<Object, Object, Object> onReply, Function2<Object, Object, Object> onForward, Function0<Object> onBack, wj0 composer, int changed) {
        composer.a0(509523201);
        // Each parameter adds two bits to dirty, and the higher value of the pair is chosen when
        // the composer call for that argument returns true. For example, repository adds 4 or 2,
        // and onBack adds 8388608 or 4194304. Later masks and shifts pick these bit groups back
        // out.
        int dirty = changed | (composer.h(repository) ? 4 : 2) | (composer.f(threadId) ? 32 : 16) | (composer.f(modifier) ? 256 : 128)
                | (composer.h(onPrimaryAction) ? 2048 : 1024) | (composer.h(onSecondaryAction) ? 16384 : 8192)
                | (composer.h(onReply) ? 131072 : 65536) | (composer.h(onForward) ? 1048576 : 524288)
                | (composer.h(onBack) ? 8388608 : 4194304);
        // When this test fails, the else branch calls composer.U() and none of the body runs, but
        // the update object at the end is still registered.
        if (composer.R(dirty & 1, (0x492493 & dirty) != 4793490)) {
            yb2 stateFlow = repository.stateView;
            vb2 state = o01.i(stateFlow, stateFlow.getValue(), composer, 0, 0);
            // A null id cannot be matched against any thread, so the method stops after the
            // placeholder. It never reaches findAdjacentThreads or MessageList.
            if (threadId == null) {
                composer.Z(791588474);
                // dirty >> 6 & 0xe moves modifier's bits (256 or 128) into the lowest group (4 or
                // 2), which is where the callee expects its first argument.
                c8.m(modifier, composer, dirty >> 6 & 0xe);
                composer.p(false);
                zw1 scope = composer.t();
                if (scope != null) {
                    // The early return skips the registration at the bottom, so this branch
                    // registers its own update object, tagged with byte 0 instead of 1. It passes
                    // the caller's changed value, not dirty.
                    scope.d = new ThreadDetailUpdate(repository, threadId, modifier, onPrimaryAction, onSecondaryAction, onReply, onForward, onBack, changed, (byte) 0);
                }
                return;
            }
            composer.Z(745946337);
            composer.p(false);
            // The ids of the threads before and after threadId in the current list. Either may be
            // null, and then the matching button is disabled below.
            qo1 adjacentThreads = MailComposables.findAdjacentThreads(((MailState) state.getValue()).threads, threadId);
            Long previousId = (Long) adjacentThreads.e;
            Long nextId = (Long) adjacentThreads.f;
            vc1 filledModifier = modifier.c(q82.c);
            rs measurePolicy = ps.a(wq0.e, r4.r, composer, 0);
            // The same setup sequence runs twice: first for the outer column, then again for the
            // row. In each pass the node is created when composer.S is true, and m0 is called
            // otherwise. Measure policy, locals, key hash and modifier are then applied in a fixed
            // order.
            int keyHash = Long.hashCode(composer.T);
            kq1 locals = composer.l();
            vc1 materializedModifier = mp.w(composer, filledModifier);
            composer.c0();
            boolean inserting = composer.S;
            hq0 nodeFactory = qx0.W;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            su setMeasurePolicy = r4.A;
            wy0.M(setMeasurePolicy, composer, measurePolicy);
            su setLocals = r4.z;
            wy0.M(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            su setKeyHash = r4.B;
            wy0.M(setKeyHash, composer, keyHashValue);
            wy0.H(composer);
            su setModifier = r4.y;
            wy0.M(setModifier, composer, materializedModifier);
            vc1 rowModifier = wq0.J(q82.e(q82.a, su0.S), su0.G, 0.0F, 2);
            uk verticalAlignment = r4.p;
            g02 rowPolicy = f02.a(wq0.c, verticalAlignment, composer, 48);
            int rowKeyHash = Long.hashCode(composer.T);
            kq1 rowLocals = composer.l();
            vc1 rowMaterializedModifier = mp.w(composer, rowModifier);
            composer.c0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.m0();
            }
            wy0.M(setMeasurePolicy, composer, rowPolicy);
            wy0.M(setLocals, composer, rowLocals);
            hb2.r(rowKeyHash, composer, setKeyHash, composer);
            wy0.M(setModifier, composer, rowMaterializedModifier);
            // A linear scan for the first thread whose id equals threadId. If the thread has left
            // the list, match ends as null.
            Iterator iterator = ((MailState) state.getValue()).threads.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (((ThreadSummaryRecord) match).getThreadId() != threadId.longValue());
            ThreadSummaryRecord thread = (ThreadSummaryRecord) match;
            String fromText;
            // An absent thread and a thread with a null sender both show an empty header string
            // instead of failing.
            if (thread == null || (fromText = thread.getFromText()) == null) {
                fromText = "";
            }
            sj2 textStyle = ((in2) composer.j(kn2.a)).h;
            long textColor = ((fs) composer.j(hs.a)).q;
            bj2.b(fromText, new fy0(1.0F, true), textColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, textStyle, composer, 0, 24960, 110584);
            // The cached previous-action object is rebuilt when previousId changes or when
            // onPrimaryAction's dirty bits equal 2048, the value set at the top when the composer
            // reported a change for it.
            boolean previousChanged = composer.f(previousId) | (dirty & 0x1c00) == 2048;
            Object previousAction = composer.O();
            s22 empty = qw.a;
            if (previousChanged || previousAction == empty) {
                // The action captures previousId at build time. This is why a change in the
                // adjacent id must force a rebuild, or the button would act on a stale thread.
                previousAction = new ThreadActionLambda(previousId, onPrimaryAction, (byte) 0);
                composer.j0(previousAction);
            }
            // The button is enabled only when a previous thread exists, so the first thread in the
            // list gets a disabled button.
            w91.f((Function0<Object>) previousAction, null, previousId != null, null, null, wq0.p, composer, 1572864, 58);
            // Same rule as the previous button, but applied to nextId, onSecondaryAction and that
            // argument's group at 16384.
            boolean nextChanged = composer.f(nextId) | (dirty & 0xe000) == 16384;
            Object nextAction = composer.O();
            if (nextChanged || nextAction == empty) {
                nextAction = new ThreadActionLambda(nextId, onSecondaryAction, (byte) 1);
                composer.j0(nextAction);
            }
            w91.f((Function0<Object>) nextAction, null, nextId != null, null, null, wq0.q, composer, 1572864, 58);
            composer.p(true);
            long id = threadId;
            fy0 weight = new fy0(1.0F, true);
            int shifted = dirty >> 3;
            // The mask moves each argument's bits to its slot in MessageList. dirty >> 3 brings
            // threadId from 32 to 4, and also onReply from 131072 to 16384 and onForward from
            // 1048576 to 131072. dirty << 3 moves repository from 4 to 32, and dirty >> 12 moves
            // onBack from 8388608 to 2048. The weight slot stays zero.
            MailComposables.MessageList(id, repository, weight, onBack, onReply, onForward, composer,
                    shifted & 0xe | dirty << 3 & 0x70 | dirty >> 12 & 0x1c00 | shifted & 0xe000 | shifted & 0x70000);
            // The two p(true) calls close the row and then the column, in the reverse order of
            // their setup above.
            composer.p(true);
        } else {
            composer.U();
        }
        // On both the rendered path and the skipped path, the scope (when not null) receives a
        // ThreadDetailUpdate with all arguments and the original changed value.
        zw1 scope = composer.t();
        if (scope != null) {
            scope.d = new ThreadDetailUpdate(repository, threadId, modifier, onPrimaryAction, onSecondaryAction, onReply, onForward, onBack, changed, (byte) 1);
        }
    }

    /**
     * Root of the mail UI. It wires navigation, repository state, preference-backed flags,
     * keyboard shortcuts, the command menu, the action sheet, the privacy dialog and the lock
     * overlay. It also starts the one-off effects for privacy, limit sync, repository sync, focus
     * and dispatch.
     */
    public static final void renderMainScreen(MailRepository repository, wj0 composer, int changed) {
        composer.a0(-1889912505);
        int dirty = changed | (composer.h(repository) ? 4 : 2);
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            ki1[] navigators = new ki1[0];
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composer.j(localContext);
            Object[] inputs = Arrays.copyOf(navigators, 0);
            au0 save = new au0((byte) 23);
            wg1 restore = new wg1(context, (byte) 0);
            s12 saver = new s12(save, restore, (byte) 2);
            boolean contextChanged = composer.h(context);
            Object init = composer.O();
            s22 empty = qw.a;
            // Pattern used throughout: composer.O() reads the stored slot. A new object is built
            // and handed to composer.j0 when the listed inputs report a change or when the slot
            // holds the qw.a sentinel; otherwise the value read back is reused.
            if (contextChanged || init == empty) {
                init = new vg1(context, (byte) 0);
                composer.j0(init);
            }
            // The navigation controller is created through a saver made of au0 and wg1. Its
            // initializer is rebuilt only when the Context changes.
            ug1 navController = (ug1) o01.H(inputs, saver, (Function0<Object>) init, composer, 0, 4);
            k80 controller = hi1.e(composer);
            Object scopeValue = composer.O();
            if (scopeValue == empty) {
                scopeValue = wq0.v(composer);
                composer.j0(scopeValue);
            }
            g00 coroutineScope = (g00) scopeValue;
            Object messageHostValue = composer.O();
            if (messageHostValue == empty) {
                messageHostValue = new g92();
                composer.j0(messageHostValue);
            }
            g92 messageHost = (g92) messageHostValue;
            Context appContext = (Context) composer.j(localContext);
            y72 backStack = navController.b.z;
            // Each time this runs, the current back-stack entry's route is read again.
            xf1 currentEntry = (xf1) o01.i(new uw1(backStack), null, composer, 48, 2).getValue();
            mg1 destination;
            String route;
            // When there is no entry yet, or its destination or route is null, the route falls
            // back to "mail", so the checks below always see a non-null string.
            if (currentEntry == null || (destination = currentEntry.f) == null || (route = (String) destination.f.e) == null) {
                route = "mail";
            }
            yb2 stateFlow = repository.stateView;
            gf1 mailState = o01.i(stateFlow, stateFlow.getValue(), composer, 0, 0);
            yb2 errorFlow = repository.errorStateView;
            gf1 errorState = o01.i(errorFlow, errorFlow.getValue(), composer, 0, 0);
            yb2 limitFlow = repository.outboxFailureView;
            Long accountLimit = (Long) o01.i(limitFlow, limitFlow.getValue(), composer, 0, 0).getValue();
            int accountCount = ((MailState) mailState.getValue()).accounts.size();
            boolean accountLimitReached;
            // A null or negative limit never blocks. A limit of 3 with 3 accounts blocks, while 2
            // accounts does not. A limit of 0 blocks even with no accounts.
            if (accountLimit != null && accountLimit >= 0L && accountCount >= (int) accountLimit.longValue()) {
                accountLimitReached = true;
            } else {
                accountLimitReached = false;
            }
            gf1 privacyState = o01.j(PrefKeys.privacyKey, composer);
            gf1 gesturesState = o01.j(PrefKeys.gesturesKey, composer);
            gf1 listState = o01.j(PrefKeys.listKey, composer);
            boolean appContextChanged = composer.h(appContext);
            Object privacyEffect = composer.O();
            if (appContextChanged || privacyEffect == empty) {
                privacyEffect = new PrivacyLambda(appContext, null);
                composer.j0(privacyEffect);
            }
            Function2<Object, Object, Object> privacyBlock = (Function2<Object, Object, Object>) privacyEffect;
            Unit unit = Unit.INSTANCE;
            // This effect is keyed on the constant Unit.INSTANCE, unlike the limit effect below, which is
            // keyed on limitValue and gets a new task when that value changes.
            wq0.f(privacyBlock, composer, unit);
            gf1 limitState = o01.j(DefaultsHolder.limitKey, composer);
            Long limitValue = (Long) limitState.getValue();
            boolean limitChanged = composer.f(limitState) | composer.h(navController);
            Object limitEffect = composer.O();
            if (limitChanged || limitEffect == empty) {
                limitEffect = new LimitSyncLambda(navController, limitState, null);
                composer.j0(limitEffect);
            }
            wq0.f((Function2<Object, Object, Object>) limitEffect, composer, limitValue);
            boolean repositoryChanged = composer.h(repository);
            Object syncEffect = composer.O();
            if (repositoryChanged || syncEffect == empty) {
                syncEffect = new SyncLambda(repository, null, (byte) 0);
                composer.j0(syncEffect);
            }
            wq0.f((Function2<Object, Object, Object>) syncEffect, composer, unit);
            Object privacyDialogValue = composer.O();
            if (privacyDialogValue == empty) {
                // The dialog starts visible when "privacy_accepted" is false or missing. The
                // preference is read only when the slot is empty, so later changes reach this flag
                // through showPrivacyDialog.setValue, as in navigate, and not by reading the
                // preference again.
                privacyDialogValue = t01.C(!appContext.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("privacy_accepted", false));
                composer.j0(privacyDialogValue);
            }
            gf1 showPrivacyDialog = (gf1) privacyDialogValue;
            Object[] selectionModeInputs = new Object[0];
            Object selectionModeInit = composer.O();
            if (selectionModeInit == empty) {
                selectionModeInit = new hq0((byte) 8);
                composer.j0(selectionModeInit);
            }
            // These six UI values each get their initializer from hq0 with a different byte, and
            // each initializer is stored once because it has no inputs. selectionMode, selectedIds
            // and the two ap1 values are what act, toggleStar, toggleSelectedId and
            // selectAdjacentThread operate on.
            gf1 selectionMode = (gf1) o01.F(selectionModeInputs, (Function0<Object>) selectionModeInit, composer, 48);
            Object[] selectedIdsInputs = new Object[0];
            Object selectedIdsInit = composer.O();
            if (selectedIdsInit == empty) {
                selectedIdsInit = new hq0((byte) 2);
                composer.j0(selectedIdsInit);
            }
            gf1 selectedIds = (gf1) o01.F(selectedIdsInputs, (Function0<Object>) selectedIdsInit, composer, 48);
            Object[] focusedInputs = new Object[0];
            Object focusedInit = composer.O();
            if (focusedInit == empty) {
                focusedInit = new hq0((byte) 3);
                composer.j0(focusedInit);
            }
            ap1 focusedThreadId = (ap1) o01.F(focusedInputs, (Function0<Object>) focusedInit, composer, 48);
            Object[] threadIdInputs = new Object[0];
            Object threadIdInit = composer.O();
            if (threadIdInit == empty) {
                threadIdInit = new hq0((byte) 4);
                composer.j0(threadIdInit);
            }
            ap1 threadIdState = (ap1) o01.F(threadIdInputs, (Function0<Object>) threadIdInit, composer, 48);
            Object[] commandMenuInputs = new Object[0];
            Object commandMenuInit = composer.O();
            if (commandMenuInit == empty) {
                commandMenuInit = new hq0((byte) 5);
                composer.j0(commandMenuInit);
            }
            gf1 showCommandMenu = (gf1) o01.F(commandMenuInputs, (Function0<Object>) commandMenuInit, composer, 48);
            Object[] actionSheetInputs = new Object[0];
            Object actionSheetInit = composer.O();
            if (actionSheetInit == empty) {
                actionSheetInit = new hq0((byte) 6);
                composer.j0(actionSheetInit);
            }
            gf1 showActionSheet = (gf1) o01.F(actionSheetInputs, (Function0<Object>) actionSheetInit, composer, 48);
            Object gesturesValue = composer.O();
            if (gesturesValue == empty) {
                // Gestures default to enabled when the preference is absent. As with the privacy
                // flag, the value is read only once per stored slot.
                gesturesValue = appContext.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("list_gestures_enabled", true);
                composer.j0(gesturesValue);
            }
            boolean gesturesEnabled = (Boolean) gesturesValue;
            Configuration configuration = (Configuration) composer.j(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            // A hidden hardware keyboard without keys counts as no keyboard
            boolean hardwareKeyboard;
            // The constants are Configuration.HARDKEYBOARDHIDDEN_YES and KEYBOARD_NOKEYS. Every
            // other combination, including a hidden keyboard that has keys, sets hardwareKeyboard
            // to true.
            if (configuration.hardKeyboardHidden == 2 && configuration.keyboard == 1) {
                hardwareKeyboard = false;
            } else {
                hardwareKeyboard = true;
            }
            // The shortcut handler captures every value it acts on, so any of them changing must
            // rebuild it. Without this, a key press would act on an outdated route, selection or
            // controller.
            boolean handlerChanged = composer.g(hardwareKeyboard) | composer.f(showCommandMenu) | composer.f(route) | composer.h(navController)
                    | composer.h(repository) | composer.f(selectionMode) | composer.f(selectedIds) | composer.f(focusedThreadId)
                    | composer.h(coroutineScope) | composer.f(mailState);
            Object keyHandler = composer.O();
            if (handlerChanged || keyHandler == empty) {
                keyHandler = new MailShortcutHandler(hardwareKeyboard, route, repository, navController, coroutineScope, showCommandMenu, selectionMode, selectedIds, focusedThreadId, mailState);
                composer.j0(keyHandler);
            }
            Function1<Object, Object> onKeyEvent = (Function1<Object, Object>) keyHandler;
            Object focusValue = composer.O();
            if (focusValue == empty) {
                focusValue = new ze0();
                composer.j0(focusValue);
            }
            ze0 focusRequester = (ze0) focusValue;
            Boolean keyboardKey = hardwareKeyboard;
            boolean keyboardChanged = composer.g(hardwareKeyboard);
            Object focusEffect = composer.O();
            if (keyboardChanged || focusEffect == empty) {
                // The focus task is rebuilt and re-keyed when hardwareKeyboard flips, so attaching
                // or removing a keyboard starts it again.
                focusEffect = new CoroutineTask(hardwareKeyboard, focusRequester, null);
                composer.j0(focusEffect);
            }
            wq0.f((Function2<Object, Object, Object>) focusEffect, composer, keyboardKey);
            boolean dispatchChanged = composer.h(repository) | composer.h(appContext);
            Object dispatchEffect = composer.O();
            if (dispatchChanged || dispatchEffect == empty) {
                dispatchEffect = new DispatchBlock(repository, appContext, messageHost, null, (byte) 13);
                composer.j0(dispatchEffect);
            }
            wq0.f((Function2<Object, Object, Object>) dispatchEffect, composer, unit);
            // Top-level means the route is exactly "mail", "search" or "settings". Routes with
            // extra segments, such as "settings/vip", do not match.
            boolean topLevelRoute = CollectionsKt.listOf(new String[]{"mail", "search", "settings"}).contains(route);
            boolean selectionActive;
            // Selection counts as active only on the "mail" route, with selection mode on and at
            // least one id in the array. The focused thread alone is not enough.
            if ((Boolean) selectionMode.getValue() && ((long[]) selectedIds.getValue()).length != 0 && route.equals("mail")) {
                selectionActive = true;
            } else {
                selectionActive = false;
            }
            // These flags use the merged selection from getSelectedThreadIds. With no explicit
            // selection but thread 7 focused, they describe thread 7. allSelected below looks only
            // at the raw selectedIds array.
            Set selected = CollectionsKt.toSet(getSelectedThreadIds(selectedIds, focusedThreadId));
            boolean anyUnreadSelected = false;
            // The scan stops at the first selected thread with unread messages. The ids are boxed
            // Longs, which is what the set's contains lookup compares against.
            for (Object item : ((MailState) mailState.getValue()).threads) {
                ThreadSummaryRecord thread = (ThreadSummaryRecord) item;
                if (selected.contains(thread.getThreadId()) && thread.getUnreadCount() > 0L) {
                    anyUnreadSelected = true;
                    break;
                }
            }
            boolean anyUnstarredSelected = false;
            for (Object item : ((MailState) mailState.getValue()).threads) {
                ThreadSummaryRecord thread = (ThreadSummaryRecord) item;
                if (selected.contains(thread.getThreadId()) && !thread.getStarred()) {
                    anyUnstarredSelected = true;
                    break;
                }
            }
            // True when the list is not empty and every thread in it is selected
            boolean allSelected = false;
            if (!((MailState) mailState.getValue()).threads.isEmpty()) {
                allSelected = true;
                // For each thread, the whole id array is scanned, and the outer loop stops at the
                // first thread that is not selected.
                for (Object item : ((MailState) mailState.getValue()).threads) {
                    long[] ids = (long[]) selectedIds.getValue();
                    long id = ((ThreadSummaryRecord) item).getThreadId();
                    boolean found = false;
                    for (long selectedId : ids) {
                        if (id == selectedId) {
                            found = true;
                            break;
                        }
                    }
                    if (!found) {
                        allSelected = false;
                        break;
                    }
                }
            }
            composer.Z(565604252);
            // Command entries are added in a fixed order: compose, mailbox, one switch entry per
            // account, privacy, settings, about. commands is then passed to CollectionsKt.build to
            // build commandList.
            List commands = CollectionsKt.createListBuilder();
            String composeLabel = appContext.getString(R.string.menu_compose);
            boolean composeChanged = composer.h(navController);
            Object composeAction = composer.O();
            if (composeChanged || composeAction == empty) {
                composeAction = new RouteLambda(navController, (byte) 16);
                composer.j0(composeAction);
            }
            commands.add(new CommandAction(composeLabel, (Function0<Object>) composeAction));
            String mailboxLabel = appContext.getString(R.string.menu_mailbox);
            boolean mailboxChanged = composer.h(repository);
            Object mailboxAction = composer.O();
            if (mailboxChanged || mailboxAction == empty) {
                mailboxAction = new MailboxLambda(repository, (byte) 0);
                composer.j0(mailboxAction);
            }
            commands.add(new CommandAction(mailboxLabel, (Function0<Object>) mailboxAction));
            composer.Z(565613651);
            for (Object item : ((MailState) mailState.getValue()).accounts) {
                AccountSummaryRecord account = (AccountSummaryRecord) item;
                String displayName = account.getDisplayName();
                // A display name is used unless it is null or StringsKt.isBlank returns true for it. In both
                // of those cases the account's email is the label.
                if (displayName != null) {
                    if (StringsKt.isBlank(displayName)) {
                        displayName = null;
                    }
                    if (displayName == null) {
                        displayName = account.getEmail();
                    }
                } else {
                    displayName = account.getEmail();
                }
                String switchLabel = appContext.getString(R.string.menu_switch_account, displayName);
                // Each account's action is rebuilt when mailState, that account, the coroutine
                // scope, the repository or the controller changes, because AccountActionLambda
                // captures all five.
                boolean accountChanged = composer.f(mailState) | composer.h(account) | composer.h(coroutineScope) | composer.h(repository) | composer.h(navController);
                Object accountAction = composer.O();
                if (accountChanged || accountAction == empty) {
                    accountAction = new AccountActionLambda(coroutineScope, mailState, account, repository, navController, (byte) 2);
                    composer.j0(accountAction);
                }
                commands.add(new CommandAction(switchLabel, (Function0<Object>) accountAction));
            }
            composer.p(false);
            String privacyLabel = appContext.getString(R.string.menu_privacy);
            boolean privacyChanged = composer.h(appContext) | composer.f(privacyState);
            Object privacyAction = composer.O();
            if (privacyChanged || privacyAction == empty) {
                privacyAction = new ComposeEventLambda(appContext, privacyState, (byte) 23);
                composer.j0(privacyAction);
            }
            commands.add(new CommandAction(privacyLabel, (Function0<Object>) privacyAction));
            String settingsLabel = appContext.getString(R.string.menu_settings);
            boolean settingsChanged = composer.h(navController);
            Object settingsAction = composer.O();
            if (settingsChanged || settingsAction == empty) {
                settingsAction = new OpenSettingsLambda(navController, (byte) 4);
                composer.j0(settingsAction);
            }
            commands.add(new CommandAction(settingsLabel, (Function0<Object>) settingsAction));
            String aboutLabel = appContext.getString(R.string.menu_about);
            boolean aboutChanged = composer.h(navController);
            Object aboutAction = composer.O();
            if (aboutChanged || aboutAction == empty) {
                aboutAction = new RouteLambda(navController, (byte) 6);
                composer.j0(aboutAction);
            }
            commands.add(new CommandAction(aboutLabel, (Function0<Object>) aboutAction));
            List commandList = CollectionsKt.build(commands);
            composer.p(false);
            // The root content receives the focus requester and key handler through its modifier.
            // MainContentLambda receives every state and flag computed above, so anything it needs
            // must be built before this call.
            u7.b(c8.Q(i10.m(c8.M(q82.c, focusRequester), true, null), onKeyEvent), null,
                    c7.M(-701372239,
                    new MainContentLambda(selectionMode, selectedIds, hardwareKeyboard, listState, privacyState, gesturesState, controller,
                    repository, coroutineScope, navController, accountLimitReached, appContext, messageHost, showPrivacyDialog,
                    topLevelRoute, selectionActive, allSelected, anyUnreadSelected, anyUnstarredSelected, mailState, focusedThreadId,
                    showActionSheet, route, errorState, threadIdState, gesturesEnabled), composer), composer, 3072);
            // The action sheet is drawn only while showActionSheet is true. BottomSheetActions
            // captures the selection values and showActionSheet, so it can update selection and
            // close the sheet itself.
            if ((Boolean) showActionSheet.getValue()) {
                composer.Z(374325761);
                boolean sheetChanged = composer.f(selectedIds) | composer.f(focusedThreadId) | composer.h(coroutineScope) | composer.h(repository)
                        | composer.f(showActionSheet) | composer.f(selectionMode);
                Object sheetActions = composer.O();
                if (sheetChanged || sheetActions == empty) {
                    sheetActions = new BottomSheetActions(coroutineScope, selectedIds, focusedThreadId, repository, showActionSheet, selectionMode);
                    composer.j0(sheetActions);
                }
                Function1<Object, Object> onSheetAction = (Function1<Object, Object>) sheetActions;
                boolean sheetVisibleChanged = composer.f(showActionSheet);
                Object dismissSheet = composer.O();
                if (sheetVisibleChanged || dismissSheet == empty) {
                    dismissSheet = new VisibilityLambda(showActionSheet, (byte) 20);
                    composer.j0(dismissSheet);
                }
                // dirty & 0xe passes on repository's bits, which is the first slot in
                // renderBottomSheet's own mask.
                renderBottomSheet(dirty & 0xe, (Function0<Object>) dismissSheet, onSheetAction, composer, repository);
            } else {
                composer.Z(334552699);
            }
            composer.p(false);
            boolean commandMenuVisible = (Boolean) showCommandMenu.getValue();
            boolean commandMenuChanged = composer.f(showCommandMenu);
            Object dismissCommandMenu = composer.O();
            if (commandMenuChanged || dismissCommandMenu == empty) {
                dismissCommandMenu = new VisibilityLambda(showCommandMenu, (byte) 21);
                composer.j0(dismissCommandMenu);
            }
            // The menu is always called, and receives visibility as a flag. Its dismiss action is
            // rebuilt only when showCommandMenu changes.
            u8.j(commandMenuVisible, commandList, (Function0<Object>) dismissCommandMenu, composer, 0);
            // The dialog reads the flag on every run, so setting it to TRUE in navigate makes it
            // appear. The dismiss-request action from hq0 is stored once.
            if ((Boolean) showPrivacyDialog.getValue()) {
                composer.Z(374779198);
                Object dismissPrivacy = composer.O();
                if (dismissPrivacy == empty) {
                    dismissPrivacy = new hq0((byte) 1);
                    composer.j0(dismissPrivacy);
                }
                zm2.a((Function0<Object>) dismissPrivacy, c7.M(-1008072451, new ContentSurfaceLambda(appContext, coroutineScope, showPrivacyDialog, messageHost), composer), null,
                        c7.M(-889630977, new ContentActionLambda(showPrivacyDialog, (byte) 5), composer), wq0.m, wq0.n, null, 0L, 0L, 0L, 0L, null, composer,
                        1772598, 16276);
                composer.p(false);
            } else {
                composer.Z(334552699);
                composer.p(false);
            }
            vb2 lockVisible = o01.j(AppLockState.key, composer);
            Object lockMessageValue = composer.O();
            if (lockMessageValue == empty) {
                // The lock message starts null and is kept across runs. LabelLambda receives both
                // the Context and this holder, and the current value is passed to renderLabelMenu
                // each time.
                lockMessageValue = t01.C(null);
                composer.j0(lockMessageValue);
            }
            gf1 lockMessage = (gf1) lockMessageValue;
            if ((Boolean) lockVisible.getValue()) {
                composer.Z(376347116);
                boolean lockContextChanged = composer.h(appContext);
                Object dismissLock = composer.O();
                if (lockContextChanged || dismissLock == empty) {
                    dismissLock = new LabelLambda(appContext, lockMessage, (byte) 0);
                    composer.j0(dismissLock);
                }
                renderLabelMenu(0, (Function0<Object>) dismissLock, composer, (String) lockMessage.getValue());
            } else {
                composer.Z(334552699);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        zw1 scope = composer.t();
        if (scope != null) {
            // Registered on both paths with the original changed value, just as in the other
            // render methods.
            scope.d = new MainScreenLambda(repository, changed, (byte) 0);
        }
    }

    /**
     * Resolves the target ids first, then launches ActionBlock and clears the selection. Because
     * the ids list is built before clearSelection runs, the block still gets the ids even though
     * the array is replaced right after q6.B returns.
     */
    public static final void act(g00 coroutineScope, MailRepository repository, gf1 selectedIds, gf1 selectionMode, ap1 focusedThreadId) {
        List ids = getSelectedThreadIds(selectedIds, focusedThreadId);
        // With nothing selected and no positive focused id, nothing is launched and the selection
        // is left as it is.
        if (ids.isEmpty()) {
            return;
        }
        q6.B(coroutineScope, null, new ActionBlock(repository, ids, null, (byte) 1), 3);
        clearSelection(selectionMode, selectedIds);
    }

    /**
     * Stars or unstars the merged selection in one request. Unlike act, it leaves the selection in
     * place.
     */
    public static final void toggleStar(g00 coroutineScope, MailRepository repository, gf1 selectedIds, gf1 mailState, ap1 focusedThreadId) {
        List ids = getSelectedThreadIds(selectedIds, focusedThreadId);
        if (ids.isEmpty()) {
            return;
        }
        Set selected = CollectionsKt.toSet(ids);
        // Star the selection if any selected thread is not starred yet
        boolean star = false;
        // If the selection is starred thread 1 plus unstarred thread 2, star becomes true and both
        // get starred. Only an all-starred selection sends false. Ids not found in the current
        // thread list do not affect the choice.
        for (Object item : ((MailState) mailState.getValue()).threads) {
            ThreadSummaryRecord thread = (ThreadSummaryRecord) item;
            if (selected.contains(thread.getThreadId()) && !thread.getStarred()) {
                star = true;
                break;
            }
        }
        q6.B(coroutineScope, null, new StarActionBlock(repository, ids, star, null, (byte) 0), 3);
    }

    /**
     * Returns the explicitly selected ids in array order. When there are none, it returns the
     * focused id if it is positive. For example, [3, 5] gives [3, 5]; [] with focus 7 gives [7];
     * [] with focus 0 gives the empty list.
     */
    public static final List getSelectedThreadIds(gf1 selectedIds, ap1 focusedThreadId) {
        long[] ids = (long[]) selectedIds.getValue();
        int length = ids.length;
        List emptyList = CollectionsKt.emptyList();
        List list;
        if (length != 0) {
            // A single id is wrapped through CollectionsKt.listOf and several are boxed into a new ArrayList.
            // Either way the list is never empty here, so the focus check below applies only to an
            // empty array.
            if (length != 1) {
                ArrayList expanded = new ArrayList<>(ids.length);
                for (long id : ids) {
                    expanded.add(id);
                }
                list = expanded;
            } else {
                list = CollectionsKt.listOf(ids[0]);
            }
        } else {
            list = emptyList;
        }
        if (list.isEmpty()) {
            long focused = focusedThreadId.g();
            if (focused > 0L) {
                return CollectionsKt.listOf(focused);
            }
            return emptyList;
        }
        return list;
    }

    /**
     * Turns selection mode off and replaces the array with a new empty one. It does not touch
     * focusedThreadId.
     */
    public static final void clearSelection(gf1 selectionMode, gf1 selectedIds) {
        selectionMode.setValue(Boolean.FALSE);
        selectedIds.setValue(new long[0]);
    }

    public static final void navigateTo(ug1 navController, String route) {
        navController.a(route, new NavigateLambda(navController, (byte) 3));
    }

    /**
     * Moves the focus by offset. The index of the focused thread plus offset is passed to
     * RangesKt.coerceIn together with 0 and size minus one. If the focused id is not in the list, the first thread's
     * id is used. An empty list leaves the focus unchanged.
     */
    public static final void selectAdjacentThread(gf1 mailState, ap1 focusedThreadId, int offset) {
        List threads = ((MailState) mailState.getValue()).threads;
        if (threads.isEmpty()) {
            return;
        }
        Iterator iterator = threads.iterator();
        int index = 0;
        // index counts the position of the first thread whose id equals the focused id, and
        // becomes -1 if the loop runs out.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (((ThreadSummaryRecord) iterator.next()).getThreadId() == focusedThreadId.g()) {
                break;
            }
            index++;
        }
        focusedThreadId.h(((ThreadSummaryRecord) threads.get(index >= 0 ? RangesKt.coerceIn(index + offset, 0, threads.size() - 1) : 0)).getThreadId());
    }

    /**
     * Decides where an add-account request goes. The account limit is checked first, so at the
     * limit the privacy check never runs. The wizard is opened only when the limit is not reached
     * and privacy has been accepted.
     */
    public static final void navigate(boolean accountLimitReached, g00 coroutineScope, Context context, ug1 navController, g92 messageHost, gf1 showPrivacyDialog) {
        if (accountLimitReached) {
            // Logs the redirect, then opens "settings/vip" instead of the wizard and launches
            // AccountLimitBlock with byte 1 to report it through messageHost.
            AppLog.log("Nav", "已达账户上限 → 改道 VIP 页（不进去向导）");
            navController.a("settings/vip", new VipLambda((byte) 23));
            q6.B(coroutineScope, null, new AccountLimitBlock(messageHost, context, null, (byte) 1), 3);
            return;
        }
        // This reads the preference directly, not showPrivacyDialog, so it sees the stored
        // acceptance even if the dialog flag is stale.
        if (!context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("privacy_accepted", false)) {
            AppLog.log("Nav", "未同意隐私 → 拦截账户向导入口");
            // Shows the privacy dialog and launches AccountLimitBlock with byte 2, then returns
            // without navigating.
            showPrivacyDialog.setValue(Boolean.TRUE);
            q6.B(coroutineScope, null, new AccountLimitBlock(messageHost, context, null, (byte) 2), 3);
            return;
        }
        hb2.v(navController, "wizard");
    }

    /**
     * Adds threadId to the selection if it is absent, or removes it if present. The LinkedHashSet
     * keeps the existing order, puts new ids at the end and collapses duplicates. For example, [4,
     * 9] with 4 gives [9], and [4, 9] with 7 gives [4, 9, 7].
     */
    public static final void toggleSelectedId(long threadId, gf1 selectedIds) {
        long[] ids = (long[]) selectedIds.getValue();
        LinkedHashSet set = new LinkedHashSet<>(MapsKt.mapCapacity(ids.length));
        for (long id : ids) {
            set.add(id);
        }
        boolean contains = set.contains(threadId);
        Long boxedId = threadId;
        if (contains) {
            set.remove(boxedId);
        } else {
            set.add(boxedId);
        }
        // A new value is always stored instead of the existing array being changed in place.
        selectedIds.setValue(CollectionsKt.toLongArray(set));
    }

    /**
     * Confirmation dialog. The three resource strings and the message go to ConfirmTextLambda,
     * which also gets onConfirm, so the content is built only from these values.
     */
    public static final void renderConfirmDialog(String message, Function1<Object, Object> onConfirm, wj0 composer, int changed) {
        composer.a0(-1614797519);
        // message uses the lowest bit group (4 or 2) and onConfirm the next (32 or 16). The test
        // below checks only those groups plus bit 1.
        int dirty = (composer.f(message) ? 4 : 2) | changed | (composer.h(onConfirm) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            String title = t01.M(R.string.dialog_confirm_title, composer);
            String body = t01.M(R.string.dialog_confirm_body, composer);
            String confirmLabel = t01.M(R.string.action_confirm, composer);
            xh1.a(null, 0L, 0L, null, c7.M(-82696342, new ConfirmTextLambda(message, title, onConfirm, body, confirmLabel), composer), composer, 196608);
        } else {
            composer.U();
        }
        zw1 scope = composer.t();
        if (scope != null) {
            scope.d = new ConfirmDialogLambda((byte) 16, changed, message, onConfirm);
        }
    }

    /**
     * Parameter order differs from the other renderers: changed comes first and message last. The
     * dirty groups still follow the order onDismiss, then message.
     */
    public static final void renderLabelMenu(int changed, Function0<Object> onDismiss, wj0 composer, String message) {
        composer.a0(960783865);
        int dirty = (composer.h(onDismiss) ? 4 : 2) | changed | (composer.f(message) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            fs colorScheme = (fs) composer.j(hs.a);
            Object onDismissRequest = composer.O();
            // The dismiss-request action from hq0 is stored once and never rebuilt. The caller's
            // onDismiss goes only into LabelMenuContent.
            if (onDismissRequest == qw.a) {
                onDismissRequest = new hq0((byte) 7);
                composer.j0(onDismissRequest);
            }
            u8.h((Function0<Object>) onDismissRequest, new o40(false, false, false), c7.M(-947603838, new LabelMenuContent(colorScheme, onDismiss, message, (byte) 0), composer), composer, 438);
        } else {
            composer.U();
        }
        zw1 scope = composer.t();
        if (scope != null) {
            // Uses the ConfirmDialogLambda constructor that takes onDismiss, message and changed,
            // not the byte-tagged one used by renderConfirmDialog.
            scope.d = new ConfirmDialogLambda(onDismiss, message, changed);
        }
    }

    /**
     * Bottom sheet for actions on the selection. It reads the repository's state view itself, so
     * the sheet content follows state changes without the caller passing the state in.
     */
    public static final void renderBottomSheet(int changed, Function0<Object> onDismiss, Function1<Object, Object> actions, wj0 composer, MailRepository repository) {
        composer.a0(-673961870);
        int dirty = (composer.h(repository) ? 4 : 2) | changed | (composer.h(actions) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128);
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            yb2 stateFlow = repository.stateView;
            gf1 mailState = o01.i(stateFlow, stateFlow.getValue(), composer, 0, 0);
            // dirty >> 6 & 0xe moves onDismiss's bits (256 or 128) down to 4 or 2 for the callee's
            // first argument.
            oc1.a(onDismiss, null, null, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                    c7.M(-1544510000, new SheetContentLambda(mailState, actions, (byte) 0), composer), composer, dirty >> 6 & 0xe);
        } else {
            composer.U();
        }
        zw1 scope = composer.t();
        if (scope != null) {
            // Registers a BottomSheetUpdate with the original arguments and changed value, on both
            // the rendered and the skipped path.
            scope.d = new BottomSheetUpdate(repository, actions, onDismiss, changed);
        }
    }
}
