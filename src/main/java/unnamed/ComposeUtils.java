/*
 * Icons of the action-sheet rows (the forward icon that StringResourceLambda builds once, and the
 * archive icon, built by ComposeUtils.kt), a key code packed as Compose packs a key, and the
 * compose screen's helpers as the Java lambdas and another build of the send job call them
 * (ComposeUtils.kt compiles to ComposeUtilsKt).
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.ArrayList;

import uniffi.jmail_api.ComposeInput;

public final class ComposeUtils {
    public static en0 forwardIcon;

    private ComposeUtils() {
    }

    public static ImageVector getArchiveIcon() {
        return ComposeUtilsKt.archiveIconVector();
    }

    public static long intToPackedLong(int keyCode) {
        return KeyBindings.key(keyCode);
    }

    public static ArrayList<String> splitAddresses(String text) {
        return ComposeUtilsKt.splitAddresses(text);
    }

    /** scheduleDraftSave: the fields saved as a draft shortly after, replacing a save still waiting. */
    public static void launchDraftSave(g00 scope, ParcelableVar jobState, ParcelableVar accountId, ParcelableVar draftId, ParcelableVar to,
            ParcelableVar subject, ParcelableVar body, ParcelableVar draftBound, MailRepository repository, ParcelableVar identityId,
            ParcelableVar htmlMode) {
        ComposeUtilsKt.scheduleDraftSave(scope, jobState, accountId, draftId, to, subject, body, draftBound, repository, identityId, htmlMode);
    }

    public static ComposeInput buildComposeInput(StateCell to, StateCell cc, StateCell bcc, StateCell subject, StateCell body, StateCell sender) {
        return ComposeScreenPartsKt.composeInputOf(to, cc, bcc, subject, body, sender);
    }
}
