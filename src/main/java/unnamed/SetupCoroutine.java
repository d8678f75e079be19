/*
 * A coroutine body that runs one of four setup jobs, chosen by the kind byte: running a deferred
 * action, opening the encrypted mail store with a master secret, closing a session holder, or
 * creating a text classification session. invoke always builds a fresh instance through create,
 * which copies kind and callback, and then runs invokeSuspend with Unit. The store path works out
 * where the master secret comes from by looking at the sealed file, a legacy plaintext file and
 * the size of the store files. It refuses to create a new secret whenever existing data would
 * become unreadable, and finally replaces the shared core instance.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import uniffi.jmail_api.JmailCore;

public final class SetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the job: 0 is the deferred action, 1 the store setup, 2 the session close, and any
     * other value the classifier setup; it also fixes how callback is cast.
     */
    public final byte kind;
    /**
     * Its runtime type depends on kind: DeferredAction, Context, SessionHolder or
     * TextClassificationService, matching the casts in create.
     */
    public final Object callback;

    public SetupCoroutine(Object callback, Continuation completion, byte kind) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, completion);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        TextClassifier textClassifier = null;
        Object callback = this.callback;
        switch( kind ) {
            case 0:
                // Rethrows if the resumed result carries a failure before any work starts; every
                // branch begins this way.
                CoroutineUtil.throwOnFailure(result);
                ((DeferredAction)callback).run();
                return unit;
            case 1: {
                AppLog appLogger = AppLog.logger;

                CoroutineUtil.throwOnFailure(result);
                // The no-backup files directory keeps the store and its key files out of the
                // platform's automatic backups.
                File filesDir = ((Context)callback).getNoBackupFilesDir();
                File dir = new File(filesDir, "jmail");
                dir.mkdirs();
                File dbFile = new File(dir, "jmail.db");
                List secretNames = SecretFiles.fileNames;
                dir.mkdirs();
                Object result1;
                try {
                    // Removes read, write and execute permission for everyone, then grants them
                    // back to the owner only. An exception is captured as a Failure and merely
                    // logged, so setup carries on even if tightening fails.
                    dir.setReadable(false, false);
                    dir.setWritable(false, false);
                    dir.setExecutable(false, false);
                    dir.setReadable(true, true);
                    dir.setWritable(true, true);
                    result1 = dir.setExecutable(true, true);
                } catch (Throwable t) {
                    result1 = new Failure(t);
                }

                Throwable permissionError = result1 instanceof Failure ? ((Failure)result1).exception : null;
                if (permissionError != null) {
                    Log.w("JmailMaster", "目录权限收紧失败: " + permissionError.getMessage());
                }

                File enc = new File(dir, "master.enc");
                File legacy = new File(dir, "master.pass");
                // encSecret is null when master.enc is absent or readSecret yields nothing; null
                // while the file exists marks a sealed file that could not be unsealed.
                String encSecret = enc.isFile() ? SecretFiles.readSecret(enc) : null;
                List prev = SecretFiles.fileNames;
                // Takes the largest length among the store-related names in SecretFiles.fileNames.
                // length() is 0 for a missing file, so dbBytes > 0 means at least one of them
                // holds data. With an empty name list maxLength stays null and dbBytes becomes 0.
                Iterator it = prev.iterator();

                // 库相关文件中最大的长度，用于判断库内是否已有数据
                Long maxLength;
                if (!it.hasNext()) {
                    maxLength = null;
                } else {
                    String name = (String)it.next();
                    maxLength = new File(dir, name).length();

                    while(it.hasNext()) {
                        String nextName = (String)it.next();
                        Long length = new File(dir, nextName).length();
                        if (maxLength.compareTo(length) < 0) {
                            maxLength = length;
                        }
                    }
                }

                long dbBytes = maxLength != null ? (long)maxLength : 0L;
                boolean encExists = enc.isFile();
                boolean hasSecret;
                if (encSecret != null) {
                    hasSecret = true;
                } else {
                    hasSecret = false;
                }

                boolean legacyExists = legacy.isFile();
                // 根据密钥文件状态与库大小决定主密码来源
                MasterSource source;
                // A readable sealed file gives USE_SEALED. A sealed file that is present but
                // unreadable fails if data exists, otherwise it is rebuilt. No sealed file but a
                // legacy plaintext file means migrate. No key file but data fails, and nothing at
                // all means a fresh secret. For example, an unreadable master.enc with dbBytes
                // 4096 gives FAIL_SEALED_BROKEN.
                if (encExists) {
                    if (hasSecret) {
                        source = MasterSource.USE_SEALED;
                    } else if (dbBytes > 0L) {
                        source = MasterSource.FAIL_SEALED_BROKEN;
                    } else {
                        source = MasterSource.REBUILD_FRESH;
                    }
                } else if (legacyExists) {
                    source = MasterSource.MIGRATE_LEGACY;
                } else if (dbBytes > 0L) {
                    source = MasterSource.FAIL_DB_WITHOUT_SECRET;
                } else {
                    source = MasterSource.REBUILD_FRESH;
                }

                MasterKey master;
                // Switches on the enum ordinal; each case body shows which constant it serves: 0
                // sealed, 1 legacy migration, 2 rebuild or fresh, 3 broken sealed file with data,
                // 4 data without any key file.
                switch( source.ordinal() ) {
                    case 0: {
                        // Cannot fire given how USE_SEALED is chosen, since hasSecret is exactly
                        // encSecret != null; it guards the use of encSecret below.
                        if (encSecret == null) {
                            throw new KeyException("master.enc 解封结果为空", null);
                        }
                        AppLog logger = AppLog.logger;
                        AppLog.write("JmailMaster", "master.enc 解封成功");
                        master = new MasterKey(encSecret, KeyOrigin.KEYSTORE);
                        break;
                    }
                    case 3: {
                        // Both failure cases throw without touching any key file, so a later start
                        // with a working key can still open the existing mail.
                        Log.w("JmailMaster", "master.enc 存在但无法解封，且库内有数据（" + dbBytes + "B）→ 拒绝覆盖");
                        AppLog logger = AppLog.logger;
                        AppLog.write("JmailMaster", "master.enc 解封失败 + 库有数据（" + dbBytes + "B）→ fail-fast，未改动任何密钥文件");
                        throw new KeyException("master.enc 存在但无法解封（Keystore KEK 失效或文件损坏），库里已有数据，拒绝生成新主密码以免永久丢失邮件", null);
                    }
                    case 4: {
                        Log.w("JmailMaster", "库内有数据但无任何密钥文件 → 拒绝生成新主密码");
                        AppLog logger = AppLog.logger;
                        AppLog.write("JmailMaster", "库有数据（" + dbBytes + "B）但缺少 master.enc → fail-fast");
                        throw new KeyException("库里已有数据但缺少 master.enc（密钥文件丢失），拒绝生成新主密码", null);
                    }
                    case 2: {
                        // Only a sealed file that exists but could not be read is moved aside
                        // first, so a rebuild never silently discards it.
                        if (encExists && !hasSecret) {
                            // 备份无法解封的 master.enc，并只保留最近 3 份备份
                            File backup;
                            backupBlock: {
                                if (!enc.isFile()) {
                                    backup = null;
                                } else {
                                    // The backup name carries a second-resolution timestamp. On a
                                    // name clash the suffixes -1 through -9 are tried, and the
                                    // loop stops at the ninth suffix whatever its state.
                                    String stamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
                                    File parent = enc.getParentFile();
                                    File firstCandidate = new File(parent, "master.enc.bak-".concat(stamp));
                                    backup = firstCandidate;
                                    for (int attempt = 1; backup.exists() && attempt < 10; attempt++) {
                                        backup = new File(firstCandidate.getParentFile(), firstCandidate.getName() + "-" + attempt);
                                    }

                                    // Tries a rename first; if that fails, copies the file and
                                    // deletes the original. A failed copy or a failed delete sets
                                    // backup to null, which leads to the KeyException below, so
                                    // master.enc is never replaced without a backup.
                                    if (!enc.renameTo(backup)) {
                                        Object copyResult;
                                        try {
                                            Files.copy(enc.toPath(), backup.toPath());
                                            copyResult = backup;
                                        } catch (Throwable t) {
                                            copyResult = new Failure(t);
                                        }

                                        if (copyResult instanceof Failure || !enc.delete()) {
                                            Log.w("JmailMaster", "备份 master.enc 失败（rename/copy 均不可用），拒绝继续");
                                            AppLog logger = AppLog.logger;
                                            AppLog.write("JmailMaster", "备份 master.enc 失败，拒绝覆盖");
                                            backup = null;
                                            break backupBlock;
                                        }
                                    }

                                    // Rotation collects the names that start with master.enc.bak-,
                                    // sorts them and deletes all but the last three. The
                                    // yyyyMMddHHmmss stamp makes lexical order chronological, so
                                    // the oldest come first. For example, five backups give excess
                                    // 2, and the two earliest names are removed.
                                    File backupDir = enc.getParentFile();
                                    File[] files = backupDir.listFiles();
                                    if (files != null) {
                                        ArrayList names = new ArrayList<>(files.length);
                                        for (File entry : files) {
                                            names.add(entry.getName());
                                        }

                                        ArrayList backupNames = new ArrayList<>();
                                        int size = names.size();
                                        int index = 0;
                                        while (index < size) {
                                            Object name = names.get(index);
                                            index++;
                                            if (((String)name).startsWith("master.enc.bak-")) {
                                                backupNames.add(name);
                                            }
                                        }

                                        List sortedNames = CollectionsKt.sorted(backupNames);
                                        // excess is the number of leading sorted names to drop;
                                        // zero or a negative value leaves stale as the empty list.
                                        // The nested branches then take all names, the first
                                        // excess names, or just the first name.
                                        int excess = sortedNames.size() - 3;
                                        List stale = CollectionsKt.emptyList();
                                        if (excess > 0) {
                                            if (excess >= 0) {
                                                if (excess != 0) {
                                                    if (excess >= sortedNames.size()) {
                                                        stale = CollectionsKt.toList(sortedNames);
                                                    } else if (excess != 1) {
                                                        ArrayList taken = new ArrayList<>(excess);
                                                        Iterator takeIterator = sortedNames.iterator();
                                                        int count = 0;
                                                        while (takeIterator.hasNext()) {
                                                            taken.add(takeIterator.next());
                                                            if (++count == excess) {
                                                                break;
                                                            }
                                                        }
                                                        stale = java.util.Collections.unmodifiableList(taken);
                                                    } else {
                                                        Object first;
                                                        if (sortedNames instanceof List) {
                                                            first = CollectionsKt.first((List)sortedNames);
                                                        } else {
                                                            Iterator firstIterator = sortedNames.iterator();
                                                            if (!firstIterator.hasNext()) {
                                                                throw new NoSuchElementException("Collection is empty.");
                                                            }
                                                            first = firstIterator.next();
                                                        }
                                                        stale = CollectionsKt.listOf(first);
                                                    }
                                                }
                                            } else {
                                                throw new IllegalArgumentException("Requested element count " + excess + " is less than zero.");
                                            }
                                        }

                                        if (!stale.isEmpty()) {
                                            // Each stale name is matched back to its File from the
                                            // earlier listing. A name with no match is skipped,
                                            // and a failed delete is only logged, so rotation
                                            // never stops the rebuild.
                                            for (String staleName : (List<String>)stale) {
                                                int fileCount = files.length;
                                                int fileIndex = 0;
                                                while (true) {
                                                    File match;
                                                    if (fileIndex < fileCount) {
                                                        match = files[fileIndex];
                                                        if (!Intrinsics.areEqual(match.getName(), staleName)) {
                                                            fileIndex++;
                                                            continue;
                                                        }
                                                    } else {
                                                        match = null;
                                                    }

                                                    if (match != null) {
                                                        boolean deleted = match.delete();
                                                        String status = "failed";
                                                        Log.i("JmailMaster", "轮转删除旧备份 " + staleName + ": " + (deleted ? "ok" : "failed"));
                                                        AppLog logger = AppLog.logger;
                                                        if (deleted) {
                                                            status = "ok";
                                                        }
                                                        AppLog.write("JmailMaster", "轮转删除旧备份 " + staleName + "（" + status + "）");
                                                    }
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    AppLog logger = AppLog.logger;
                                    AppLog.write("JmailMaster", "旧 master.enc 已备份为 " + backup.getName() + "（保留最近 3 份）");
                                }
                            }

                            // Null means there was no file to back up, or the copy-and-delete
                            // fallback failed; either way the rebuild stops before a new secret is
                            // sealed.
                            if (backup == null) {
                                throw new KeyException("无法备份 master.enc，拒绝覆盖", null);
                            }

                            Log.i("JmailMaster", "旧 master.enc 已备份：" + backup.getName());
                        }

                        // A random UUID string becomes the new master secret and is sealed into
                        // master.enc. If sealing fails, SecretFiles.abort is called and the branch
                        // throws instead of continuing without a sealed secret.
                        String newSecret = UUID.randomUUID().toString();
                        if (!SecretFiles.seal(enc, newSecret)) {
                            SecretFiles.abort("库为空、Keystore 不可用");
                            throw null;
                        }

                        Log.i("JmailMaster", "已生成并封装新主密码（库为空，安全重建）");
                        AppLog logger = AppLog.logger;
                        AppLog.write("JmailMaster", "主密码生成（Keystore 封装，库为空）");
                        // The origin records whether a broken sealed file was replaced (REBUILT)
                        // or no key existed at all (FRESH).
                        master = new MasterKey(newSecret, encExists ? KeyOrigin.REBUILT : KeyOrigin.FRESH);
                        break;
                    }
                    case 1: {
                        Object readResult;
                        try {
                            // The legacy file holds the secret as plain UTF-8 text, trimmed as the
                            // older setup wrote it. Any exception, including
                            // an unreadable file, becomes a Failure and is then handled like an
                            // empty secret.
                            readResult = StringsKt.trim((CharSequence)new String(Files.readAllBytes(legacy.toPath()), StandardCharsets.UTF_8)).toString();
                        } catch (Throwable t) {
                            readResult = new Failure(t);
                        }

                        String secret = (String)(readResult instanceof Failure ? null : readResult);
                        // With a non-empty secret, it is sealed, read back and compared; only an
                        // exact round trip lets the plaintext file be deleted.
                        if (secret != null && secret.length() != 0) {
                            if (!SecretFiles.seal(enc, secret)) {
                                SecretFiles.abort("迁移封装失败");
                                throw null;
                            } else if (!Intrinsics.areEqual(SecretFiles.readSecret(enc), secret)) {
                                Object deleteResult;
                                try {
                                    deleteResult = enc.delete();
                                } catch (Throwable t) {
                                    deleteResult = new Failure(t);
                                }

                                Throwable deleteError = deleteResult instanceof Failure ? ((Failure)deleteResult).exception : null;
                                if (deleteError != null) {
                                    Log.w("JmailMaster", "删除回读失败的 master.enc 失败: " + deleteError.getMessage());
                                }

                                Log.w("JmailMaster", "master.enc 回读校验不一致，已删除新文件并保留明文");
                                AppLog logger = AppLog.logger;
                                AppLog.write("JmailMaster", "迁移回读校验失败：删除坏 enc，保留 master.pass");
                                SecretFiles.abort("迁移封装失败");
                                throw null;
                            } else {
                                // A failed delete of master.pass is only logged and the migrated
                                // secret is still used; the residue check below does not stop
                                // startup, because master.enc now exists.
                                boolean deleted = SecretFiles.deleteFile(legacy);
                                if (deleted) {
                                    Log.i("JmailMaster", "明文主密码已迁移到 master.enc 并擦除 master.pass");
                                    AppLog logger = AppLog.logger;
                                    AppLog.write("JmailMaster", "master.pass → master.enc 迁移完成（明文已覆写擦除）");
                                } else {
                                    Log.w("JmailMaster", "迁移完成但 master.pass 擦除失败");
                                    AppLog logger = AppLog.logger;
                                    AppLog.write("JmailMaster", "迁移完成但明文擦除失败（文件仍存在）");
                                }

                                master = new MasterKey(secret, KeyOrigin.MIGRATED);
                            }
                        } else {
                            // An empty or unreadable legacy file with stored data is refused,
                            // since that data would stay locked under the unknown old secret.
                            // Otherwise the legacy file is removed and a fresh secret is sealed.
                            if (dbBytes > 0L) {
                                throw new KeyException("master.pass 为空且库内已有数据，拒绝生成新主密码", null);
                            }

                            SecretFiles.deleteFile(legacy);
                            String uuid = UUID.randomUUID().toString();
                            if (!SecretFiles.seal(enc, uuid)) {
                                SecretFiles.abort("空明文文件、Keystore 不可用");
                                throw null;
                            }

                            AppLog logger = AppLog.logger;
                            AppLog.write("JmailMaster", "空明文文件已清理并生成新主密码");
                            master = new MasterKey(uuid, KeyOrigin.FRESH);
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                boolean encExistsNow = enc.isFile();
                // A plaintext master.pass must never remain without master.enc, so startup stops
                // with a KeyException in that state.
                if (legacy.isFile() && !encExistsNow) {
                    AppLog.write("JmailMaster", "release 明文残留自检命中（master.pass 在、master.enc 不在）");
                    throw new KeyException("检测到明文主密码残留（master.pass 存在且 master.enc 缺失），release 构建拒绝启动", null);
                }

                // Closes any previous core before opening a new one on the same database path. It
                // then stores the new instance in the holder and clears the stored init error, so
                // observers see a ready state.
                JmailCore old = (JmailCore)JmailCoreHolder.INSTANCE.getCoreState().getValue();
                if (old != null) {
                    old.close();
                }

                String dbPath = dbFile.getAbsolutePath();
                String dirPath = dir.getAbsolutePath();
                // The core receives the database file path, the directory path and the master
                // secret chosen above.
                JmailCore newCore = new JmailCore(dbPath, dirPath, master.secret);
                JmailCoreHolder.INSTANCE.getCoreState().setValue(newCore);
                JmailCoreHolder.INSTANCE.getInitErrorState().setValue(null);
                KeyOrigin origin = master.origin;
                Log.i("JmailCore", "JmailCore ready: " + dir.getAbsolutePath() + " master=" + origin);
                AppLog.write("JmailCore", "core 就绪（master 来源 " + origin + "）");
                return unit;
            }
            case 2:
                CoroutineUtil.throwOnFailure(result);
                // Closes whatever session the SessionHolder callback holds.
                SessionHolder.close(((SessionHolder)callback));
                return unit;
            default: {
                CoroutineUtil.throwOnFailure(result);
                // Creates a text classification session for the widget type chosen by the service
                // settings (ordinal 0 gives edittext, 1 gives textview), stores it on the service
                // and returns it.
                TextClassificationService service = (TextClassificationService)callback;
                Context context = service.context;
                ClassifierKind settings = service.settings;
                TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
                String widgetType;
                switch( settings.ordinal() ) {
                    case 0:
                        widgetType = "edittext";
                        break;
                    case 1:
                        widgetType = "textview";
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // Builds the classification context from the app's package name and the chosen
                // widget type.
                TextClassificationContext classificationContext = (new TextClassificationContext.Builder(context.getPackageName(), widgetType)).build();
                textClassifier = manager.createTextClassificationSession(classificationContext);
                service.classifier = textClassifier;
                return textClassifier;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte kind = this.kind;
        Object callback = this.callback;
        switch( kind ) {
            case 0:
                return new SetupCoroutine((DeferredAction)callback, completion, (byte)0);
            case 1:
                return new SetupCoroutine((Context)callback, completion, (byte)1);
            case 2:
                return new SetupCoroutine((SessionHolder)callback, completion, (byte)2);
            default:
                return new SetupCoroutine((TextClassificationService)callback, completion, (byte)3);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope)p1;
        Continuation completion = (Continuation)p2;
        switch( kind ) {
            case 0:
                ((SetupCoroutine)create(scope, completion)).invokeSuspend(unit);
                break;
            case 1:
                ((SetupCoroutine)create(scope, completion)).invokeSuspend(unit);
                break;
            case 2:
                ((SetupCoroutine)create(scope, completion)).invokeSuspend(unit);
                break;
            default:
                Object result = ((SetupCoroutine)create(scope, completion)).invokeSuspend(unit);
                return result;
        }
        return unit;
    }
}
