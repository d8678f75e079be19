/*
 * Moves lists of IdentityRecord across the byte boundary, with FfiConverterTypeIdentityRecord
 * doing the per-record work. Sizing adds 4 bytes for the count to the records' own sizes. Writing
 * walks the list in order, and reading rebuilds it from a leading int count. The untyped overrides
 * only cast and call the typed versions, while lift and lower reuse the FfiConverterRustBuffer
 * defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeIdentityRecord implements FfiConverterRustBuffer {
  public static final int $stable = 0;
  /**
   * The single instance every caller shares; there are no fields that change between calls.
   */
  public static final FfiConverterSequenceTypeIdentityRecord INSTANCE = new FfiConverterSequenceTypeIdentityRecord();

  private FfiConverterSequenceTypeIdentityRecord() {
  }

  /**
   * The per-record sizes come from the item converter and are combined into sum. With three
   * records of 20 bytes each, sum is 60 and the result is 64.
   */
  public long allocationSize_I7RO_PI(List<IdentityRecord> value) {
    ArrayList<Long> sizeForEach = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (IdentityRecord it : value) {
      long itemSize = FfiConverterTypeIdentityRecord.INSTANCE.allocationSize_I7RO_PI(it);
      ObjectDescriber.add(itemSize, sizeForEach);
    }
    long sum = CollectionsKt.sumOfLong(sizeForEach);
    // 4 bytes for the element count
    return 4L + sum;
  }

  public void write(List<IdentityRecord> value, ByteBuffer buf) {
    Iterator it = ObjectDescriber.iterator(value, buf);
    while (it.hasNext()) {
      // The cast fails with ClassCastException if a non-IdentityRecord element is in the list.
      IdentityRecord item = (IdentityRecord)it.next();
      FfiConverterTypeIdentityRecord.INSTANCE.write(item, buf);
    }
  }

  @Override
  public List<IdentityRecord> read(ByteBuffer buf) {
    // A negative or missing count fails at once: getInt throws BufferUnderflowException on a short
    // buffer, and the ArrayList constructor rejects a negative capacity.
    int len = buf.getInt();

    List<IdentityRecord> value = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // Records are appended in buffer order, and each item read consumes its own bytes from buf
      // before the next one starts.
      value.add(FfiConverterTypeIdentityRecord.INSTANCE.read(buf));
    }
    return value;
  }

  /**
   * Accepts only a RustBuffer.ByValue; anything else throws ClassCastException before any reading
   * happens.
   */
  @Override
  public Object lift(Object value) {
    return lift((RustBuffer.ByValue) value);
  }

  @Override
  public List<IdentityRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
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

  public RustBuffer.ByValue lowerIntoRustBuffer(List<IdentityRecord> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<IdentityRecord> lift(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.lift(value);
  }

  public RustBuffer.ByValue lower(List<IdentityRecord> value) {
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
