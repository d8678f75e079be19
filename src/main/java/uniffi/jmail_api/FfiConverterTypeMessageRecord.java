/*
 * Converts a MessageRecord to and from the flat byte layout of a ByteBuffer by handing each of its
 * 26 fields, in one fixed sequence, to the converter for that field's type. allocationSize_I7RO_PI
 * adds up the per-field sizes so a caller can size the buffer. write then appends the fields in
 * that sequence, and read takes them back in the same sequence to rebuild the record. The three
 * methods share no state beyond the singleton converters they call, so their only link is the
 * field order, which all three must list identically.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterTypeFetchState;
import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

/**
 * Holds no mutable state, so each call depends only on its arguments and the shared converter
 * singletons.
 */
public final class FfiConverterTypeMessageRecord implements FfiConverterRustBuffer<MessageRecord> {
    @org.jetbrains.annotations.NotNull()
    public static final FfiConverterTypeMessageRecord INSTANCE = new FfiConverterTypeMessageRecord();
    
    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private FfiConverterTypeMessageRecord() {
        super();
    }
    
    /**
     * Returns the byte count write() will produce for value as the plain sum of each field's own
     * size, with no header or padding added here. A field added to write() but not here would
     * leave the buffer too small.
     */
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    MessageRecord value) {
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        long size = longConverter.allocationSize_I7RO_PI_2(value.getId());
        size += longConverter.allocationSize_I7RO_PI_2(value.getAccountId());
        size += longConverter.allocationSize_I7RO_PI_2(value.getFolderId());
        size += longConverter.allocationSize_I7RO_PI_2(value.getUid());
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        size += stringConverter.allocationSize_I7RO_PI(value.getMessageIdHeader());
        FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
        size += optionalStringConverter.allocationSize_I7RO_PI(value.getSubject());
        size += stringConverter.allocationSize_I7RO_PI(value.getFromText());
        size += stringConverter.allocationSize_I7RO_PI(value.getRecipients());
        size += stringConverter.allocationSize_I7RO_PI(value.getSnippet());
        size += stringConverter.allocationSize_I7RO_PI(value.getBodyText());
        size += longConverter.allocationSize_I7RO_PI_2(value.getFlags());
        FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
        size += booleanConverter.allocationSize_I7RO_PI_2(value.getHasAttachments());
        // Fetch state is sized by the converter from the jmail_model package, so a change to that
        // type's encoding changes this record's size too.
        size += FfiConverterTypeFetchState.INSTANCE.allocationSize_I7RO_PI(value.getFetchState());
        // sentAt goes through the optional-long converter while receivedAt below uses the plain
        // one, so only sentAt may be absent.
        size += FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(value.getSentAt());
        size += longConverter.allocationSize_I7RO_PI_2(value.getReceivedAt());
        size += booleanConverter.allocationSize_I7RO_PI_2(value.getOrphaned());
        size += optionalStringConverter.allocationSize_I7RO_PI(value.getSafeHtml());
        size += longConverter.allocationSize_I7RO_PI_2(value.getRiskFlags());
        size += optionalStringConverter.allocationSize_I7RO_PI(value.getAuthResults());
        size += longConverter.allocationSize_I7RO_PI_2(value.getTotalSize());
        // The whole attachment list is sized by the sequence converter, so the total grows with
        // the number and content of attachments.
        size += FfiConverterSequenceTypeAttachmentRecord.INSTANCE.allocationSize_I7RO_PI(value.getAttachments());
        size += booleanConverter.allocationSize_I7RO_PI_2(value.isEncrypted());
        size += optionalStringConverter.allocationSize_I7RO_PI(value.getPgpBodyText());
        size += optionalStringConverter.allocationSize_I7RO_PI(value.getPgpSignatureState());
        size += optionalStringConverter.allocationSize_I7RO_PI(value.getPgpSignerFingerprint());
        size += booleanConverter.allocationSize_I7RO_PI_2(value.getPgpLocked());
        return size;
    }
    
    /**
     * Appends the fields at buf's current position in the order allocationSize_I7RO_PI lists them.
     * buf must have at least that many bytes remaining.
     */
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    MessageRecord value, @org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        longConverter.write(value.getId(), buf);
        longConverter.write(value.getAccountId(), buf);
        longConverter.write(value.getFolderId(), buf);
        longConverter.write(value.getUid(), buf);
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        stringConverter.write(value.getMessageIdHeader(), buf);
        FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
        optionalStringConverter.write(value.getSubject(), buf);
        stringConverter.write(value.getFromText(), buf);
        stringConverter.write(value.getRecipients(), buf);
        stringConverter.write(value.getSnippet(), buf);
        stringConverter.write(value.getBodyText(), buf);
        longConverter.write(value.getFlags(), buf);
        FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
        booleanConverter.write(value.getHasAttachments(), buf);
        // Fetch state is the 13th field, and moving this call would shift every field read after
        // it.
        FfiConverterTypeFetchState.INSTANCE.write(value.getFetchState(), buf);
        FfiConverterOptionalLong.INSTANCE.write(value.getSentAt(), buf);
        longConverter.write(value.getReceivedAt(), buf);
        booleanConverter.write(value.getOrphaned(), buf);
        optionalStringConverter.write(value.getSafeHtml(), buf);
        longConverter.write(value.getRiskFlags(), buf);
        optionalStringConverter.write(value.getAuthResults(), buf);
        longConverter.write(value.getTotalSize(), buf);
        FfiConverterSequenceTypeAttachmentRecord.INSTANCE.write(value.getAttachments(), buf);
        booleanConverter.write(value.isEncrypted(), buf);
        optionalStringConverter.write(value.getPgpBodyText(), buf);
        optionalStringConverter.write(value.getPgpSignatureState(), buf);
        optionalStringConverter.write(value.getPgpSignerFingerprint(), buf);
        booleanConverter.write(value.getPgpLocked(), buf);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public MessageRecord read(@org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        // Fields are read in the same order in which write() stores them
        FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
        FfiConverterString stringConverter = FfiConverterString.INSTANCE;
        FfiConverterOptionalString optionalStringConverter = FfiConverterOptionalString.INSTANCE;
        FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
        // Java evaluates constructor arguments left to right, so each read(buf) takes the next
        // field in sequence. The list must therefore match both write() and the MessageRecord
        // constructor's parameter order: for example, the 13th argument is the fetch state and the
        // 21st is the attachment list.
        return new MessageRecord(longConverter.read(buf), longConverter.read(buf),
                longConverter.read(buf), longConverter.read(buf), stringConverter.read(buf),
                optionalStringConverter.read(buf), stringConverter.read(buf), stringConverter.read(buf),
                stringConverter.read(buf), stringConverter.read(buf), longConverter.read(buf),
                booleanConverter.read(buf), FfiConverterTypeFetchState.INSTANCE.read(buf),
                FfiConverterOptionalLong.INSTANCE.read(buf), longConverter.read(buf), booleanConverter.read(buf),
                optionalStringConverter.read(buf), longConverter.read(buf), optionalStringConverter.read(buf),
                longConverter.read(buf), FfiConverterSequenceTypeAttachmentRecord.INSTANCE.read(buf),
                booleanConverter.read(buf), optionalStringConverter.read(buf), optionalStringConverter.read(buf),
                optionalStringConverter.read(buf), booleanConverter.read(buf));
    }
}
