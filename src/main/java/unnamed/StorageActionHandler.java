/*
 * Handles the result of a document picker or value chooser, with kind choosing the action: write
 * pending bytes to a chosen document, copy a chosen backup into the cache, load chosen files as
 * Base64 attachment payloads, write diagnostic text to a document, or save the quiet-hours start
 * and end. Outcomes go into two MutableStates, an input or message state and a result state, whose
 * roles change with kind. Each stream and cursor is closed on both the success and the error path,
 * and errors inside the I/O blocks are caught into a Failure and reported as a localized message
 * rather than thrown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import uniffi.jmail_api.AttachmentRecord;

import androidx.compose.runtime.MutableState;

import kotlin.Result.Failure;
import kotlin.Unit;

public final class StorageActionHandler implements ValueCallback {
    public final Context context;
    public final byte kind;
    /**
     * Receives the main outcome: an error message or null for kinds 0 and 3, the copied backup
     * File for kind 1, the attachment list for kind 2, and the other quiet-hours bound that kinds
     * 4 and default only read.
     */
    public final MutableState resultState;
    /**
     * Holds the input or side value: the pending write for kind 0, an error message for kinds 1
     * and 2, the text to export for kind 3, and the quiet-hours bound being changed for kind 4 and
     * default.
     */
    public final MutableState valueState;

    @Override // unnamed.ValueCallback
    public final Object invoke(Object obj) {
        byte b = this.kind;
        String content = null;
        final MutableState mutableState = this.resultState;
        final MutableState mutableState2 = this.valueState;
        final Context context = this.context;
        switch (b) {
            case 0: {
                final Uri uri = (Uri) obj;
                PendingWrite pendingWrite = (PendingWrite) mutableState2.getValue();
                // The pending write is cleared before the URI is checked, so a cancelled picker
                // (null uri) also discards it and a later result can never reuse stale bytes.
                mutableState2.setValue(null);
                // Nothing is written unless both a destination and pending data exist; in that
                // case resultState keeps whatever it held.
                if (uri != null && pendingWrite != null) {
                    final AttachmentRecord record = (AttachmentRecord) pendingWrite.record;
                    final byte[] bArr = (byte[]) pendingWrite.data;
                    Object writeResult;
                    try {
                        OutputStream stream = context.getContentResolver().openOutputStream(uri);
                        if (stream == null) {
                            throw new IllegalStateException("openOutputStream \u8fd4\u56de null");
                        }
                        try {
                            stream.write(bArr);
                        } catch (Throwable t) {
                            // close the stream while keeping t as the primary error
                            Closeables.closeFinally(stream, t);
                            // Rethrown so the outer catch turns the error into a Failure.
                            throw t;
                        }
                        // close itself can throw, and the outer catch then counts that as a failed
                        // write too.
                        stream.close();
                        writeResult = Unit.INSTANCE;
                    } catch (Throwable t) {
                        writeResult = new Failure(t);
                    }
                    if (writeResult instanceof Failure) {
                        // A failed write stores a localized message formatted with an English
                        // detail argument, while success clears any earlier message.
                        mutableState.setValue(context.getString(R.string.file_write_failed, "write to document failed"));
                    } else {
                        mutableState.setValue(null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Uri uri2 = (Uri) obj;
                // A null uri means no file was chosen, and then neither state changes.
                if (uri2 != null) {
                    context.getClass();
                    Object displayName;
                    try {
                        // The display name is only used in the log line; any lookup error is
                        // caught into a Failure and treated like a missing name.
                        Cursor cursor = context.getContentResolver()
                                .query(uri2, new String[]{"_display_name"}, null, null, null);
                        if (cursor == null) {
                            displayName = null;
                        } else {
                            try {
                                if (cursor.moveToFirst()) {
                                    int columnIndex = cursor.getColumnIndex("_display_name");
                                    if (columnIndex >= 0) {
                                        displayName = cursor.getString(columnIndex);
                                    } else {
                                        displayName = null;
                                    }
                                } else {
                                    displayName = null;
                                }
                            } catch (Throwable t) {
                                Closeables.closeFinally(cursor, t);
                                throw t;
                            }
                            cursor.close();
                        }
                    } catch (Throwable t) {
                        displayName = new Failure(t);
                    }
                    // A null, blank or unreadable name all end as "jmail-backup.zip"; a name such
                    // as "mail.zip" is kept as it is.
                    String name = (String) (displayName instanceof Failure ? null : displayName);
                    String dispName;
                    if (name != null) {
                        if (!StringChecks.isBlank(name)) {
                            dispName = name;
                        } else {
                            dispName = null;
                        }
                        if (dispName == null) {
                            dispName = "jmail-backup.zip";
                        }
                    } else {
                        dispName = "jmail-backup.zip";
                    }
                    File cacheDir = context.getCacheDir();
                    File restoreDir = new File(cacheDir, "restore");
                    restoreDir.mkdirs();
                    // The local copy always gets a fresh timestamped name under cache/restore, so
                    // the provider's display name never affects the local path.
                    String fileName = TextJoin.concat("restore-", BackupStore.currentTimestamp(), ".zip");
                    final File file = new File(restoreDir, fileName);
                    Object copyResult;
                    try {
                        File parentFile = file.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        InputStream input = context.getContentResolver().openInputStream(uri2);
                        if (input == null) {
                            throw new IllegalStateException("openInputStream \u8fd4\u56de null");
                        }
                        try {
                            // Output is opened only after input succeeded and closed before input;
                            // the nesting closes each stream whether the copy passes or fails.
                            FileOutputStream output = new FileOutputStream(file);
                            try {
                                Streams.copy(input, output);
                            } catch (Throwable t) {
                                Closeables.closeFinally(output, t);
                                throw t;
                            }
                            output.close();
                        } catch (Throwable t) {
                            Closeables.closeFinally(input, t);
                            throw t;
                        }
                        input.close();
                        copyResult = Boolean.TRUE;
                    } catch (Throwable t) {
                        copyResult = new Failure(t);
                    }
                    // Only the exception class and message are logged, then the failure is
                    // reported through valueState; on success resultState receives the copied File
                    // instead.
                    Throwable error = Results.exceptionOrNull(copyResult);
                    if (error != null) {
                        Log.w("JmailStorage",
                                "\u4ece\u6587\u6863\u590d\u5236\u5931\u8d25: " + error.getClass().getSimpleName()
                                + ": " + error.getMessage());
                    }
                    if (copyResult instanceof Failure) {
                        mutableState2.setValue(context.getString(R.string.backup_read_failed,
                                "\u8bfb\u53d6\u6240\u9009\u5907\u4efd\u6587\u4ef6\u5931\u8d25"));
                    } else {
                        AppLog logger = AppLog.logger;
                        // file.length() gives the size of the copy in bytes.
                        AppLog.log("Backup",
                                "\u5df2\u5bfc\u5165\u5907\u4efd\u6587\u4ef6 " + dispName + "\uff08" + file.length()
                                + " B\uff09\uff0c\u7b49\u5f85\u786e\u8ba4\u6062\u590d");
                        mutableState.setValue(file);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) obj;
                list.getClass();
                // An empty selection changes nothing, not even an earlier error message.
                if (!list.isEmpty()) {
                    // Earlier errors are cleared first so only messages from this batch remain;
                    // each rejection overwrites the state, so only the last one is shown.
                    mutableState2.setValue(null);
                    Iterator it = ((List) mutableState.getValue()).iterator();
                    // j starts as the total size of the attachments already held and grows with
                    // each accepted file, so the 20 MiB cap covers old and new files together.
                    long j = 0;
                    while (it.hasNext()) {
                        j += ((AttachmentPayload) it.next()).size;
                    }
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        final Uri uri3 = (Uri) it2.next();
                        AttachmentPayload attachmentPayloadOrNull;
                        try {
                            ContentResolver contentResolver = context.getContentResolver();
                            // Falls back to "attachment" when the cursor is null or empty, the
                            // column is missing, or the name is null or blank.
                            String name = "attachment";
                            Cursor cursor = contentResolver.query(uri3, new String[]{"_display_name"}, null, null,
                                    null);
                            if (cursor != null) {
                                try {
                                    if (cursor.moveToFirst()) {
                                        int columnIndex = cursor.getColumnIndex("_display_name");
                                        if (columnIndex >= 0) {
                                            String string = cursor.getString(columnIndex);
                                            if (string != null) {
                                                if (StringChecks.isBlank(string)) {
                                                    string = null;
                                                }
                                                if (string != null) {
                                                    name = string;
                                                }
                                            }
                                        }
                                    }
                                } catch (Throwable t) {
                                    Closeables.closeFinally(cursor, t);
                                    throw t;
                                }
                                cursor.close();
                            }
                            InputStream stream = contentResolver.openInputStream(uri3);
                            if (stream == null) {
                                throw new IllegalStateException("openInputStream \u8fd4\u56de null");
                            }
                            byte[] bytes;
                            try {
                                int available = stream.available();
                                // available() is only an estimate, so the buffer starts at no less
                                // than 8192 bytes and grows as needed; the whole file is read into
                                // memory before any size check runs.
                                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, available));
                                Streams.copy(stream, buffer);
                                bytes = buffer.toByteArray();
                            } catch (Throwable t) {
                                Closeables.closeFinally(stream, t);
                                throw t;
                            }
                            stream.close();
                            String type = contentResolver.getType(uri3);
                            if (type == null) {
                                // A provider that reports no MIME type gets the generic binary
                                // type.
                                type = "application/octet-stream";
                            }
                            // Flag 2 is Base64.NO_WRAP, giving one line without line breaks; size
                            // records the raw byte count, not the encoded length.
                            String encoded = Base64.encodeToString(bytes, 2);
                            attachmentPayloadOrNull = new AttachmentPayload((long) bytes.length, name, type, encoded);
                        } catch (Throwable t) {
                            Log.w("JmailCompose",
                                    "\u8bfb\u53d6\u9644\u4ef6\u5931\u8d25: " + t.getClass().getSimpleName() + ": "
                                    + t.getMessage());
                            AppLog logger = AppLog.logger;
                            AppLog.log("Compose",
                                    "\u8bfb\u53d6\u9644\u4ef6\u5931\u8d25 ".concat(t.getClass().getSimpleName()));
                            attachmentPayloadOrNull = null;
                        }
                        // 10 MiB per attachment, 20 MiB for all attachments together
                        if (attachmentPayloadOrNull != null) {
                            // Example: with 15 MiB already attached, a 6 MiB file passes the 10
                            // MiB check but 15 + 6 = 21 MiB exceeds 20 MiB, so it is dropped with
                            // the total-size message; a 4 MiB file would be accepted and raise j
                            // to 19 MiB.
                            if (attachmentPayloadOrNull.size > 10485760L) {
                                mutableState2.setValue(context.getString(R.string.attachment_too_large, attachmentPayloadOrNull.name));
                                attachmentPayloadOrNull = null;
                            } else if (j + attachmentPayloadOrNull.size > 20971520L) {
                                mutableState2.setValue(context.getString(R.string.attachments_too_large));
                                attachmentPayloadOrNull = null;
                            }
                        } else {
                            // A file that could not be read is reported by its URI.
                            mutableState2.setValue(context.getString(R.string.attachment_read_failed, uri3.toString()));
                        }
                        if (attachmentPayloadOrNull != null) {
                            arrayList.add(attachmentPayloadOrNull);
                            j += attachmentPayloadOrNull.size;
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        // The state is written once after the loop, and only if something was
                        // accepted, by passing the held list and the new payloads to ListOps.plus.
                        mutableState.setValue(ListOps.plus((List) mutableState.getValue(), arrayList));
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Uri uri4 = (Uri) obj;
                String str = (String) mutableState2.getValue();
                // Needs both a destination and text to export; otherwise neither state changes.
                if (uri4 != null && str != null) {
                    Object writeResult;
                    try {
                        OutputStream stream = context.getContentResolver().openOutputStream(uri4);
                        if (stream == null) {
                            throw new IllegalStateException("openOutputStream \u8fd4\u56de null");
                        }
                        try {
                            byte[] bytes = str.getBytes(Encodings.DEFAULT);
                            stream.write(bytes);
                        } catch (Throwable t) {
                            Closeables.closeFinally(stream, t);
                            throw t;
                        }
                        stream.close();
                        writeResult = Unit.INSTANCE;
                    } catch (Throwable t) {
                        writeResult = new Failure(t);
                    }
                    boolean failed = writeResult instanceof Failure;
                    // content is always null here, so success clears the message in resultState
                    // and failure stores a localized error.
                    mutableState.setValue(failed ? context.getString(R.string.diagnostics_write_failed, "write failed") : content);
                    if (!failed) {
                        AppLog logger = AppLog.logger;
                        AppLog.log("Diag", "\u8bca\u65ad\u5305\u5df2\u5bfc\u51fa");
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Integer integer = (Integer) obj;
                // Kind 4 stores the new value in valueState as the end bound and saves it with the
                // start bound read from resultState; the default case mirrors this, taking the new
                // value as start and the end from resultState.
                mutableState2.setValue(integer);
                int iIntValue = ((Number) mutableState.getValue()).intValue();
                int iIntValue2 = ((Number) mutableState2.getValue()).intValue();
                context.getClass();
                // Both bounds are written in one editor, and apply() saves in the background, so
                // the state change above shows at once. Both states must hold numbers, because a
                // null would throw on intValue.
                context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).edit().putInt("quiet_hours_start", iIntValue).putInt("quiet_hours_end", iIntValue2).apply();
                return Unit.INSTANCE;
            }
            default: {
                Integer integer = (Integer) obj;
                mutableState2.setValue(integer);
                int iIntValue = ((Number) mutableState2.getValue()).intValue();
                int iIntValue2 = ((Number) mutableState.getValue()).intValue();
                context.getClass();
                context.getSharedPreferences("jmail_prefs", Context.MODE_PRIVATE).edit().putInt("quiet_hours_start", iIntValue).putInt("quiet_hours_end", iIntValue2).apply();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The second parameter becomes valueState and the third becomes resultState.
     */
    public StorageActionHandler(Context context, MutableState mutableState, MutableState mutableState2, byte b) {
        this.kind = b;
        this.context = context;
        this.valueState = mutableState;
        this.resultState = mutableState2;
    }
}
