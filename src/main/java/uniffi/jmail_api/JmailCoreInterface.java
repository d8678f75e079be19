/*
 * Declares every operation the mail core offers the app: accounts, folders, messages and threads,
 * drafts and sending, outbox and scheduling, rules, contacts, labels, PGP keys, OAuth2, proxy,
 * backup and licensing. Most methods take a trailing Continuation and return Object, so the
 * signature does not fix the result type and a caller must know what each one yields. A few
 * methods return a concrete value with no continuation, so plain code can call them: cancelSync,
 * isSyncing, the OAuth2 and PGP text helpers, and verifyLicenseFfi. Ids are Java longs throughout,
 * and a boxed Long marks a parameter that accepts null.
 */
package uniffi.jmail_api;

import java.util.List;

import uniffi.jmail_model.SpecialUse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Entry points into the mail core. Methods taking a trailing {@link Continuation}
 * are suspending calls; their result is delivered through that continuation.
 */
public interface JmailCoreInterface {
    
    public Object activateProFfi(String licenseKey, Continuation<? super LicenseVerifyResult> completion);
    
    public Object addAccount(AccountConfig cfg,String secret, Continuation<? super Long> completion);
    
    public Object appendSentCopy(long accountId, long messageId, Continuation<? super Long> completion);
    
    public Object backup(String path, String password, Continuation<? super String> completion);
    
    public Object cancelOutboxItem(long outboxId, Continuation<? super Unit> completion);
    
    public Object cancelScheduled(long scheduledId, Continuation<? super Boolean> completion);
    
    /**
     * Returns a plain boolean and takes no continuation, so it can be called outside a suspending
     * context. It is keyed by the same account id that syncAccount and syncAccountPop3 take.
     */
    public boolean cancelSync(long accountId);
    
    public Object changeMasterPassword(String oldPassword, String newPassword, Continuation<? super Unit> completion);
    
    public Object checkRecipientsEncryptable(long accountId, List<String> recipients, Continuation<? super PgpRecipientCheck> completion);
    
    public Object copyMessage(long messageId, long destFolderId, Continuation<? super Unit> completion);
    
    /**
     * parentId is a boxed Long, so null can be passed here, unlike the primitive ids elsewhere;
     * what a null parent means is decided by the implementation.
     */
    public Object createFolder(long accountId, Long parentId, String name, Continuation<? super FolderRecord> completion);
    
    public Object createLabel(long accountId, String name, String color, Continuation<? super LabelRecord> completion);
    
    public Object createRule(RuleInput rule, Continuation<? super RuleRecord> completion);
    
    public Object deactivateDevice(String deviceId, Continuation<? super Unit> completion);
    
    public Object deactivateProFfi(Continuation<? super Unit> completion);
    
    public Object decryptMessage(long messageId, String passphrase, Continuation<? super PgpMessageDecrypted> completion);
    
    public Object decryptMessageInner(long messageId, String passphrase, Continuation<? super PgpMessageDecrypted> completion);
    
    public Object deleteAccount(long id, boolean deleteSecret, Continuation<? super AccountDeleteReport> completion);
    
    public Object deleteContact(long contactId, Continuation<? super Unit> completion);
    
    public Object deleteDraft(long draftId, Continuation<? super Unit> completion);
    
    public Object deleteFolder(long folderId, Continuation<? super List<Long>> completion);
    
    public Object deleteIdentity(long identityId, Continuation<? super Unit> completion);
    
    public Object deleteLabel(long labelId, Continuation<? super Long> completion);
    
    public Object deleteRule(long ruleId, Continuation<? super Unit> completion);
    
    /**
     * Takes the same ComposeInput and attachment list as sendMailWithAttachments, while sendMail
     * takes only the ComposeInput. Only the methods with a MailAttachment list carry attachments
     * as a separate argument.
     */
    public Object doSendMail(ComposeInput compose, List<MailAttachment> attachments, Continuation<? super SendReceipt> completion);
    
