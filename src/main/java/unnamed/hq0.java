/*
 * The no-argument blocks of the wj0 screens, by kind: 0 creates a layout node; 1 and 7 are the
 * privacy dialog's and the lock overlay's dismiss requests, which leave them shown; 2 to 6 and 8
 * create the main screen's saved UI values (selected ids, focused thread, opened thread, command
 * menu, action sheet, selection mode).
 */
package unnamed;

import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class hq0 implements Function0<Object> {
    public final byte kind;

    public hq0(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ComposeUiNode.Companion.getConstructor().invoke();
            case 2:
                return SnapshotStateKt.mutableStateOf(new long[0], SnapshotStateKt.structuralEqualityPolicy());
            case 3:
            case 4:
                return SnapshotLongStateKt.mutableLongStateOf(-1L);
            case 5:
            case 6:
            case 8:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
