/*
 * Carries lists of MailAttachment through the count-prefixed byte format, using
 * FfiConverterTypeMailAttachment for each attachment. allocationSize_I7RO_PI gives 4 bytes for the
 * count plus each attachment's size, write emits attachments in list order, and read restores them
 * from the count onward. The Object overrides cast and delegate, and lift and lower defer to the
 * FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeMailAttachment implements FfiConverterRustBuffer {
  public static final int $stable = 0;
  /**
   * A single shared instance; it holds no mutable state.
   */
  public static final FfiConverterSequenceTypeMailAttachment INSTANCE = new FfiConverterSequenceTypeMailAttachment();

  private FfiConverterSequenceTypeMailAttachment() {
  }

  /**
   * Attachment sizes come from the item converter and are added into sum before the count is
   * counted. Two attachments of 1000 and 24 bytes give 1024 plus 4, which is 1028.
   */
  public long allocationSize_I7RO_PI(List<MailAttachment> value) {
    ArrayList<Long> sizeForEach = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (MailAttachment it : value) {
      long itemSize = FfiConverterTypeMailAttachment.INSTANCE.allocationSize_I7RO_PI(it);
      ObjectDescriber.add(itemSize, sizeForEach);
    }
    long sum = CollectionsKt.sumOfLong(sizeForEach);
    // 4 bytes for the element count
    return 4L + sum;
  }

  public void write(List<MailAttachment> value, ByteBuffer buf) {
    Iterator it = ObjectDescriber.iterator(value, buf);
    while (it.hasNext()) {
      // Casting from the raw iterator throws ClassCastException for any element that is not a
      // MailAttachment.
      MailAttachment item = (MailAttachment)it.next();
      FfiConverterTypeMailAttachment.INSTANCE.write(item, buf);
    }
  }

  @Override
  public List<MailAttachment> read(ByteBuffer buf) {
    // Reads a 4-byte count in buf's byte order; fewer than 4 remaining bytes raise
    // BufferUnderflowException.
    int len = buf.getInt();

    // A zero count returns an empty list, and a negative one throws IllegalArgumentException from
    // the ArrayList constructor.
    List<MailAttachment> value = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // Attachments are consumed in sequence, each moving buf past its own bytes.
      value.add(FfiConverterTypeMailAttachment.INSTANCE.read(buf));
    }
    return value;
  }

  @Override
  public Object lift(Object value) {
    return lift((RustBuffer.ByValue) value);
  }

  @Override
  public List<MailAttachment> liftFromRustBuffer(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.liftFromRustBuffer(value);
  }

  @Override
  public RustBuffer.ByValue lowerIntoRustBuffer(Object value) {
    return lowerIntoRustBuffer((List) value);
  }

  @Override
  public RustBuffer.ByValue lower(Object value) {
    return lower((List) value);
  }

  public RustBuffer.ByValue lowerIntoRustBuffer(List<MailAttachment> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<MailAttachment> lift(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.lift(value);
  }

  public RustBuffer.ByValue lower(List<MailAttachment> value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    write((List) value, buf);
  }

  /**
   * Casts to List for generic callers; any other type throws ClassCastException.
   */
  @Override
  public long allocationSize_I7RO_PI(Object value) {
    return allocationSize_I7RO_PI((List) value);
  }
}