    public Object downloadAttachment(long messageId, long attachmentId, String destPath, Continuation<? super AttachmentSaved> completion);
    
    public Object effectiveAccountLimitFfi(Continuation<? super Long> completion);
    
    public Object exportEml(List<Long> messageIds, String destDir, Continuation<? super List<String>> completion);
    
    public Object exportMbox(long folderId, String destPath, Continuation<? super Long> completion);
    
    public Object fetchLatestUpdateJson(String url, Continuation<? super String> completion);
    
    public Object fetchRemoteImage(String url, Continuation<? super byte[]> completion);
    
    public Object folderStats(long folderId, Continuation<? super FolderStatsRecord> completion);
    
    public Object folderSyncState(long folderId, Continuation<? super String> completion);
    
    public Object freeAccountLimit(Continuation<? super Long> completion);
    
    public Object getAttachmentBase64(long messageId, long attachmentId, Continuation<? super String> completion);
    
    public Object getAttachmentBytes(long messageId, long attachmentId, Continuation<? super byte[]> completion);
    
    public Object getMessage(long messageId, Continuation<? super MessageRecord> completion);
    
    public Object getMessageBody(long messageId, Continuation<? super SanitizedBody> completion);
    
    public Object getOutboxItem(long outboxId, Continuation<? super OutboxRecord> completion);
    
    public Object getPgpMissingKeyPolicy(Continuation<? super String> completion);
    
    public Object importEmls(long folderId, List<ImportEmlFile> files, Continuation<? super ImportEmlsRecord> completion);
    
    /**
     * Unlike isSyncing, this check suspends and reports through the continuation. startIdle is
     * keyed by folder id, but this method and stopIdle are keyed by account id, so a caller must
     * map a folder to its account to check or stop it.
     */
    public Object isIdleRunning(long accountId, Continuation<? super Boolean> completion);
    
    public boolean isSyncing(long accountId);
    
    public Object keystoreKind(Continuation<? super String> completion);
    
    public Object listAccounts(Continuation<? super List<AccountSummaryRecord>> completion);
    
    public Object listConflicts(long limit, long offset, Continuation<? super List<ConflictRecord>> completion);
    
    public Object listContacts(long accountId, Continuation<? super List<ContactRecord>> completion);
    
    public Object listDevices(long accountId, Continuation<? super List<DeviceRecord>> completion);
    
    public Object listDrafts(long accountId, Continuation<? super List<DraftRecord>> completion);
    
    public Object listFolders(long accountId, Continuation<? super List<FolderRecord>> completion);
    
    public Object listIdentities(long accountId, Continuation<? super List<IdentityRecord>> completion);
    
    public Object listLabels(long accountId, Continuation<? super List<LabelRecord>> completion);
    
    /**
     * limit and offset page through the folder: with a limit of 50, the third page starts at
     * offset 100 (2 × 50). listMessagesByLabel, listOutbox, listThreads, listConflicts and
     * searchThreads use the same pair.
     */
    public Object listMessages(long folderId, long limit, long offset, Continuation<? super List<MessageRecord>> completion);
    
    public Object listMessagesByLabel(long labelId, long limit, long offset, Continuation<? super List<MessageRecord>> completion);
    
    public Object listOutbox(long accountId, long limit, long offset, Continuation<? super List<OutboxRecord>> completion);
    
    /**
     * Pairs with listOutbox for page counts: a count of 120 with a limit of 50 gives three pages,
     * and the last one holds 20 items.
     */
    public Object listOutboxCount(long accountId, Continuation<? super Long> completion);
    
    /**
     * accountId is a boxed Long, so null is accepted here, while listScheduled and listSnoozed
     * take no account at all.
     */
    public Object listRules(Long accountId, Continuation<? super List<RuleRecord>> completion);
    
    public Object listScheduled(Continuation<? super List<ScheduledRecord>> completion);
    
    public Object listSnoozed(Continuation<? super List<SnoozeRecord>> completion);
    
