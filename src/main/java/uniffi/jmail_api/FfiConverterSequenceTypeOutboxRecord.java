/*
 * Converts lists of OutboxRecord to and from bytes, one entry at a time through
 * FfiConverterTypeOutboxRecord. The encoded list is a 4-byte count followed by the entries, and
 * the size is 4 plus the entry sizes. write walks the list in order, read rebuilds it from the
 * count, and the Object overrides only cast to the typed overloads, with lift and lower coming
 * from FfiConverterRustBuffer.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeOutboxRecord implements FfiConverterRustBuffer {
  public static final int $stable = 0;
  /**
   * The single shared and stateless instance.
   */
  public static final FfiConverterSequenceTypeOutboxRecord INSTANCE = new FfiConverterSequenceTypeOutboxRecord();

  private FfiConverterSequenceTypeOutboxRecord() {
  }

  /**
   * Entry sizes come from the entry converter. With one entry of 55 bytes, sum is 55 and the
   * result is 59, while an empty list gives 4.
   */
  public long allocationSize_I7RO_PI(List<OutboxRecord> value) {
    ArrayList<Long> sizeForEach = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (OutboxRecord it : value) {
      long itemSize = FfiConverterTypeOutboxRecord.INSTANCE.allocationSize_I7RO_PI(it);
      ObjectDescriber.add(itemSize, sizeForEach);
    }
    long sum = CollectionsKt.sumOfLong(sizeForEach);
    // 4 bytes for the element count
    return 4L + sum;
  }

  public void write(List<OutboxRecord> value, ByteBuffer buf) {
    Iterator it = ObjectDescriber.iterator(value, buf);
    while (it.hasNext()) {
      // An element of the wrong type makes this cast throw ClassCastException.
      OutboxRecord item = (OutboxRecord)it.next();
      FfiConverterTypeOutboxRecord.INSTANCE.write(item, buf);
    }
  }

  @Override
  public List<OutboxRecord> read(ByteBuffer buf) {
    // The first int gives the entry count; buf must sit at the start of the list for the entries
    // after it to decode correctly.
    int len = buf.getInt();

    // Zero leaves the list empty, and a negative count throws IllegalArgumentException from this
    // constructor.
    List<OutboxRecord> value = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // Each entry read moves buf forward, so the list keeps the order in which the entries appear
      // in the buffer.
      value.add(FfiConverterTypeOutboxRecord.INSTANCE.read(buf));
    }
    return value;
  }

  /**
   * Accepts a RustBuffer.ByValue through an Object parameter; other types throw
   * ClassCastException.
   */
  @Override
  public Object lift(Object value) {
    return lift((RustBuffer.ByValue) value);
  }

  @Override
  public List<OutboxRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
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

  public RustBuffer.ByValue lowerIntoRustBuffer(List<OutboxRecord> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<OutboxRecord> lift(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.lift(value);
  }

  public RustBuffer.ByValue lower(List<OutboxRecord> value) {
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
