/*
 * Serializes lists of LabelRecord by deferring each label to FfiConverterTypeLabelRecord. The size
 * is a 4-byte count plus the labels' sizes, write goes through the list front to back, and read
 * expects that count before the labels. The Object-parameter overrides are casting bridges to the
 * typed methods, and lift and lower rely on the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeLabelRecord implements FfiConverterRustBuffer {
  public static final int $stable = 0;
  /**
   * The one stateless instance all callers share.
   */
  public static final FfiConverterSequenceTypeLabelRecord INSTANCE = new FfiConverterSequenceTypeLabelRecord();

  private FfiConverterSequenceTypeLabelRecord() {
  }

  /**
   * The sum covers only the labels, and 4 is added for the count. Labels of 8, 8 and 16 bytes give
   * 32 plus 4, which is 36.
   */
  public long allocationSize_I7RO_PI(List<LabelRecord> value) {
    ArrayList<Long> sizeForEach = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (LabelRecord it : value) {
      long itemSize = FfiConverterTypeLabelRecord.INSTANCE.allocationSize_I7RO_PI(it);
      ObjectDescriber.add(itemSize, sizeForEach);
    }
    long sum = CollectionsKt.sumOfLong(sizeForEach);
    // 4 bytes for the element count
    return 4L + sum;
  }

  public void write(List<LabelRecord> value, ByteBuffer buf) {
    Iterator it = ObjectDescriber.iterator(value, buf);
    while (it.hasNext()) {
      // A non-LabelRecord element throws ClassCastException here.
      LabelRecord item = (LabelRecord)it.next();
      FfiConverterTypeLabelRecord.INSTANCE.write(item, buf);
    }
  }

  @Override
  public List<LabelRecord> read(ByteBuffer buf) {
    // The count is read first, so buf must be positioned at the start of the encoded list; reading
    // from elsewhere misreads every element after it.
    int len = buf.getInt();

    // len is used as the initial capacity, so a negative value throws IllegalArgumentException and
    // zero yields an empty list.
    List<LabelRecord> value = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // Each label is read from where the previous one ended, which keeps the same order as write.
      value.add(FfiConverterTypeLabelRecord.INSTANCE.read(buf));
    }
    return value;
  }

  /**
   * Casts to RustBuffer.ByValue and forwards to the typed lift; other argument types throw
   * ClassCastException.
   */
  @Override
  public Object lift(Object value) {
    return lift((RustBuffer.ByValue) value);
  }

  @Override
  public List<LabelRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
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

  public RustBuffer.ByValue lowerIntoRustBuffer(List<LabelRecord> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<LabelRecord> lift(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.lift(value);
  }

  public RustBuffer.ByValue lower(List<LabelRecord> value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    write((List) value, buf);
  }

  @Override
  public long allocationSize_I7RO_PI(Object value) {
    return allocationSize_I7RO_PI((List) value);
  }
}
