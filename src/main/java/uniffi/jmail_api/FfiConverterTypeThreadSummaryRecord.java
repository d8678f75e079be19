/*
 * Converts a ThreadSummaryRecord to and from the FFI byte layout as fifteen fields in a fixed
 * order, each passed to a long, boolean, string or optional-string converter. The order is thread
 * id, account id, last message id, subject, from text, snippet, last-at, unread count, message
 * count, pinned, muted, flags, starred, has-attachments and total size. allocationSize_I7RO_PI,
 * read and write each list the fields in that same order, since the encoding is positional. The
 * buffer-level methods are the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;
import uniffi.jmail_model.FfiConverterBoolean;

public final class FfiConverterTypeThreadSummaryRecord implements FfiConverterRustBuffer<ThreadSummaryRecord> {
  public static final int $stable = 0;
  public static final FfiConverterTypeThreadSummaryRecord INSTANCE = new FfiConverterTypeThreadSummaryRecord();

  private FfiConverterTypeThreadSummaryRecord() {
  }

  @Override
  public long allocationSize_I7RO_PI(ThreadSummaryRecord value) {
    value.getClass();
    FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
    long size = longConverter.allocationSize_I7RO_PI_2(value.getThreadId());
    size = longConverter.allocationSize_I7RO_PI_2(value.getAccountId()) + size;
    size = longConverter.allocationSize_I7RO_PI_2(value.getLastMessageId()) + size;
    // Subject is the only optional field. From text and snippet are plain strings, and read and
    // write use the same converter for each.
    size = FfiConverterOptionalString.INSTANCE.allocationSize_I7RO_PI(value.getSubject()) + size;
    FfiConverterString string = FfiConverterString.INSTANCE;
    size = string.allocationSize_I7RO_PI(value.getFromText()) + size;
    size = string.allocationSize_I7RO_PI(value.getSnippet()) + size;
    size = longConverter.allocationSize_I7RO_PI_2(value.getLastAt()) + size;
    size = longConverter.allocationSize_I7RO_PI_2(value.getUnreadCount()) + size;
    size = longConverter.allocationSize_I7RO_PI_2(value.getMessageCount()) + size;
    FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
    // Pinned and muted use the isX getters while starred and hasAttachments use getX, yet all four
    // go through the boolean converter.
    size = booleanConverter.allocationSize_I7RO_PI_2(value.isPinned()) + size;
    size = booleanConverter.allocationSize_I7RO_PI_2(value.isMuted()) + size;
    // Flags is a long placed between the muted and starred booleans, so it cannot be grouped with
    // the other longs without changing the layout.
    size = longConverter.allocationSize_I7RO_PI_2(value.getFlags()) + size;
    size = booleanConverter.allocationSize_I7RO_PI_2(value.getStarred()) + size;
    size = booleanConverter.allocationSize_I7RO_PI_2(value.getHasAttachments()) + size;
    return longConverter.allocationSize_I7RO_PI_2(value.getTotalSize()) + size;
  }

  @Override
  public ThreadSummaryRecord liftFromRustBuffer(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.liftFromRustBuffer(byValue);
  }

  @Override
  public ThreadSummaryRecord read(ByteBuffer byteBuffer) {
    byteBuffer.getClass();
    FfiConverterLong longConverter;
    FfiConverterString string;
    FfiConverterBoolean booleanConverter;
    // Arguments are evaluated left to right. The first long read binds longConverter, the first
    // plain string read binds string, and the pinned read binds booleanConverter, so every later
    // use sees an assigned local and fields come off the buffer in write order.
    return new ThreadSummaryRecord((longConverter = FfiConverterLong.INSTANCE).read(byteBuffer), longConverter.read(byteBuffer), longConverter.read(byteBuffer), FfiConverterOptionalString.INSTANCE.read(byteBuffer), (string = FfiConverterString.INSTANCE).read(byteBuffer), string.read(byteBuffer), longConverter.read(byteBuffer), longConverter.read(byteBuffer), longConverter.read(byteBuffer), (booleanConverter = FfiConverterBoolean.INSTANCE).read(byteBuffer), booleanConverter.read(byteBuffer), longConverter.read(byteBuffer), booleanConverter.read(byteBuffer), booleanConverter.read(byteBuffer), longConverter.read(byteBuffer));
  }

  @Override
  public void write(ThreadSummaryRecord value, ByteBuffer buf) {
    value.getClass();
    buf.getClass();
    FfiConverterLong longConverter = FfiConverterLong.INSTANCE;
    longConverter.write(value.getThreadId(), buf);
    longConverter.write(value.getAccountId(), buf);
    longConverter.write(value.getLastMessageId(), buf);
    FfiConverterOptionalString.INSTANCE.write(value.getSubject(), buf);
    FfiConverterString string = FfiConverterString.INSTANCE;
    string.write(value.getFromText(), buf);
    string.write(value.getSnippet(), buf);
    longConverter.write(value.getLastAt(), buf);
    longConverter.write(value.getUnreadCount(), buf);
    longConverter.write(value.getMessageCount(), buf);
    FfiConverterBoolean booleanConverter = FfiConverterBoolean.INSTANCE;
    booleanConverter.write(value.isPinned(), buf);
    booleanConverter.write(value.isMuted(), buf);
    // Same position as in read and the size sum: after muted, before starred.
    longConverter.write(value.getFlags(), buf);
    booleanConverter.write(value.getStarred(), buf);
    booleanConverter.write(value.getHasAttachments(), buf);
    longConverter.write(value.getTotalSize(), buf);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(ThreadSummaryRecord threadSummaryRecord) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(threadSummaryRecord);
  }

  @Override
  public ThreadSummaryRecord lift(RustBuffer.ByValue byValue) {
    return FfiConverterRustBuffer.super.lift(byValue);
  }

  @Override
  public RustBuffer.ByValue lower(ThreadSummaryRecord threadSummaryRecord) {
    return FfiConverterRustBuffer.super.lower(threadSummaryRecord);
  }
}
