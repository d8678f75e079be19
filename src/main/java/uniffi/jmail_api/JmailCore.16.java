/*
 * Wraps a native JmailCore handle, held as a JNA Pointer, and exposes its operations to Java.
 * Every synchronous method follows one pattern: reject null required strings, reserve a slot in
 * callCounter with a compare-and-set loop, clone the handle through uniffiClonePointer, call the
 * matching UniffiLib function with a fresh UniffiRustCallStatus, check that status, release the
 * slot in a finally block, then lift the returned RustBuffer into a Java value. Methods taking a
 * Continuation hand off at once to static $suspendImpl helpers. callCounter starts at 1, and the
 * registration made in the constructor, whose action is UniffiCleanAction, is cleaned when the
 * counter drops to 0.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import uniffi.jmail_model.SpecialUse;
import unnamed.CallChecks;
import unnamed.Continuation;
import unnamed.DefaultConstructorMarker;
import unnamed.ObjectDescriber;

/**
 * The object owns this.pointer for its whole life. No native method receives that field directly:
 * each call gets a fresh clone from uniffiClonePointer, so the stored handle is only ever handed
 * to the clone function and to UniffiCleanAction.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {

    /**
     * Single shared Companion; the null argument only selects the marker constructor, which
     * forwards to the private no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    private final AtomicBoolean wasDestroyed;
    /**
     * Holds the object's own baseline reference plus one per synchronous call in flight. Example:
     * a fresh object holds 1, it holds 2 during a call and goes back to 1 afterwards. A value of 0
     * means no new call may start.
     */
    private final AtomicLong callCounter;
    /**
     * Null when the object was built from NoPointer; uniffiClonePointer then fails its getClass()
     * check, so no native method can run on such an instance.
     */
    private final Pointer pointer;
    /**
     * Registration with the UniffiLib cleaner, made in the constructor; calling clean on it is
     * what leads to UniffiCleanAction freeing the handle.
     */
    private final UniffiCleaner.Cleanable cleanable;

    @Override
    public OAuth2TokenBundle oauth2ParseTokenResponseFfi(String str) {
        // getClass() throws NullPointerException for a null token response before any counter
        // change, so a null input never reserves a call slot.
        str.getClass();
        FfiConverterTypeOAuth2TokenBundle bundle = FfiConverterTypeOAuth2TokenBundle.INSTANCE;
        // The loop exists only for the compare-and-set; each pass rereads the counter, so losing a
        // race with another thread just means trying again with the new value.
        while (true) {
            long current = this.callCounter.get();
            // A count of 0 means the object has been torn down; breaking out leads to the "already
            // destroyed" report after the loop instead of touching freed native memory.
            if (current == 0) {
                break;
            }
            // Incrementing Long.MAX_VALUE would wrap to Long.MIN_VALUE and make the count
            // meaningless, so the call is refused and null is returned.
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            // Succeeds only if no other thread changed the count since it was read. Example: two
            // threads both read 1; one moves it to 2, the other's compare fails and it loops,
            // reads 2 and moves it to 3.
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    // The clone is taken inside the try, so the slot reserved above is released by
                    // the finally block even if cloning fails.
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_oauth2_parse_token_response_ffi(pointer, ffiConverterString.lower(str), callStatus);
                    // Turns a failure recorded in callStatus into the JmailException handler's
                    // error. It runs inside the try, so the counter is still released when it
                    // does.
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    // Releases the slot whatever the outcome. The count reaches 0 here only if the
                    // baseline 1 was already taken away while this call ran; the last call to
                    // finish is then the one that cleans.
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                // Lifting happens after the slot is released. It reads only ffiResult, not
                // this.pointer, so a clean run in the finally block does not affect it.
                return (OAuth2TokenBundle) bundle.lift(ffiResult);
            }
        }
        // Reached only through the break on a zero count; null is returned after the check call.
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public OAuth2Pkce oauth2PkcePairFfi() {
        // The PKCE pair takes no arguments, so there are no null checks and the native call
        // receives only the cloned handle and the status.
        FfiConverterTypeOAuth2Pkce pkce = FfiConverterTypeOAuth2Pkce.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    // Status is checked with UniffiNullRustCallStatusErrorHandler rather than
                    // JmailException.ErrorHandler, so failures here go through that handler
                    // instead.
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_oauth2_pkce_pair_ffi(pointer, callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (OAuth2Pkce) pkce.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public PgpDecrypted pgpDecryptText(String str, String str2, String str3, String str4) {
        // Only the first three strings are required. str4 is not checked because it is lowered
        // through FfiConverterOptionalString, where null is an allowed value.
        str.getClass();
        str2.getClass();
        str3.getClass();
        FfiConverterTypePgpDecrypted decrypted = FfiConverterTypePgpDecrypted.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    // Argument order to the native function matches the Java parameters one for
                    // one; the fourth is the optional one.
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_pgp_decrypt_text(pointer, ffiConverterString.lower(str), ffiConverterString.lower(str2), ffiConverterString.lower(str3), FfiConverterOptionalString.INSTANCE.lower(str4), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (PgpDecrypted) decrypted.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object pgpDeleteKey(String str, Continuation continuation) {
        return pgpDeleteKey$suspendImpl(this, str, continuation);
    }

    @Override
    public String pgpEncryptText(String str, String str2, String str3, String str4) {
        // Here the optional parameter is str3, so str4 is checked instead; the null checks differ
        // from pgpDecryptText even though both take four strings.
        str.getClass();
        str2.getClass();
        str4.getClass();
        // The same converter serves both to lower the arguments and to lift the encrypted text at
        // the end, because the result is a plain string.
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString2 = FfiConverterString.INSTANCE;
                    // str3 goes through FfiConverterOptionalString, so passing null is valid and
                    // lowers to the optional's empty case.
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_pgp_encrypt_text(pointer, ffiConverterString2.lower(str), ffiConverterString2.lower(str2), FfiConverterOptionalString.INSTANCE.lower(str3), ffiConverterString2.lower(str4), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return ffiConverterString.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object pgpExportPublicKey(String str, Continuation continuation) {
        return pgpExportPublicKey$suspendImpl(this, str, continuation);
    }

    @Override
    public PgpKeypairGenerated pgpGenerateKeypair(String str, String str2, String str3) {
        // All three strings are required, so a null in any of them throws before the counter is
        // touched.
        str.getClass();
        str2.getClass();
        str3.getClass();
        FfiConverterTypePgpKeypairGenerated keypairGenerated = FfiConverterTypePgpKeypairGenerated.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_pgp_generate_keypair(pointer, ffiConverterString.lower(str), ffiConverterString.lower(str2), ffiConverterString.lower(str3), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (PgpKeypairGenerated) keypairGenerated.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object pgpImportPublicKey(String str, String str2, String str3, Continuation continuation) {
        return pgpImportPublicKey$suspendImpl(this, str, str2, str3, continuation);
    }

    @Override
    public Object pgpListKeys(Continuation continuation) {
        return pgpListKeys$suspendImpl(this, continuation);
    }

    @Override
    public AutocryptParsed pgpParseAutocrypt(String str) {
        // One required string in, one parsed record out; otherwise the same slot, clone, call,
        // check and release sequence as the methods above.
        str.getClass();
        FfiConverterTypeAutocryptParsed parsed = FfiConverterTypeAutocryptParsed.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_pgp_parse_autocrypt(pointer, ffiConverterString.lower(str), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (AutocryptParsed) parsed.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object pgpStoreSecretKey(String str, String str2, Continuation continuation) {
        return pgpStoreSecretKey$suspendImpl(this, str, str2, continuation);
    }

    @Override
    public Object proStatusFfi(Continuation continuation) {
        return proStatusFfi$suspendImpl(this, continuation);
    }

    @Override
    public Object processOutbox(long j, long j2, Continuation continuation) {
        return processOutbox$suspendImpl(this, j, j2, continuation);
    }

    @Override
    public Object proxyConfigGet(Continuation continuation) {
        return proxyConfigGet$suspendImpl(this, continuation);
    }

    @Override
    public Object proxyConfigSet_gsW5C1k(String str, String str2, String str3, short s, String str4, String str5, Continuation continuation) {
        return proxyConfigSet_gsW5C1k$suspendImpl(this, str, str2, str3, s, str4, str5, continuation);
    }

    @Override
    public Object proxyConfigTest(Continuation continuation) {
        return proxyConfigTest$suspendImpl(this, continuation);
    }

    @Override
    public Object proxyStatus(Continuation continuation) {
        return proxyStatus$suspendImpl(this, continuation);
    }

    @Override
    public Object refreshAttachments(long j, Continuation continuation) {
        return refreshAttachments$suspendImpl(this, j, continuation);
    }

    @Override
    public Object registerDevice(long j, String str, String str2, Continuation continuation) {
        return registerDevice$suspendImpl(this, j, str, str2, continuation);
    }

    @Override
    public Object removeMasterPassword(String str, Continuation continuation) {
        return removeMasterPassword$suspendImpl(this, str, continuation);
    }

    @Override
    public Object renameFolder(long j, String str, Continuation continuation) {
        return renameFolder$suspendImpl(this, j, str, continuation);
    }

    @Override
    public Object resolveConflict(long j, KeepSide keepSide, Continuation continuation) {
        return resolveConflict$suspendImpl(this, j, keepSide, continuation);
    }

    @Override
    public Object restore(String str, String str2, Continuation continuation) {
        return restore$suspendImpl(this, str, str2, continuation);
    }

    @Override
    public Object retryOutboxItem(long j, Continuation continuation) {
        return retryOutboxItem$suspendImpl(this, j, continuation);
    }

    @Override
    public Object saveDraft(ComposeInput composeInput, Continuation continuation) {
        return saveDraft$suspendImpl(this, composeInput, continuation);
    }

    @Override
    public Object scheduleSend(ComposeInput composeInput, long j, Continuation continuation) {
        return scheduleSend$suspendImpl(this, composeInput, j, continuation);
    }

    @Override
    public Object searchThreads(String str, Long l, long j, long j2, Continuation continuation) {
        return searchThreads$suspendImpl(this, str, l, j, j2, continuation);
    }

    @Override
    public Object searchThreadsCount(String str, Long l, Continuation continuation) {
        return searchThreadsCount$suspendImpl(this, str, l, continuation);
    }

    @Override
    public Object sendMail(ComposeInput composeInput, Continuation continuation) {
        return sendMail$suspendImpl(this, composeInput, continuation);
    }

    @Override
    public Object sendMailWithAttachments(ComposeInput composeInput, List<MailAttachment> list, Continuation continuation) {
        return sendMailWithAttachments$suspendImpl(this, composeInput, list, continuation);
    }

    @Override
    public Object setContactPgpKey(long j, String str, Continuation continuation) {
        return setContactPgpKey$suspendImpl(this, j, str, continuation);
    }

    @Override
    public Object setFolderMapping(long j, SpecialUse specialUse, String str, Continuation continuation) {
        return setFolderMapping$suspendImpl(this, j, specialUse, str, continuation);
    }

    @Override
    public Object setMasterPassword(String str, Continuation continuation) {
        return setMasterPassword$suspendImpl(this, str, continuation);
    }

    @Override
    public Object setMessageFlags(long j, long j2, Continuation continuation) {
        return setMessageFlags$suspendImpl(this, j, j2, continuation);
    }

    @Override
    public Object setMessageLabels(long j, List<Long> list, Continuation continuation) {
        return setMessageLabels$suspendImpl(this, j, list, continuation);
    }

    @Override
    public Object setPgpMissingKeyPolicy(String str, Continuation continuation) {
        return setPgpMissingKeyPolicy$suspendImpl(this, str, continuation);
    }

    @Override
    public Object setRuleEnabled(long j, boolean z, Continuation continuation) {
        return setRuleEnabled$suspendImpl(this, j, z, continuation);
    }

    @Override
    public Object snoozeThread(long j, long j2, Continuation continuation) {
        return snoozeThread$suspendImpl(this, j, j2, continuation);
    }

    @Override
    public Object startIdle(long j, Continuation continuation) {
        return startIdle$suspendImpl(this, j, continuation);
    }

    @Override
    public Object stopIdle(long j, Continuation continuation) {
        return stopIdle$suspendImpl(this, j, continuation);
    }

    @Override
    public Object syncAccount(long j, SyncProgressCallback syncProgressCallback, Continuation continuation) {
        return syncAccount$suspendImpl(this, j, syncProgressCallback, continuation);
    }

    @Override
    public Object syncAccountPop3(long j, SyncProgressCallback syncProgressCallback, Continuation continuation) {
        return syncAccountPop3$suspendImpl(this, j, syncProgressCallback, continuation);
    }

    @Override
    public Object testConnection(AccountConfig accountConfig, String str, Continuation continuation) {
        return testConnection$suspendImpl(this, accountConfig, str, continuation);
    }

    /**
     * Asks the native side for a second handle to the same object. Callers run this only while
     * holding a counter slot, which keeps this.pointer from being freed during the clone.
     */
    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
        UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
        Pointer source = this.pointer;
        // Fails with NullPointerException for an instance built from NoPointer, so such an object
        // cannot reach any native method.
        source.getClass();
        Pointer pointer = companion.uniffi_jmail_api_fn_clone_jmailcore(source, callStatus);
        // Uses the handler for calls with no declared error type; a failed clone surfaces here
        // before the caller's native call starts.
        Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
        return pointer;
    }

    @Override
    public Object unsnoozeThread(long j, Continuation continuation) {
        return unsnoozeThread$suspendImpl(this, j, continuation);
    }

    @Override
    public Object updateAccountSecret(long j, String str, Continuation continuation) {
        return updateAccountSecret$suspendImpl(this, j, str, continuation);
    }

    @Override
    public Object updateDraft(long j, ComposeInput composeInput, Continuation continuation) {
        return updateDraft$suspendImpl(this, j, composeInput, continuation);
    }

    @Override
    public Object updateRule(long j, RuleInput ruleInput, Continuation continuation) {
        return updateRule$suspendImpl(this, j, ruleInput, continuation);
    }

    @Override
    public Object upsertContact(long j, String str, String str2, Continuation continuation) {
        return upsertContact$suspendImpl(this, j, str, str2, continuation);
    }

    @Override
    public Object upsertIdentity(IdentityInput identityInput, Continuation continuation) {
        return upsertIdentity$suspendImpl(this, identityInput, continuation);
    }

    @Override
    public LicenseVerifyResult verifyLicenseFfi(String str) {
        str.getClass();
        // Picked up before the loop, so the converter lookup does not depend on whether a slot was
        // reserved.
        FfiConverterTypeLicenseVerifyResult verifyResult = FfiConverterTypeLicenseVerifyResult.INSTANCE;
        while (true) {
            long current = this.callCounter.get();
            if (current == 0) {
                break;
            }
            if (current == Long.MAX_VALUE) {
                CallChecks.check(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(current, current + 1)) {
                RustBuffer.ByValue ffiResult;
                try {
                    Pointer pointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                    UniffiLib companion = UniffiLib.Companion_2.getINSTANCE$app();
                    FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
                    ffiResult = companion.uniffi_jmail_api_fn_method_jmailcore_verify_license_ffi(pointer, ffiConverterString.lower(str), callStatus);
                    Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
                } finally {
                    if (this.callCounter.decrementAndGet() == 0) {
                        this.cleanable.clean();
                    }
                }
                return (LicenseVerifyResult) verifyResult.lift(ffiResult);
            }
        }
        CallChecks.check(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Sets the baseline count of 1 so the object is usable at once, then registers a clean action
     * that holds its own copy of the pointer. That action never refers back to this instance.
     */
    public JmailCore(Pointer pointer) {
        pointer.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        // Starts at 1, not 0: 0 is the destroyed state, and every synchronous call would refuse to
        // run.
        this.callCounter = new AtomicLong(1L);
        this.pointer = pointer;
        this.cleanable = UniffiLib.Companion_2.getCLEANER$app().register(this, new UniffiCleanAction(pointer));
    }

    /**
     * Builds an instance with no native handle. The registered UniffiCleanAction gets null, so
     * running it frees nothing.
     */
    public JmailCore(NoPointer noPointer) {
        noPointer.getClass();
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.pointer = null;
        this.cleanable = UniffiLib.Companion_2.getCLEANER$app().register(this, new UniffiCleanAction(null));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Factory path for a new native object: lowers str, calls the ephemeral constructor,
         * checks the status with the JmailException handler, and lifts the returned pointer into a
         * JmailCore through FfiConverterTypeJmailCore.
         */
        public final JmailCore newEphemeral(String str) {
            // A null argument throws before any native call, so no native object is created for
            // it.
            str.getClass();
            FfiConverterTypeJmailCore core = FfiConverterTypeJmailCore.INSTANCE;
            JmailException.ErrorHandler errorHandler = JmailException.ErrorHandler;
            UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
            Pointer ffiResult = UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_constructor_jmailcore_new_ephemeral(FfiConverterString.INSTANCE.lower(str), callStatus);
            Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
            return core.lift(ffiResult);
        }
    }

    /**
     * Frees the native handle. It keeps only the pointer, not the JmailCore, so holding it does
     * not keep the wrapper reachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;

        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer freeing = this.pointer;
            // A null pointer comes from the NoPointer constructor; skipping the free avoids
            // handing null to the native free function.
            if (freeing != null) {
                UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus callStatus = new UniffiRustCallStatus();
                UniffiLib.Companion_2.getINSTANCE$app().uniffi_jmail_api_fn_free_jmailcore(freeing, callStatus);
                // A failure while freeing is reported through the handler for calls with no
                // declared error type, not as a JmailException.
                Jmail_apiKt.uniffiCheckCallStatus(errorHandler, callStatus);
            }
        }
    }
}
