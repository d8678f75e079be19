/*
 * A two-argument content callback with two kinds, chosen by constructor. Each branch unboxes the
 * changed int, tests it through composer.R, and computes an enabled flag from the current
 * ParcelableVar values. It takes composer.O() and replaces it with a new ButtonAction, stored
 * through j0, when a change check returns true or O() returned qw.a. The resulting ButtonAction,
 * the flag and a fixed label are then passed to c7.g. When R returns false, only U runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ClickHandler implements ComposeLambda {
    /**
     * A g00 for kind 0 and a Function1 for kind 1.
     */
    public final Object scope;
    /**
     * A MailRepository for kind 0 and a Long for kind 1.
     */
    public final Object state;
    public final byte kind;
    /**
     * A String for kind 0 and a ParcelableVar for kind 1.
     */
    public final Object text;
    public final ParcelableVar first;
    public final ParcelableVar second;
    public final ParcelableVar third;
    public final ParcelableVar fourth;
    public final ParcelableVar fifth;
    public final ParcelableVar sixth;
    public final ParcelableVar seventh;
    public final ParcelableVar eighth;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        s22 empty = qw.a;
        Object obj = this.text;
        Object obj2 = this.state;
        Object obj3 = this.scope;
        switch (b) {
            case 0: {
                g00 coroutineScope = (g00) obj3;
                MailRepository mailRepository = (MailRepository) obj2;
                String str = (String) obj;
                wj0 composer = (wj0) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    // Enabled only when f0 returns false for second's string and third's number is
                    // above zero; for example, third at 0 disables the button whatever second
                    // holds.
                    boolean z = !Base64Codec.f0((String) this.second.getValue()) && ((Number) this.third.getValue()).longValue() > 0;
                    // Bitwise | rather than || makes every one of the four checks run on each
                    // pass, even after an earlier one has returned true.
                    boolean changed = composer.h(coroutineScope) | composer.h(mailRepository) | composer.f(str) | composer.f(this.first);
                    Object remembered = composer.O();
                    // qw.a marks that nothing has been stored yet, so the first pass always
                    // creates a ButtonAction.
                    if (changed || remembered == empty) {
                        // Only scope, repository, str and first are checked, so changes to the
                        // other vars reuse the old ButtonAction; it holds the ParcelableVar
                        // objects themselves, not their values. Note that first is passed in the
                        // seventh position.
                        remembered = new ButtonAction(coroutineScope, mailRepository, this.second, this.third, this.fourth, this.fifth, this.first, this.sixth, this.seventh, this.eighth, str);
                        composer.j0(remembered);
                    }
                    // The ButtonAction is cast to Callback here, so whatever O() returned must be
                    // one.
                    c7.g((Callback) remembered, null, z, null, null, null, FormButtonContent.label, composer, 805306368, 506);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                Function1<Object, Object> valueCallback = (Function1<Object, Object>) obj3;
                Long l = (Long) obj2;
                ParcelableVar mutableState = (ParcelableVar) obj;
                wj0 composer2 = (wj0) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (!composer2.R(intValue2 & 1, (intValue2 & 3) != 2)) {
                    composer2.U();
                } else {
                    // Kind 1 bases the enabled flag on first alone, with no numeric check.
                    boolean z = !Base64Codec.f0((String) this.first.getValue());
                    // Only the callback and the Long are checked; both use f, and the Long may be
                    // null.
                    boolean changed2 = composer2.f(valueCallback) | composer2.f(l);
                    Object remembered2 = composer2.O();
                    if (changed2 || remembered2 == empty) {
                        // The text field, which holds a ParcelableVar for this kind, is passed
                        // last.
                        remembered2 = new ButtonAction(valueCallback, l, this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, mutableState);
                        composer2.j0(remembered2);
                    }
                    c7.g((Callback) remembered2, null, z, null, null, null, DialogButtonContent.label, composer2, 805306368, 506);
                }
                return unit;
            }
        }
    }

    /**
     * Kind 0: the String is stored in text, and the eight vars go to first through eighth in
     * order.
     */
    public ClickHandler(g00 coroutineScope, MailRepository mailRepository, ParcelableVar mutableState, ParcelableVar mutableState2, ParcelableVar mutableState3, ParcelableVar mutableState4, ParcelableVar mutableState5, ParcelableVar mutableState6, ParcelableVar mutableState7, ParcelableVar mutableState8, String str) {
        this.kind = (byte) 0;
        this.scope = coroutineScope;
        this.state = mailRepository;
        this.text = str;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
        this.fifth = mutableState5;
        this.sixth = mutableState6;
        this.seventh = mutableState7;
        this.eighth = mutableState8;
    }

    /**
     * Kind 1: the ninth var is stored in text rather than in a numbered field.
     */
    public ClickHandler(Function1<Object, Object> valueCallback, Long l, ParcelableVar mutableState, ParcelableVar mutableState2, ParcelableVar mutableState3, ParcelableVar mutableState4, ParcelableVar mutableState5, ParcelableVar mutableState6, ParcelableVar mutableState7, ParcelableVar mutableState8, ParcelableVar mutableState9) {
        this.kind = (byte) 1;
        this.scope = valueCallback;
        this.state = l;
        this.first = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
        this.fourth = mutableState4;
        this.fifth = mutableState5;
        this.sixth = mutableState6;
        this.seventh = mutableState7;
        this.eighth = mutableState8;
        this.text = mutableState9;
    }
}
