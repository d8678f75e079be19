/*
 * A no-argument callback with three behaviours, fixed by which constructor built it. Kind 0 checks
 * the address text in selectedId, stores whether it is invalid in loading, and when it is valid
 * and dateMillis is non-negative opens a DatePickerDialog whose DateChosenListener receives the
 * stored state. Kinds 1 and 2 store the chosen account's or identity's id in selectedId, reset
 * loading to false, and start ComposeUtils.launchDraftSave. Field names do not match every role:
 * kind 0 reads its addresses from selectedId and writes its validation result into loading.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;

import uniffi.jmail_api.AccountSummaryRecord;
import uniffi.jmail_api.IdentityRecord;

import kotlin.Unit;

public final class DialogLambda implements Callback {
    /**
     * 0, 1 or 2, set only by the matching constructor; kind 2 runs the default branch.
     */
    public final byte kind;
    /**
     * A Context for kind 0, an AccountSummaryRecord for kind 1, and an IdentityRecord for kind 2;
     * each branch casts it to its own type.
     */
    public final Object target;
    public final ParcelableVar selectedId;
    public final ParcelableVar loading;
    public final ParcelableVar dateMillis;
    public final g00 scope;
    public final MailRepository state;
    public final ParcelableVar name;
    public final ParcelableVar email;
    public final ParcelableVar server;
    public final ParcelableVar password;
    public final ParcelableVar port;
    public final ParcelableVar onDone;
    /** The attachments that kind 0 hands to its DateChosenListener; null for kinds 1 and 2. */
    public ParcelableVar attachments;
    /**
     * A Callback for kind 0 and a ParcelableVar for kinds 1 and 2; each branch casts it to the
     * type it expects.
     */
    public final Object callback;

    public DialogLambda(Context target, ParcelableVar selectedId, ParcelableVar loading, ParcelableVar dateMillis, g00 scope, MailRepository state, ParcelableVar name, ParcelableVar email, ParcelableVar server, ParcelableVar password, ParcelableVar port, ParcelableVar onDone, ParcelableVar attachments, Callback callback) {
        this.kind = 0;
        this.target = target;
        this.selectedId = selectedId;
        this.loading = loading;
        this.dateMillis = dateMillis;
        this.scope = scope;
        this.state = state;
        this.name = name;
        this.email = email;
        this.server = server;
        this.password = password;
        this.port = port;
        this.onDone = onDone;
        this.attachments = attachments;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        Object obj = this.callback;
        ParcelableVar mutableState = this.loading;
        Object obj2 = this.target;
        switch (b) {
            case 0: {
                Context context = (Context) obj2;
                Callback callback = (Callback) obj;
                // Read as a String when the cast happens on the next line; it holds the address
                // text for kind 0.
                Object value = this.selectedId.getValue();
                // invalid when there are no addresses or any address lacks an '@'
                boolean invalid = true;
                // Breaking out of the labeled block leaves invalid true; only running the loop to
                // the end without a break clears it. An empty split result also leaves it true.
                // For example, with two addresses where Y returns false for the second, the loop
                // breaks at index 1 and invalid stays true.
                l1: {
                    ArrayList addresses = ComposeUtils.splitAddresses((String) value);
                    if (!addresses.isEmpty() && !addresses.isEmpty()) {
                        int size = addresses.size();
                        int i = 0;
                        while (i < size) {
                            int index = i;
                            i = index + 1;
                            if (!Base64Codec.Y((String) addresses.get(index), "@", false)) {
                                break l1;
                            }
                        }
                        invalid = false;
                    }
                }
                // The flag is written into loading and then read back from it on the next line, so
                // the dialog decision uses the stored value rather than the local variable.
                mutableState.setValue(Boolean.valueOf(invalid));
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    ParcelableVar mutableState2 = this.dateMillis;
                    // A negative dateMillis suppresses the dialog, while zero and any positive
                    // value let it open.
                    if (((Number) mutableState2.getValue()).longValue() >= 0) {
                        // Calendar fields 1, 2 and 5 are YEAR, MONTH (counted from 0) and
                        // DAY_OF_MONTH, so the picker opens on the current date, and the same
                        // Calendar instance goes to the listener.
                        Calendar calendar = Calendar.getInstance();
                        new DatePickerDialog(context, new DateChosenListener(context, calendar, this.scope, this.state, this.name, this.email, mutableState2, this.server, this.selectedId, this.password, this.port, this.onDone, this.attachments, callback), calendar.get(1), calendar.get(2), calendar.get(5)).show();
                    }
                }
                return unit;
            }
            case 1: {
                AccountSummaryRecord accountSummaryRecord = (AccountSummaryRecord) obj2;
                ParcelableVar mutableState3 = (ParcelableVar) obj;
                // The record's id replaces the current selection before loading is cleared and the
                // save is launched.
                this.selectedId.setValue(accountSummaryRecord.getId());
                mutableState.setValue(Boolean.FALSE);
                // The argument order here differs from the call in the default branch; each call
                // matches the launchDraftSave parameter order it resolves to.
                ComposeUtils.launchDraftSave(this.scope, this.dateMillis, this.selectedId, this.name, this.email, this.server, this.password, this.port, this.state, this.onDone, mutableState3);
                return unit;
            }
            // Handles kind 2, whose target is an IdentityRecord.
            default: {
                IdentityRecord identityRecord = (IdentityRecord) obj2;
                ParcelableVar mutableState4 = (ParcelableVar) obj;
                this.selectedId.setValue(identityRecord.getId());
                mutableState.setValue(Boolean.FALSE);
                ComposeUtils.launchDraftSave(this.scope, this.dateMillis, this.name, this.email, this.server, this.password, this.port, this.onDone, this.state, this.selectedId, mutableState4);
                return unit;
            }
        }
    }

    /**
     * The parameter order differs from the kind 0 constructor; scope comes before dateMillis here,
     * and state comes after port.
     */
    public DialogLambda(AccountSummaryRecord target, ParcelableVar selectedId, ParcelableVar loading, g00 scope, ParcelableVar dateMillis, ParcelableVar name, ParcelableVar email, ParcelableVar server, ParcelableVar password, ParcelableVar port, MailRepository state, ParcelableVar onDone, ParcelableVar callback) {
        this.kind = 1;
        this.target = target;
        this.selectedId = selectedId;
        this.loading = loading;
        this.scope = scope;
        this.dateMillis = dateMillis;
        this.name = name;
        this.email = email;
        this.server = server;
        this.password = password;
        this.port = port;
        this.state = state;
        this.onDone = onDone;
        this.callback = callback;
    }

    /**
     * The same as the kind 1 constructor except that onDone comes before state in the parameter
     * list.
     */
    public DialogLambda(IdentityRecord target, ParcelableVar selectedId, ParcelableVar loading, g00 scope, ParcelableVar dateMillis, ParcelableVar name, ParcelableVar email, ParcelableVar server, ParcelableVar password, ParcelableVar port, ParcelableVar onDone, MailRepository state, ParcelableVar callback) {
        this.kind = 2;
        this.target = target;
        this.selectedId = selectedId;
        this.loading = loading;
        this.scope = scope;
        this.dateMillis = dateMillis;
        this.name = name;
        this.email = email;
        this.server = server;
        this.password = password;
        this.port = port;
        this.onDone = onDone;
        this.state = state;
        this.callback = callback;
    }
}