    /**
     * Takes a limit but no offset, so unlike the other list calls it has no way to ask for a later
     * page.
     */
    public Object listThreadMessages(long accountId,long threadId, long limit, Continuation<? super List<MessageRecord>> completion);
    
    /**
     * accountId is required, but folderId is a boxed Long and may be null. listThreadsCount takes
     * the same account and folder pair, so passing matching arguments to both keeps a count and
     * its pages in step.
     */
    public Object listThreads(long accountId,Long folderId, long limit, long offset, Continuation<? super List<ThreadSummaryRecord>> completion);
    
    public Object listThreadsCount(long accountId, Long folderId, Continuation<? super Long> completion);
    
    public Object markFolderRead(long folderId, Continuation<? super MarkFolderReadRecord> completion);
    
    public Object markFolderUnread(long folderId, Continuation<? super MarkFolderReadRecord> completion);
    
    public Object masterPasswordMode(Continuation<? super String> completion);
    
    public Object messageLabels(long messageId, Continuation<? super List<Long>> completion);
    
    public Object moveMessage(long messageId,long destFolderId, Continuation<? super Unit> completion);
    
    /**
     * The OAuth2 helpers from here through oauth2PkcePairFfi return typed results directly rather
     * than through a continuation. OAuth2Provider picks which of its two providers the URL is
     * built for.
     */
    public OAuth2AuthRequest oauth2BuildAuthUrlFfi(OAuth2Provider provider, String clientId, String redirectUri, String loginHint);
    
    /**
     * Under OAuth2 with PKCE, redirectUri must equal the one used to build the auth URL, and
     * codeVerifier must belong to the same PKCE pair, or the provider rejects the token exchange.
     */
    public OAuth2TokenRequest oauth2BuildTokenRequestFfi(OAuth2Provider provider, String clientId, String clientSecret, String redirectUri,
            String code, String codeVerifier);
    
    public OAuth2CallbackParams oauth2ParseCallbackFfi(String callbackUrl);
    
    public OAuth2TokenBundle oauth2ParseTokenResponseFfi(String responseBody);
    
    public OAuth2Pkce oauth2PkcePairFfi();
    
    /**
     * The PGP text helpers take keys and armored text as strings and return at once. The keyring
     * methods that take fingerprints or store keys suspend.
     */
    public PgpDecrypted pgpDecryptText(String armoredMessage, String secretKey, String passphrase, String senderPublicKey);
    
    public Object pgpDeleteKey(String fingerprint, Continuation<? super Unit> completion);
    
    public String pgpEncryptText(String plaintext, String recipientPublicKey, String senderSecretKey, String passphrase);
    
    public Object pgpExportPublicKey(String fingerprint, Continuation<? super PgpKeyRecord> completion);
    
    public PgpKeypairGenerated pgpGenerateKeypair(String name, String email, String passphrase);
    
    public Object pgpImportPublicKey(String email, String armoredKey, String source, Continuation<? super PgpKeyImported> completion);
    
    public Object pgpListKeys(Continuation<? super List<PgpKeyRecord>> completion);
    
    public AutocryptParsed pgpParseAutocrypt(String header);
    
    public Object pgpStoreSecretKey(String keyringArmored,String password, Continuation<? super PgpKeyRecord> completion);
    
    public Object proStatusFfi(Continuation<? super LicenseVerifyResult> completion);
    
    public Object processOutbox(long accountId, long limit, Continuation<? super Long> completion);
    
    public Object proxyConfigGet(Continuation<? super String> completion);
    
    /**
     * port is a Java short, a signed 16-bit value. All proxy settings, credentials included, are
     * passed in this one call.
     */
    public Object proxyConfigSet_gsW5C1k(String mode, String scheme, String host, short port, String username, String password,
            Continuation<? super String> completion);
    
    public Object proxyConfigTest(Continuation<? super String> completion);
    
    public Object proxyStatus(Continuation<? super String> completion);
    
    public Object refreshAttachments(long messageId, Continuation<? super List<AttachmentRecord>> completion);
    
