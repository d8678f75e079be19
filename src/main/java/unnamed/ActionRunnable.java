/*
 * Bundles one UI action and its captured values into a no-argument callback. The actionId byte
 * picks the branch, and the four Object fields are reinterpreted per branch. Several constructors
 * fix the id and slot assignment, while the five-argument constructor takes any id. Most branches
 * update MutableState values and launch a job through CoroutineLauncher.B on a captured scope,
 * then return Unit.a.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.bellafen.app.service.IdleForegroundService;
import com.bellafen.app.work.SyncScheduler;

import uniffi.jmail_api.AccountSummaryRecord;
import uniffi.jmail_api.FolderRecord;
import uniffi.jmail_api.SnoozeRecord;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ActionRunnable implements Callback {
    public final byte actionId;
    public final Object callback;
    public final Object scope;
    public final Object state;
    public final Object value;

    /**
     * Fixes action 11: launches a SnoozeJob for the record with the repository and state.
     */
    public ActionRunnable(CoroutineScope scope, MailRepository repo, SnoozeRecord record, MutableState state) {
        this.actionId = 11;
        this.scope = scope;
        this.callback = repo;
        this.value = record;
        this.state = state;
    }

    @Override // unnamed.Callback
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                AccountSummaryRecord account = (AccountSummaryRecord) this.value;
                CoroutineScope scope = (CoroutineScope) this.scope;
                MutableState state = (MutableState) this.state;
                MailRepository repo = (MailRepository) this.callback;
                // Clears the state before launching the account job, so anything reading it sees
                // null while the job runs.
                state.setValue(null);
                CoroutineLauncher.B(scope, null, new AccountJob(repo, account, null, (byte) 0), 3);
                return Unit.INSTANCE;
            case 1:
                ((SuspendAction) this.value).g((Callback) this.scope, (ActionState) this.state, (LayoutDirection) this.callback);
                return Unit.INSTANCE;
            case 2:
                FolderRecord snoozeTime = (FolderRecord) this.value;
                CoroutineHolder coroutineHolder = (CoroutineHolder) this.scope;
                MutableState state2 = (MutableState) this.state;
                MutableState state3 = (MutableState) this.callback;
                // Stores the chosen folder record, sets the second state to false, then calls
                // b(null) on the holder.
                state2.setValue(snoozeTime);
                state3.setValue(Boolean.FALSE);
                coroutineHolder.b(null);
                return Unit.INSTANCE;
            case 3:
                Float f = (Float) this.value;
                SliderHolder sliderHolder = (SliderHolder) this.scope;
                Float h = (Float) this.state;
                SliderCallback draggableState = (SliderCallback) this.callback;
                // The slider job is rebuilt only when either bound differs from what the holder
                // already stores. Repeated calls with equal values leave it untouched.
                if (!f.equals(sliderHolder.e) || !h.equals(sliderHolder.f)) {
                    sliderHolder.e = f;
                    sliderHolder.f = h;
                    sliderHolder.h = new SliderJob(draggableState, WrapperKt.E0, f, h, null);
                    sliderHolder.l.b.setValue(Boolean.TRUE);
                    sliderHolder.i = false;
                    sliderHolder.j = true;
                }
                return Unit.INSTANCE;
            case 4:
                Context context = (Context) this.value;
                CoroutineScope scope2 = (CoroutineScope) this.scope;
                MutableState state4 = (MutableState) this.state;
                MessageSender sender = (MessageSender) this.callback;
                // Records acceptance in the app's shared preferences before any scheduling starts,
                // then updates the flag and state.
                context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).edit().putBoolean("privacy_accepted", true).apply();
                RegexUtils.privacyAccepted = true;
                state4.setValue(Boolean.FALSE);
                boolean areEnabled = NotificationHelper.areNotificationsEnabled(context);
                try {
                    // Failures from scheduling sync and from starting the foreground service are
                    // swallowed, so the rest of this branch always runs.
                    SyncScheduler.INSTANCE.schedule(context);
                } catch (Throwable unused) {
                }
                // The service starts only when notifications are enabled and the realtime
                // preference is true. A missing preference counts as true.
                if (areEnabled && context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).getBoolean("realtime_enabled", true)) {
                    try {
                        IdleForegroundService.Companion.start(context);
                    } catch (Throwable unused2) {
                    }
                }
                Context context2 = context;
                // Walks down the ContextWrapper chain until a HostActivity is found. Reaching a
                // context that is not a wrapper ends the walk with null.
                while (true) {
                    if (!(context2 instanceof ContextWrapper)) {
                        context2 = null;
                        break;
                    } else if (context2 instanceof HostActivity) {
                        break;
                    } else {
                        context2 = ((ContextWrapper) context2).getBaseContext();
                        context2.getClass();
                    }
                }
                HostActivity hostActivity = (HostActivity) context2;
                if (hostActivity != null) {
                    // The notification permission is requested only on SDK 33 and above, only from
                    // an activity, and only when notifications are not enabled.
                    if (Build.VERSION.SDK_INT >= 33 && !NotificationHelper.areNotificationsEnabled(hostActivity)) {
                        ProfileInstallerAndAnimations.D(hostActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 4101);
                    }
                }
                CoroutineLauncher.B(scope2, null, new SenderJob(sender, context, null, (byte) 0), 3);
                return Unit.INSTANCE;
            case 5:
                MutableState accounts = (MutableState) this.state;
                MutableState selectedAccountId = (MutableState) this.value;
                MutableState composeToValue = (MutableState) this.scope;
                MutableState showComposeDialog = (MutableState) this.callback;
                AccountSummaryRecord accountSummaryRecord = (AccountSummaryRecord) StringUtils.d0(((MailState) accounts.getValue()).a);
                // Uses the id of the account returned by StringUtils.d0 on the account list, or -1
                // when that yields null, then clears the recipient and opens the dialog.
                selectedAccountId.setValue(Long.valueOf(accountSummaryRecord != null ? accountSummaryRecord.getId() : -1L));
                composeToValue.setValue("");
                showComposeDialog.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                CoroutineScope scope3 = (CoroutineScope) this.scope;
                MutableState isRefreshing = (MutableState) this.state;
                MutableState state5 = (MutableState) this.value;
                MailRepository repo2 = (MailRepository) this.callback;
                isRefreshing.setValue(Boolean.FALSE);
                // The refresh flag is cleared first. The repository job is launched only when the
                // mail state's c id is present.
                Long l = ((MailState) state5.getValue()).c;
                if (l != null) {
                    CoroutineLauncher.B(scope3, null, new RepositoryIdJob(repo2, l, null, (byte) 2), 3);
                }
                return Unit.INSTANCE;
            case 7:
                ActionHolder actionHolder = (ActionHolder) this.value;
                ValueRef callback = (ValueRef) this.scope;
                ValueRef state6 = (ValueRef) this.state;
                ValueRef onFromUi = (ValueRef) this.callback;
                actionHolder.d = callback;
                actionHolder.e = state6;
                actionHolder.b = onFromUi;
                return Unit.INSTANCE;
            case 8:
                ActionHolder actionHolder2 = (ActionHolder) this.value;
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                Ticket ticket = (Ticket) this.state;
                Callback onComplete = (Callback) this.callback;
                // When the sheet is Expanded and a PartiallyExpanded anchor exists, two jobs are
                // launched: the ticket runnable and kind-0 sheet job. Otherwise only the kind-1
                // sheet job runs, with a CompletionHandler wrapping onComplete attached.
                if (((SheetValue) actionHolder2.c.g.getValue()) == SheetValue.Expanded && actionHolder2.c.d().a.containsKey(SheetValue.PartiallyExpanded)) {
                    CoroutineLauncher.B(coroutineScope, null, new TicketRunnable(ticket, null, (byte) 5), 3);
                    CoroutineLauncher.B(coroutineScope, null, new SheetJob(actionHolder2, null, (byte) 0), 3);
                } else {
                    CoroutineLauncher.B(coroutineScope, null, new SheetJob(actionHolder2, null, (byte) 1), 3).l(new CompletionHandler(onComplete, (byte) 0));
                }
                return Unit.INSTANCE;
            case 9:
                StateHolder uiState = (StateHolder) this.value;
                Density value = (Density) this.scope;
                ValueRef state7 = (ValueRef) this.state;
                ValueRef onFromUi2 = (ValueRef) this.callback;
                uiState.c.setValue(value);
                uiState.d = state7;
                uiState.e = onFromUi2;
                return Unit.INSTANCE;
            case 10:
                Callback onVisible = (Callback) this.value;
                Callback onHidden = (Callback) this.scope;
                SheetValue dragValue = (SheetValue) this.state;
                ValueCallback confirmValueChange = (ValueCallback) this.callback;
                // Builds and returns an ActionHolder rather than Unit.
                return new ActionHolder(onVisible, onHidden, dragValue, confirmValueChange);
            case 11:
                CoroutineScope scope4 = (CoroutineScope) this.scope;
                MailRepository repo3 = (MailRepository) this.callback;
                SnoozeRecord record = (SnoozeRecord) this.value;
                MutableState state8 = (MutableState) this.state;
                CoroutineLauncher.B(scope4, null, new SnoozeJob(repo3, record, state8, null, (byte) 3), 3);
                return Unit.INSTANCE;
            case 12:
                ValueHolder state9 = (ValueHolder) this.value;
                Density value2 = (Density) this.scope;
                ValueCallback offset = (ValueCallback) this.state;
                ValueCallback onWrapContentSizeChanged = (ValueCallback) this.callback;
                return new ValueAction(state9, value2, offset, onWrapContentSizeChanged);
            default:
                CoroutineScope scope5 = (CoroutineScope) this.scope;
                Context context3 = (Context) this.value;
                MutableState label = (MutableState) this.state;
                MailRepository repo4 = (MailRepository) this.callback;
                String str = null;
                Object systemService = context3.getSystemService("clipboard");
                // A missing or non-ClipboardManager service, an empty clip, or a null first item
                // or text all leave str null.
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                if (clipboardManager != null) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null) {
                        if (primaryClip.getItemCount() <= 0) {
                            primaryClip = null;
                        }
                        if (primaryClip != null) {
                            ClipData.Item itemAt = primaryClip.getItemAt(0);
                            if (itemAt != null) {
                                CharSequence coerceToText = itemAt.coerceToText(context3);
                                if (coerceToText != null) {
                                    String obj = coerceToText.toString();
                                    if (obj != null) {
                                        str = Base64Codec.n0(obj).toString();
                                    }
                                }
                            }
                        }
                    }
                }
                // Null or empty clipboard text launches the repository job. Otherwise the
                // processed text goes into the label state.
                if (str == null || str.length() == 0) {
                    CoroutineLauncher.B(scope5, null, new RepositoryJob(repo4, null, (byte) 4), 3);
                } else {
                    label.setValue(str);
                }
                return Unit.INSTANCE;
        }
    }

    public ActionRunnable(CoroutineScope coroutineScope, MutableState state, MutableState state2, MailRepository repo) {
        this.actionId = 6;
        this.scope = coroutineScope;
        this.state = state;
        this.value = state2;
        this.callback = repo;
    }

    public ActionRunnable(CoroutineScope coroutineScope, Context context, MutableState state, MailRepository repo) {
        // Fixes action 13, which reaches the default clipboard branch.
        this.actionId = 13;
        this.scope = coroutineScope;
        this.value = context;
        this.state = state;
        this.callback = repo;
    }

    /**
     * Fixes action 9, storing the holder, density and the first two refs.
     */
    public ActionRunnable(StateHolder stateHolder, Density density, ValueRef firstRef, ValueRef secondRef, ValueRef extraRef) {
        this.actionId = 9;
        this.value = stateHolder;
        this.scope = density;
        this.state = firstRef;
        this.callback = secondRef;
    }

    public ActionRunnable(MutableState accounts, MutableState selectedAccountId, MutableState composeToValue, MutableState showComposeDialog) {
        this.actionId = 5;
        this.state = accounts;
        this.value = selectedAccountId;
        this.scope = composeToValue;
        this.callback = showComposeDialog;
    }

    /**
     * General constructor: the byte becomes actionId unchanged, and each argument lands in the
     * named slot.
     */
    public ActionRunnable(Object value, Object scope, Object state, Object callback, byte b) {
        this.actionId = b;
        this.value = value;
        this.scope = scope;
        this.state = state;
        this.callback = callback;
    }
}
