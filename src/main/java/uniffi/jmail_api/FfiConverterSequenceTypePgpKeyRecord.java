/*
 * Serializes lists of PgpKeyRecord with FfiConverterTypePgpKeyRecord handling each key. read
 * expects a 4-byte count and then the keys in sequence, and allocationSize_I7RO_PI reserves those
 * 4 bytes on top of the key sizes. write emits the keys in list order, the Object overloads cast
 * and forward, and lift and lower use the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypePgpKeyRecord implements FfiConverterRustBuffer {
  public static final int $stable = 0;
  /**
   * The one instance, shared by all callers and holding no per-call state.
   */
  public static final FfiConverterSequenceTypePgpKeyRecord INSTANCE = new FfiConverterSequenceTypePgpKeyRecord();

  private FfiConverterSequenceTypePgpKeyRecord() {
  }

  /**
   * Each key's size is taken from the key converter. Keys of 300 and 500 bytes give a sum of 800
   * and a result of 804.
   */
  public long allocationSize_I7RO_PI(List<PgpKeyRecord> value) {
    ArrayList<Long> sizeForEach = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (PgpKeyRecord it : value) {
      long itemSize = FfiConverterTypePgpKeyRecord.INSTANCE.allocationSize_I7RO_PI(it);
      ObjectDescriber.add(itemSize, sizeForEach);
    }
    long sum = CollectionsKt.sumOfLong(sizeForEach);
    // 4 bytes for the element count
    return 4L + sum;
  }

  public void write(List<PgpKeyRecord> value, ByteBuffer buf) {
    Iterator it = ObjectDescriber.iterator(value, buf);
    while (it.hasNext()) {
      // A non-PgpKeyRecord element throws ClassCastException at this cast.
      PgpKeyRecord item = (PgpKeyRecord)it.next();
      FfiConverterTypePgpKeyRecord.INSTANCE.write(item, buf);
    }
  }

  @Override
  public List<PgpKeyRecord> read(ByteBuffer buf) {
    // The count comes first in buf's byte order; with fewer than 4 bytes left, getInt throws
    // BufferUnderflowException.
    int len = buf.getInt();

    // A negative count throws IllegalArgumentException here, and a count of zero returns an empty
    // list.
    List<PgpKeyRecord> value = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // Keys are read in sequence, each starting where the previous one ended.
      value.add(FfiConverterTypePgpKeyRecord.INSTANCE.read(buf));
    }
    return value;
  }

  @Override
  public Object lift(Object value) {
    return lift((RustBuffer.ByValue) value);
  }

  @Override
  public List<PgpKeyRecord> liftFromRustBuffer(RustBuffer.ByValue value) {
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

  public RustBuffer.ByValue lowerIntoRustBuffer(List<PgpKeyRecord> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<PgpKeyRecord> lift(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.lift(value);
  }

  public RustBuffer.ByValue lower(List<PgpKeyRecord> value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  @Override
  public void write(Object value, ByteBuffer buf) {
    write((List) value, buf);
  }

  /**
   * Casting bridge for Object-typed callers; a non-List argument throws ClassCastException.
   */
  @Override
  public long allocationSize_I7RO_PI(Object value) {
    return allocationSize_I7RO_PI((List) value);
  }
}