    public Object registerDevice(long accountId, String deviceId, String deviceName, Continuation<? super DeviceRegisterReport> completion);
    
    public Object removeMasterPassword(String password, Continuation<? super Unit> completion);
    
    public Object renameFolder(long folderId, String newName, Continuation<? super Unit> completion);
    
    /**
     * keep is one of the two KeepSide values, LOCAL or REMOTE.
     */
    public Object resolveConflict(long conflictId,KeepSide keep, Continuation<? super Boolean> completion);
    
    public Object restore(String path, String password, Continuation<? super RestoreReport> completion);
    
    public Object retryOutboxItem(long outboxId, Continuation<? super SendReceipt> completion);
    
    public Object saveDraft(ComposeInput compose, Continuation<? super Long> completion);
    
    public Object scheduleSend(ComposeInput compose, long sendAt, Continuation<? super SendReceipt> completion);
    
    /**
     * accountId is a boxed Long, so null can be passed. searchThreadsCount takes the same query
     * and account, so a result total can be shown beside each page.
     */
    public Object searchThreads(String query, Long accountId, long limit, long offset, Continuation<? super List<ThreadSummaryRecord>> completion);
    
    public Object searchThreadsCount(String query, Long accountId, Continuation<? super Long> completion);
    
    public Object sendMail(ComposeInput compose, Continuation<? super SendReceipt> completion);
    
    public Object sendMailWithAttachments(ComposeInput compose, List<MailAttachment> attachments, Continuation<? super SendReceipt> completion);
    
    public Object setContactPgpKey(long contactId, String armoredKey, Continuation<? super ContactRecord> completion);
    
    public Object setFolderMapping(long accountId, SpecialUse specialUse, String folderPath, Continuation<? super Unit> completion);
    
    public Object setMasterPassword(String password, Continuation<? super Unit> completion);
    
    public Object setMessageFlags(long messageId, long flags, Continuation<? super Unit> completion);
    
    public Object setMessageLabels(long messageId, List<Long> labelIds, Continuation<? super Long> completion);
    
    public Object setPgpMissingKeyPolicy(String policy, Continuation<? super Unit> completion);
    
    public Object setRuleEnabled(long ruleId, boolean enabled, Continuation<? super Unit> completion);
    
    public Object snoozeThread(long threadId, long until, Continuation<? super Unit> completion);
    
    public Object startIdle(long folderId, Continuation<? super Boolean> completion);
    
    public Object stopIdle(long accountId, Continuation<? super Boolean> completion);
    
    /**
     * progress is a callback object handed to the core together with the account id;
     * syncAccountPop3 takes the same pair.
     */
    public Object syncAccount(long accountId,SyncProgressCallback progress, Continuation<? super SyncReport> completion);
    
    public Object syncAccountPop3(long accountId,SyncProgressCallback progress, Continuation<? super SyncReport> completion);
    
    public Object testConnection(AccountConfig cfg,String secret, Continuation<? super ConnectionTestRecord> completion);
    
    public Object unsnoozeThread(long threadId, Continuation<? super Unit> completion);
    
    public Object updateAccountSecret(long accountId,String newSecret, Continuation<? super Unit> completion);
    
    public Object updateDraft(long draftId, ComposeInput compose, Continuation<? super Long> completion);
    
    public Object updateRule(long ruleId, RuleInput rule, Continuation<? super RuleRecord> completion);
    
    public Object upsertContact(long accountId, String email, String name, Continuation<? super ContactRecord> completion);
    
    public Object upsertIdentity(IdentityInput identity, Continuation<? super IdentityRecord> completion);
    
    public LicenseVerifyResult verifyLicenseFfi(String licenseKey);
    
    /**
     * The only Companion instance, because its constructor is private.
     */
    public static final Companion Companion = new Companion();
    
    /**
     * Has no members, so the field above serves only as a fixed static reference.
     */
    public final static class Companion {
        private Companion() {}
    }
    
}
