/*
 * Serializes a Message, a record of thirty-six fields, into a ByteBuffer and rebuilds it through
 * the shared INSTANCE. Each field goes through the converter for its kind: plain and optional
 * longs, plain and optional strings, booleans, and a FetchState handled by
 * FfiConverterTypeFetchState as a 4-byte int. allocationSize, write and read list the fields in
 * one fixed order that is the byte layout. Long runs of same-typed fields sit side by side, so a
 * misplaced field often decodes without error into the wrong property. All three lists must
 * therefore be edited together.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;

public final class FfiConverterTypeMessage implements FfiConverterRustBuffer<Message> {
    public static final int $stable = 0;
    public static final FfiConverterTypeMessage INSTANCE = new FfiConverterTypeMessage();

    private FfiConverterTypeMessage() {
    }

    @Override
    public long allocationSize_I7RO_PI(Message message) {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // Has one size term per field, in write's order, each taken from that field's converter;
        // fetchState adds its fixed 4 bytes. Adding a field to write without a term here leaves
        // the total short of what write puts.
        return ffiConverterLong.allocationSize_I7RO_PI_2(message.getId()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(message.getUuid()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getAccountId()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getFolderId()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getUid()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getUidvalidity()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(message.getModseq()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(message.getMessageId()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getInReplyTo()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getRefsJson()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getSubject()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(message.getFromText()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(message.getRecipients()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(message.getSnippetText()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(message.getFtsTokens()) + FfiConverterString.INSTANCE.allocationSize_I7RO_PI(message.getBodyText()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getFromJson()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getToJson()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getCcJson()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getBccJson()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getReplyToJson()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(message.getSentAt()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getReceivedAt()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getSize()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getFlags()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(message.getHasAttachments()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getBodyHtmlRef()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getRawRef()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getThreadId()) + FfiConverterTypeFetchState.INSTANCE.allocationSize_I7RO_PI(message.getFetchState()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getRiskFlags()) + FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(message.getAuthResults()) + FfiConverterOptionalLong.INSTANCE.allocationSize_I7RO_PI(message.getFlagsChangedAt()) + FfiConverterBoolean.INSTANCE.allocationSize_I7RO_PI_2(message.getOrphaned()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getCreatedAt()) + ffiConverterLong.allocationSize_I7RO_PI_2(message.getUpdatedAt());
    }

    @Override
    public void write(Message message, ByteBuffer byteBuffer) throws CharacterCodingException {
        FfiConverterLong ffiConverterLong = FfiConverterLong.INSTANCE;
        // This order is the contract with read: id, then uuid, then four longs (accountId,
        // folderId, uid, uidvalidity). Only this sequence tells those four longs apart.
        ffiConverterLong.write(message.getId(), byteBuffer);
        FfiConverterString.INSTANCE.write(message.getUuid(), byteBuffer);
        ffiConverterLong.write(message.getAccountId(), byteBuffer);
        ffiConverterLong.write(message.getFolderId(), byteBuffer);
        ffiConverterLong.write(message.getUid(), byteBuffer);
        ffiConverterLong.write(message.getUidvalidity(), byteBuffer);
        // modseq is optional, unlike uidvalidity before it, so it must go through the optional
        // long converter on both sides.
        FfiConverterOptionalLong.INSTANCE.write(message.getModseq(), byteBuffer);
        FfiConverterString.INSTANCE.write(message.getMessageId(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getInReplyTo(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getRefsJson(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getSubject(), byteBuffer);
        // Five required strings follow in a row: fromText, recipients, snippetText, ftsTokens and
        // bodyText. A swap among them would still decode, but into the wrong fields.
        FfiConverterString.INSTANCE.write(message.getFromText(), byteBuffer);
        FfiConverterString.INSTANCE.write(message.getRecipients(), byteBuffer);
        FfiConverterString.INSTANCE.write(message.getSnippetText(), byteBuffer);
        FfiConverterString.INSTANCE.write(message.getFtsTokens(), byteBuffer);
        FfiConverterString.INSTANCE.write(message.getBodyText(), byteBuffer);
        // Five optional JSON strings for the address headers come next, one converter call each,
        // with the same ordering hazard.
        FfiConverterOptionalString.INSTANCE.write(message.getFromJson(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getToJson(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getCcJson(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getBccJson(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getReplyToJson(), byteBuffer);
        // sentAt is optional while receivedAt is a required long, so they use different
        // converters, and write and read must agree on which is which.
        FfiConverterOptionalLong.INSTANCE.write(message.getSentAt(), byteBuffer);
        ffiConverterLong.write(message.getReceivedAt(), byteBuffer);
        ffiConverterLong.write(message.getSize(), byteBuffer);
        ffiConverterLong.write(message.getFlags(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(message.getHasAttachments(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getBodyHtmlRef(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getRawRef(), byteBuffer);
        ffiConverterLong.write(message.getThreadId(), byteBuffer);
        // fetchState is written as its ordinal plus one in 4 bytes. A value read back outside the
        // enum's range makes read throw a RuntimeException.
        FfiConverterTypeFetchState.INSTANCE.write(message.getFetchState(), byteBuffer);
        ffiConverterLong.write(message.getRiskFlags(), byteBuffer);
        FfiConverterOptionalString.INSTANCE.write(message.getAuthResults(), byteBuffer);
        // flagsChangedAt is optional. The two required timestamps that follow, createdAt and
        // updatedAt, close the record.
        FfiConverterOptionalLong.INSTANCE.write(message.getFlagsChangedAt(), byteBuffer);
        FfiConverterBoolean.INSTANCE.write(message.getOrphaned(), byteBuffer);
        ffiConverterLong.write(message.getCreatedAt(), byteBuffer);
        ffiConverterLong.write(message.getUpdatedAt(), byteBuffer);
    }

    @Override
    public Message read(ByteBuffer byteBuffer) {
        // Java evaluates these arguments left to right, so each read takes the next field from the
        // buffer's current position. The argument list must mirror both the Message constructor's
        // parameters and write's sequence, 36 entries in all. A read that throws leaves the buffer
        // position partway through the record.
        return new Message(FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterOptionalLong.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterTypeFetchState.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), FfiConverterOptionalLong.INSTANCE.read(byteBuffer), FfiConverterBoolean.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer), FfiConverterLong.INSTANCE.read(byteBuffer));
    }

    /**
     * The four RustBuffer overrides only forward to the FfiConverterRustBuffer default methods.
     */
    @Override
    public Message liftFromRustBuffer(RustBuffer.ByValue value) throws Throwable {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(value);
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(Message value) throws Throwable {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public Message lift(RustBuffer.ByValue buf) throws Throwable {
        return FfiConverterRustBuffer.super.lift(buf);
    }

    @Override
    public RustBuffer.ByValue lower(Message value) throws Throwable {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
