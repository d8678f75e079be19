/*
 * Wraps a native object behind a JNA Pointer and exposes its operations as Java methods through
 * the UniFFI binding layer. Every call that touches the pointer first raises callCounter with a
 * compare-and-set loop, runs the native function with a cloned pointer, and lowers the count again
 * in a finally block. Whichever release takes the count to zero runs cleanable.clean(). destroy
 * and close remove the object's own share of the count once, guarded by wasDestroyed, so cleanup
 * waits for calls still in flight. Most operations forward to static suspend implementations
 * taking a Continuation, while cancelSync, isSyncing and the three OAuth2 helpers call the native
 * library directly and return their lifted result.
 */
package uniffi.jmail_api;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import unnamed.CallChecks;
import unnamed.Continuation;
import unnamed.ObjectDescriber;
import unnamed.Unit;
import unnamed.ValueCallback;

/**
 * Implements both Disposable and AutoCloseable, so either destroy or close (which delegates to
 * destroy) ends the object's life. After that, every call path reaches its already-destroyed
 * branch once in-flight calls have finished.
 */
public class JmailCore implements Disposable, AutoCloseable, JmailCoreInterface {
    /**
     * Native handle kept for the object's whole life. Call paths pass a clone from
     * uniffiClonePointer to the native functions rather than this field.
     */
    private final Pointer pointer;
    /**
     * Number of live holds on the native object: each running call adds one while it runs, and
     * destroy removes one. Zero means cleanup has run or is running. Every call path refuses to
     * continue from zero, so the count never climbs back up after reaching it.
     */
    private final AtomicLong callCounter;
    /**
     * Flips from false to true at most once, in destroy, so repeated destroy or close calls never
     * subtract more than one from callCounter.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Cleanup action run by whichever code path brings callCounter to zero: either the last
     * finishing call or destroy itself.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Forwards a poll request (future handle, continuation callback, callback data) unchanged to
     * the masterPasswordMode lambda body and returns its Unit. The other poll helpers below have
     * the same shape for their own operations.
     */
    public static Unit pollMasterPasswordMode(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return masterPasswordMode$lambda$1(handle, callback, data);
    }

    /**
     * Forwards a completion, a future handle plus the status object to fill, to the
     * cancelOutboxItem lambda body. The other complete helpers differ only in what they return.
     */
    public static Unit completeCancelOutboxItem(final long handle, final UniffiRustCallStatus status) {
        return cancelOutboxItem$lambda$2(handle, status);
    }

    /**
     * Turns a returned RustBuffer into a Java value by delegating to the listAccounts lambda body.
     * The raw List type carries no element type at this level.
     */
    public static List liftListAccounts(final RustBuffer.ByValue buf) {
        return listAccounts$lambda$4(buf);
    }

    public static Unit pollGetMessageBody(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return getMessageBody$lambda$1(handle, callback, data);
    }

    /**
     * Returns the long produced by the searchThreadsCount lambda body. It is the only complete
     * helper here whose result is a plain number rather than Unit or a buffer.
     */
    public static long completeSearchThreadsCount(final long handle, final UniffiRustCallStatus status) {
        return searchThreadsCount$lambda$2(handle, status);
    }

    /**
     * Forwards only the future handle to the pgpStoreSecretKey lambda body. Unlike the poll and
     * complete helpers, the free helpers take no status or callback.
     */
    public static Unit freePgpStoreSecretKeyFuture(final long handle) {
        return pgpStoreSecretKey$lambda$3(handle);
    }

    public static Unit pollTestConnection(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return testConnection$lambda$1(handle, callback, data);
    }

    public static Unit completeUnsnoozeThread(final long handle, final UniffiRustCallStatus status) {
        return unsnoozeThread$lambda$2(handle, status);
    }

    public static Unit freeIsIdleRunningFuture(final long handle) {
        return isIdleRunning$lambda$3(handle);
    }

    /**
     * Like the other lift helpers, delegates to a lambda body that converts the buffer, here into
     * a PgpMessageDecrypted.
     */
    public static PgpMessageDecrypted liftDecryptMessage(final RustBuffer.ByValue buf) {
        return decryptMessage$lambda$4(buf);
    }

    public static List liftListIdentities(final RustBuffer.ByValue buf) {
        return listIdentities$lambda$4(buf);
    }

