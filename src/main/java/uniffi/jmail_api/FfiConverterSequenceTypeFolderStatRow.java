/*
 * Converts lists of FolderStatRow to and from a count-prefixed byte form, handing each element to
 * FfiConverterTypeFolderStatRow. allocationSize_I7RO_PI sizes the whole list, write emits the
 * elements in list order, and read takes a 4-byte count and then that many elements. The
 * Object-typed overrides cast and forward to the List-typed overloads, and lift and lower defer to
 * the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeFolderStatRow implements FfiConverterRustBuffer {
  public static final int $stable = 0;
  /**
   * The one shared instance; the private constructor stops others from being made, and the
   * converter keeps no per-call state.
   */
  public static final FfiConverterSequenceTypeFolderStatRow INSTANCE = new FfiConverterSequenceTypeFolderStatRow();

  private FfiConverterSequenceTypeFolderStatRow() {
  }

  /**
   * The result covers the 4-byte count that read expects plus each element's size from the item
   * converter. For example, two rows of 12 and 30 bytes give a sum of 42 and a result of 46.
   */
  public long allocationSize_I7RO_PI(List<FolderStatRow> value) {
    ArrayList<Long> sizeForEach = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (FolderStatRow it : value) {
      long itemSize = FfiConverterTypeFolderStatRow.INSTANCE.allocationSize_I7RO_PI(it);
      ObjectDescriber.add(itemSize, sizeForEach);
    }
    long sum = CollectionsKt.sumOfLong(sizeForEach);
    // 4 bytes for the element count
    return 4L + sum;
  }

  public void write(List<FolderStatRow> value, ByteBuffer buf) {
    Iterator it = ObjectDescriber.iterator(value, buf);
    while (it.hasNext()) {
      // The raw iterator yields Object, so a list holding another type fails here with
      // ClassCastException.
      FolderStatRow item = (FolderStatRow)it.next();
      FfiConverterTypeFolderStatRow.INSTANCE.write(item, buf);
    }
  }

  @Override
  public List<FolderStatRow> read(ByteBuffer buf) {
    // The count is a 4-byte int in buf's byte order. If fewer than 4 bytes remain, getInt throws
    // BufferUnderflowException.
    int len = buf.getInt();

    // A count of zero gives an empty list. A negative count makes the ArrayList constructor throw
    // IllegalArgumentException.
    List<FolderStatRow> value = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // Each read advances buf's position, so rows come back in the order they were written.
      value.add(FfiConverterTypeFolderStatRow.INSTANCE.read(buf));
    }
    return value;
  }

  @Override
  public Object lift(Object value) {
    return lift((RustBuffer.ByValue) value);
  }

  @Override
  public List<FolderStatRow> liftFromRustBuffer(RustBuffer.ByValue value) {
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

  public RustBuffer.ByValue lowerIntoRustBuffer(List<FolderStatRow> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<FolderStatRow> lift(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.lift(value);
  }

  public RustBuffer.ByValue lower(List<FolderStatRow> value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  /**
   * Bridge for callers typed on Object; a non-List argument throws ClassCastException.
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
