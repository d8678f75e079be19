/*
 * Handles lists of MessageRecord in byte form, with FfiConverterTypeMessageRecord converting each
 * message. The format read expects is a leading 4-byte count followed by that many messages, and
 * the size calculation adds 4 for the count. write keeps the list's order, the Object overrides
 * are cast-and-forward bridges, and lift and lower come from FfiConverterRustBuffer.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeMessageRecord implements FfiConverterRustBuffer {
  public static final int $stable = 0;
  /**
   * The shared instance; the private constructor keeps it the only one.
   */
  public static final FfiConverterSequenceTypeMessageRecord INSTANCE = new FfiConverterSequenceTypeMessageRecord();

  private FfiConverterSequenceTypeMessageRecord() {
  }

  /**
   * The result grows with each message's own encoded size. Messages of 40, 60 and 100 bytes make
   * sum 200, and the method returns 204.
   */
  public long allocationSize_I7RO_PI(List<MessageRecord> value) {
    ArrayList<Long> sizeForEach = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (MessageRecord it : value) {
      long itemSize = FfiConverterTypeMessageRecord.INSTANCE.allocationSize_I7RO_PI(it);
      ObjectDescriber.add(itemSize, sizeForEach);
    }
    long sum = CollectionsKt.sumOfLong(sizeForEach);
    // 4 bytes for the element count
    return 4L + sum;
  }

  public void write(List<MessageRecord> value, ByteBuffer buf) {
    Iterator it = ObjectDescriber.iterator(value, buf);
    while (it.hasNext()) {
      // Throws ClassCastException if the list contains a type other than MessageRecord.
      MessageRecord item = (MessageRecord)it.next();
      FfiConverterTypeMessageRecord.INSTANCE.write(item, buf);
    }
  }

  @Override
  public List<MessageRecord> read(ByteBuffer buf) {
    // Everything after this depends on len; a short buffer fails here with
    // BufferUnderflowException.
    int len = buf.getInt();

    // A negative len is rejected by the ArrayList constructor with IllegalArgumentException, and
    // zero gives an empty result.
    List<MessageRecord> value = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // Messages are read one after another from the current position of buf, preserving their
      // written order.
      value.add(FfiConverterTypeMessageRecord.INSTANCE.read(buf));
    }
    return value;
  }

  @Override
  public Object lift(Object value) {
    return lift((RustBuffer.ByValue) value);
  }

  @Override
  public List<MessageRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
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

  public RustBuffer.ByValue lowerIntoRustBuffer(List<MessageRecord> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<MessageRecord> lift(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.lift(value);
  }

  public RustBuffer.ByValue lower(List<MessageRecord> value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  /**
   * Entry for Object-typed callers; a non-List value throws ClassCastException.
   */
  @Override
  public void write(Object value, ByteBuffer buf) {
    write((List) value, buf);
  }

  @Override
  public long allocationSize_I7RO_PI(Object value) {
    return allocationSize_I7RO_PI((List) value);
  }
}