    public static Unit completeDeactivateProFfi(final long handle, final UniffiRustCallStatus status) {
        return deactivateProFfi$lambda$2(handle, status);
    }

    public static Unit pollMarkFolderRead(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return markFolderRead$lambda$1(handle, callback, data);
    }

    public static Unit completeChangeMasterPassword(final long handle, final UniffiRustCallStatus status) {
        return changeMasterPassword$lambda$2(handle, status);
    }

    public static Unit completePgpDeleteKey(final long handle, final UniffiRustCallStatus status) {
        return pgpDeleteKey$lambda$2(handle, status);
    }

    public static SendReceipt liftDoSendMail(final RustBuffer.ByValue buf) {
        return doSendMail$lambda$4(buf);
    }

    /**
     * Returns the RustBuffer from the lambda body unconverted, unlike the lift helpers, which
     * return Java types.
     */
    public static RustBuffer.ByValue completeMasterPasswordMode(final long handle, final UniffiRustCallStatus status) {
        return masterPasswordMode$lambda$2(handle, status);
    }

    public static Unit pollMarkFolderUnread(final long handle, final UniffiRustFutureContinuationCallback callback, final long data) {
        return markFolderUnread$lambda$1(handle, callback, data);
    }

    public static Unit completeSetMessageFlags(final long handle, final UniffiRustCallStatus status) {
        return setMessageFlags$lambda$2(handle, status);
    }

    /**
     * Like every Continuation-taking method here, passes this explicitly to the static suspend
     * implementation and returns whatever Object it produces. The Continuation is handed through
     * untouched.
     */
    @Override
    public Object activateProFfi(final String licenseKey, final Continuation $completion) {
        return activateProFfi$suspendImpl(this, licenseKey, $completion);
    }

    @Override
    public Object addAccount(final AccountConfig config, final String masterPassword, final Continuation $completion) {
        return addAccount$suspendImpl(this, config, masterPassword, $completion);
    }

    @Override
    public Object appendSentCopy(final long accountId, final long messageId, final Continuation $completion) {
        return appendSentCopy$suspendImpl(this, accountId, messageId, $completion);
    }

    @Override
    public Object backup(final String password, final String importMasterPassword, final Continuation $completion) {
        return backup$suspendImpl(this, password, importMasterPassword, $completion);
    }

    // Holds a reference on the native object for the duration of the call; the last release cleans it up.
    public final <R> R callWithPointer$app(ValueCallback block) {
        // Retries until the compare-and-set wins. Losing means another thread changed the count
        // between the read and the update, so the loop rereads it.
        while (true) {
            long count = callCounter.get();
            // A count of zero means the last hold has already been released, so no new call may
            // start. The loop exits to the destroyed branch below.
            if (count == 0L) {
                break;
            }
            // Refuses to increment past Long.MAX_VALUE, where adding one would wrap the counter
            // negative and break the zero test.
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            // Taking the hold before touching the pointer keeps cleanup from running mid-call.
            // With the count at 1, a call raises it to 2; a concurrent destroy drops it to 1; this
            // call's finally then drops it to 0 and runs clean.
            if (callCounter.compareAndSet(count, 1L + count)) {
                try {
                    // The block receives a clone of the pointer, not the field, and its return
                    // value is cast unchecked to R.
                    return (R) block.invoke(uniffiClonePointer());
                } finally {
                    // The release runs even when the block throws, so an exception cannot leave
                    // the hold in place and keep cleanup from ever running.
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
            }
        }
        // Reached only when the count was read as zero; the null return follows the failure call.
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    @Override
    public Object cancelOutboxItem(final long id, final Continuation $completion) {
        return cancelOutboxItem$suspendImpl(this, id, $completion);
    }

    @Override
    public Object cancelScheduled(final long outboxId, final Continuation $completion) {
        return cancelScheduled$suspendImpl(this, outboxId, $completion);
    }

    /**
     * Synchronous query using the same hold-and-release loop as callWithPointer$app, but with the
     * native call inlined. It returns false on the overflow and destroyed paths after their
     * failure calls.
     */
    @Override
    public boolean cancelSync(final long accountId) {
        FfiConverterBoolean typeConverter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return false;
            }
            // The result variable is declared before the try so it can be returned after finally
            // has released the hold.
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    // The clone is taken inside the hold, so the native object cannot be cleaned
                    // while the native function runs.
                    Pointer pointer = uniffiClonePointer();
                    // This call uses the null error handler, while the OAuth2 methods below use
                    // JmailException's handler. The handler decides how a failed status is dealt
                    // with.
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    // accountId is lowered by FfiConverterLong and the status object is filled in
                    // by the native side. The status must be checked before the result byte is
                    // used.
                    result = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_cancel_sync(pointer,
                            FfiConverterLong.INSTANCE.lower(accountId), status);
                    // Checked inside the try, so a failed status still passes through finally and
                    // releases the hold.
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                // The raw byte is lifted to a boolean only after the hold is released. It is a
                // plain value, so no pointer is needed at this point.
                return typeConverter.lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public Object changeMasterPassword(final String oldPw, final String newPw, final Continuation $completion) {
        return changeMasterPassword$suspendImpl(this, oldPw, newPw, $completion);
    }

    @Override
    public Object checkRecipientsEncryptable(final long accountId, final List<String> recipients, final Continuation $completion) {
        return checkRecipientsEncryptable$suspendImpl(this, accountId, recipients, $completion);
    }

    /**
     * Synchronized on this instance, but destroy itself relies only on its compare-and-set. A
     * close and a direct destroy racing each other still subtract only once.
     */
    @Override
    public synchronized void close() {
        destroy();
    }

    @Override
    public Object copyMessage(final long id, final long destinationFolderId, final Continuation $completion) {
        return copyMessage$suspendImpl(this, id, destinationFolderId, $completion);
    }

    /**
     * parentFolderId is a boxed Long and may be null, unlike the primitive accountId. It is passed
     * through as is.
     */
    @Override
    public Object createFolder(final long accountId, final Long parentFolderId, final String name, final Continuation $completion) {
        return createFolder$suspendImpl(this, accountId, parentFolderId, name, $completion);
    }

    @Override
    public Object createLabel(final long accountId, final String parentName, final String nestedName, final Continuation $completion) {
        return createLabel$suspendImpl(this, accountId, parentName, nestedName, $completion);
    }

    @Override
    public Object createRule(final RuleInput rule, final Continuation $completion) {
        return createRule$suspendImpl(this, rule, $completion);
    }

    @Override
    public Object deactivateDevice(final String password, final Continuation $completion) {
        return deactivateDevice$suspendImpl(this, password, $completion);
    }

    @Override
    public Object deactivateProFfi(final Continuation $completion) {
        return deactivateProFfi$suspendImpl(this, $completion);
    }

    @Override
    public Object decryptMessage(final long accountId, final String raw, final Continuation $completion) {
        return decryptMessage$suspendImpl(this, accountId, raw, $completion);
    }

    @Override
    public Object decryptMessageInner(final long accountId, final String raw, final Continuation $completion) {
        return decryptMessageInner$suspendImpl(this, accountId, raw, $completion);
    }

    @Override
    public Object deleteAccount(final long id, final boolean skipRemote, final Continuation $completion) {
        return deleteAccount$suspendImpl(this, id, skipRemote, $completion);
    }

    @Override
    public Object deleteContact(final long id, final Continuation $completion) {
        return deleteContact$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteDraft(final long id, final Continuation $completion) {
        return deleteDraft$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteFolder(final long id, final Continuation $completion) {
        return deleteFolder$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteIdentity(final long id, final Continuation $completion) {
        return deleteIdentity$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteLabel(final long id, final Continuation $completion) {
        return deleteLabel$suspendImpl(this, id, $completion);
    }

    @Override
    public Object deleteRule(final long id, final Continuation $completion) {
        return deleteRule$suspendImpl(this, id, $completion);
    }

    @Override
    public void destroy() {
        // The && short-circuits, so only the first caller decrements. If calls are in flight, the
        // count stays above zero and the last call's finally runs clean instead.
        if (wasDestroyed.compareAndSet(false, true) && callCounter.decrementAndGet() == 0L) {
            cleanable.clean();
        }
    }

    @Override
    public Object doSendMail(final ComposeInput msg, final List<MailAttachment> files, final Continuation $completion) {
        return doSendMail$suspendImpl(this, msg, files, $completion);
    }

    @Override
    public Object downloadAttachment(final long messageId, final long partId, final String destDir, final Continuation $completion) {
        return downloadAttachment$suspendImpl(this, messageId, partId, destDir, $completion);
    }

    @Override
    public Object effectiveAccountLimitFfi(final Continuation $completion) {
        return effectiveAccountLimitFfi$suspendImpl(this, $completion);
    }

    @Override
    public Object exportEml(final List<Long> messageIds, final String destDir, final Continuation $completion) {
        return exportEml$suspendImpl(this, messageIds, destDir, $completion);
    }

    @Override
    public Object exportMbox(final long folderId, final String dest, final Continuation $completion) {
        return exportMbox$suspendImpl(this, folderId, dest, $completion);
    }

    @Override
    public Object fetchLatestUpdateJson(final String endpoint, final Continuation $completion) {
        return fetchLatestUpdateJson$suspendImpl(this, endpoint, $completion);
    }

    @Override
    public Object fetchRemoteImage(final String url, final Continuation $completion) {
        return fetchRemoteImage$suspendImpl(this, url, $completion);
    }

    @Override
    public Object folderStats(final long folderId, final Continuation $completion) {
        return folderStats$suspendImpl(this, folderId, $completion);
    }

    @Override
    public Object folderSyncState(final long folderId, final Continuation $completion) {
        return folderSyncState$suspendImpl(this, folderId, $completion);
    }

    @Override
    public Object freeAccountLimit(final Continuation $completion) {
        return freeAccountLimit$suspendImpl(this, $completion);
    }

    @Override
    public Object getAttachmentBase64(final long messageId, final long cid, final Continuation $completion) {
        return getAttachmentBase64$suspendImpl(this, messageId, cid, $completion);
    }

    @Override
    public Object getAttachmentBytes(final long messageId, final long cid, final Continuation $completion) {
        return getAttachmentBytes$suspendImpl(this, messageId, cid, $completion);
    }

    /**
     * Exposes the cleanup action. This getter does not touch callCounter, so calling clean on it
     * directly does not wait for calls still holding the pointer.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    @Override
    public Object getMessage(final long id, final Continuation $completion) {
        return getMessage$suspendImpl(this, id, $completion);
    }

    @Override
    public Object getMessageBody(final long id, final Continuation $completion) {
        return getMessageBody$suspendImpl(this, id, $completion);
    }

    @Override
    public Object getOutboxItem(final long id, final Continuation $completion) {
        return getOutboxItem$suspendImpl(this, id, $completion);
    }

    @Override
    public Object getPgpMissingKeyPolicy(final Continuation $completion) {
        return getPgpMissingKeyPolicy$suspendImpl(this, $completion);
    }

    /**
     * Returns the stored field without taking a hold, so, unlike the call paths, it does not delay
     * cleanup while the pointer is in use.
     */
    public final Pointer getPointer() {
        return this.pointer;
    }

    @Override
    public Object importEmls(final long folderId, final List<ImportEmlFile> files, final Continuation $completion) {
        return importEmls$suspendImpl(this, folderId, files, $completion);
    }

    @Override
    public Object isIdleRunning(final long accountId, final Continuation $completion) {
        return isIdleRunning$suspendImpl(this, accountId, $completion);
    }

    /**
     * Same shape as cancelSync but calls the native is_syncing function. The lifted boolean is
     * returned after the hold is dropped.
     */
    @Override
    public boolean isSyncing(final long accountId) {
        FfiConverterBoolean typeConverter = FfiConverterBoolean.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return false;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                byte result;
                try {
                    Pointer pointer = uniffiClonePointer();
                    UniffiNullRustCallStatusErrorHandler handler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_is_syncing(pointer,
                            FfiConverterLong.INSTANCE.lower(accountId), status);
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                return typeConverter.lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return false;
    }

    @Override
    public Object keystoreKind(final Continuation $completion) {
        return keystoreKind$suspendImpl(this, $completion);
    }

    @Override
    public Object listAccounts(final Continuation $completion) {
        return listAccounts$suspendImpl(this, $completion);
    }

    @Override
    public Object listConflicts(final long accountId, final long folderId, final Continuation $completion) {
        return listConflicts$suspendImpl(this, accountId, folderId, $completion);
    }

    @Override
    public Object listContacts(final long accountId, final Continuation $completion) {
        return listContacts$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listDevices(final long accountId, final Continuation $completion) {
        return listDevices$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listDrafts(final long accountId, final Continuation $completion) {
        return listDrafts$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listFolders(final long accountId, final Continuation $completion) {
        return listFolders$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listIdentities(final long accountId, final Continuation $completion) {
        return listIdentities$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listLabels(final long accountId, final Continuation $completion) {
        return listLabels$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listMessages(final long folderId, final long limit, final long offset, final Continuation $completion) {
        return listMessages$suspendImpl(this, folderId, limit, offset, $completion);
    }

    @Override
    public Object listMessagesByLabel(final long accountId, final long labelId, final long limit, final Continuation $completion) {
        return listMessagesByLabel$suspendImpl(this, accountId, labelId, limit, $completion);
    }

    @Override
    public Object listOutbox(final long status, final long limit, final long offset, final Continuation $completion) {
        return listOutbox$suspendImpl(this, status, limit, offset, $completion);
    }

    @Override
    public Object listOutboxCount(final long status, final Continuation $completion) {
        return listOutboxCount$suspendImpl(this, status, $completion);
    }

    /**
     * accountId is a boxed Long here, so null can be passed through, unlike the primitive ids
     * elsewhere.
     */
    @Override
    public Object listRules(final Long accountId, final Continuation $completion) {
        return listRules$suspendImpl(this, accountId, $completion);
    }

    @Override
    public Object listScheduled(final Continuation $completion) {
        return listScheduled$suspendImpl(this, $completion);
    }

    @Override
    public Object listSnoozed(final Continuation $completion) {
        return listSnoozed$suspendImpl(this, $completion);
    }

    @Override
    public Object listThreadMessages(final long accountId, final long threadId, final long folderId, final Continuation $completion) {
        return listThreadMessages$suspendImpl(this, accountId, threadId, folderId, $completion);
    }

    /**
     * folderId is a boxed Long that may be null, while accountId, limit and offset are primitives;
     * all are forwarded unchanged.
     */
    @Override
    public Object listThreads(final long accountId, final Long folderId, final long limit, final long offset, final Continuation $completion) {
        return listThreads$suspendImpl(this, accountId, folderId, limit, offset, $completion);
    }

    @Override
    public Object listThreadsCount(final long accountId, final Long folderId, final Continuation $completion) {
        return listThreadsCount$suspendImpl(this, accountId, folderId, $completion);
    }

    @Override
    public Object markFolderRead(final long folderId, final Continuation $completion) {
        return markFolderRead$suspendImpl(this, folderId, $completion);
    }

    @Override
    public Object markFolderUnread(final long folderId, final Continuation $completion) {
        return markFolderUnread$suspendImpl(this, folderId, $completion);
    }

    @Override
    public Object masterPasswordMode(final Continuation $completion) {
        return masterPasswordMode$suspendImpl(this, $completion);
    }

    @Override
    public Object messageLabels(final long messageId, final Continuation $completion) {
        return messageLabels$suspendImpl(this, messageId, $completion);
    }

    @Override
    public Object moveMessage(final long id, final long destinationFolderId, final Continuation $completion) {
        return moveMessage$suspendImpl(this, id, destinationFolderId, $completion);
    }

    /**
     * Builds an OAuth2AuthRequest in three steps: lowers the provider to a RustBuffer and the
     * strings through their converters, calls the native function under a hold, then lifts the
     * returned buffer. Both failure paths return null after their failure calls.
     */
    @Override
    public OAuth2AuthRequest oauth2BuildAuthUrlFfi(final OAuth2Provider provider, final String clientId, final String redirectUri, final String loginHint) {
        FfiConverterTypeOAuth2AuthRequest converter = FfiConverterTypeOAuth2AuthRequest.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue result;
                try {
                    Pointer pointer = uniffiClonePointer();
                    // JmailException's handler is used here, rather than the null handler used by
                    // the boolean queries.
                    JmailException.ErrorHandler handler = JmailException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
                    // Lowering happens inside the hold, so if the object is already destroyed no
                    // argument is converted at all.
                    RustBuffer.ByValue loweredProvider = ((FfiConverterRustBuffer) FfiConverterTypeOAuth2Provider.INSTANCE)
                            .lower((Object) provider);
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // loginHint is the only argument lowered through the optional-string
                    // converter; clientId and redirectUri use the plain string converter.
                    // Arguments keep the native function's positional order.
                    result = lib.uniffi_jmail_api_fn_method_jmailcore_oauth2_build_auth_url_ffi(pointer, loweredProvider,
                            stringConverter.lower(clientId), stringConverter.lower(redirectUri),
                            ((FfiConverterRustBuffer) FfiConverterOptionalString.INSTANCE).lower((Object) loginHint), status);
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                // The cast is unchecked: the converter's lift returns Object, which is taken to be
                // an OAuth2AuthRequest.
                return (OAuth2AuthRequest) ((FfiConverterRustBuffer) converter).lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Builds an OAuth2TokenRequest the same way as the auth URL builder, but with six inputs.
     * Every string here, including clientSecret and codeVerifier, goes through the plain string
     * converter, so none is lowered as optional.
     */
    @Override
    public OAuth2TokenRequest oauth2BuildTokenRequestFfi(final OAuth2Provider provider, final String code, final String clientId, final String clientSecret, final String redirectUri, final String codeVerifier) {
        FfiConverterTypeOAuth2TokenRequest converter = FfiConverterTypeOAuth2TokenRequest.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue result;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler handler = JmailException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    UniffiLib lib = UniffiLib.Companion.getINSTANCE$app();
                    RustBuffer.ByValue loweredProvider = ((FfiConverterRustBuffer) FfiConverterTypeOAuth2Provider.INSTANCE)
                            .lower((Object) provider);
                    FfiConverterString stringConverter = FfiConverterString.INSTANCE;
                    // Argument order matters: code, clientId, clientSecret, redirectUri and
                    // codeVerifier are passed positionally. Swapping two strings would still
                    // compile but would send the wrong values.
                    result = lib.uniffi_jmail_api_fn_method_jmailcore_oauth2_build_token_request_ffi(pointer, loweredProvider,
                            stringConverter.lower(code), stringConverter.lower(clientId), stringConverter.lower(clientSecret),
                            stringConverter.lower(redirectUri), stringConverter.lower(codeVerifier), status);
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                return (OAuth2TokenRequest) ((FfiConverterRustBuffer) converter).lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }

    /**
     * Parses a callback URL string into OAuth2CallbackParams from a single lowered string
     * argument. It uses the same hold, JmailException handler and null returns as the other OAuth2
     * helpers.
     */
    @Override
    public OAuth2CallbackParams oauth2ParseCallbackFfi(final String urlStr) {
        FfiConverterTypeOAuth2CallbackParams converter = FfiConverterTypeOAuth2CallbackParams.INSTANCE;
        while (true) {
            long count = callCounter.get();
            if (count == 0L) {
                break;
            }
            if (count == Long.MAX_VALUE) {
                CallChecks.fail(ObjectDescriber.describe(this, " call counter would overflow"));
                return null;
            }
            if (callCounter.compareAndSet(count, 1L + count)) {
                RustBuffer.ByValue result;
                try {
                    Pointer pointer = uniffiClonePointer();
                    JmailException.ErrorHandler handler = JmailException.ErrorHandler;
                    UniffiRustCallStatus status = new UniffiRustCallStatus();
                    result = UniffiLib.Companion.getINSTANCE$app()
                            .uniffi_jmail_api_fn_method_jmailcore_oauth2_parse_callback_ffi(pointer,
                            FfiConverterString.INSTANCE.lower(urlStr), status);
                    Jmail_apiKt.uniffiCheckCallStatus(handler, status);
                } finally {
                    if (callCounter.decrementAndGet() == 0L) {
                        cleanable.clean();
                    }
                }
                // Lifting runs after the hold is released. The RustBuffer result is converted
                // through the OAuth2CallbackParams converter and cast unchecked.
                return (OAuth2CallbackParams) ((FfiConverterRustBuffer) converter).lift(result);
            }
        }
        CallChecks.fail(ObjectDescriber.describe(this, " object has already been destroyed"));
        return null;
    }
}
