/*
 * Encodes and decodes lists of ImportEmlFile, with FfiConverterTypeImportEmlFile handling each
 * element. The byte form that read expects is a 4-byte int count followed by the elements back to
 * back, and allocationSize_I7RO_PI adds 4 to the element sizes to match that. The Object overloads
 * exist for generic callers and forward after a cast, while the lift and lower paths come from
 * FfiConverterRustBuffer.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ObjectDescriber;

public final class FfiConverterSequenceTypeImportEmlFile implements FfiConverterRustBuffer {
  public static final int $stable = 0;
  /**
   * The only instance, shared and stateless.
   */
  public static final FfiConverterSequenceTypeImportEmlFile INSTANCE = new FfiConverterSequenceTypeImportEmlFile();

  private FfiConverterSequenceTypeImportEmlFile() {
  }

  /**
   * Each file's size is taken from the element converter. For instance, sizes 100 and 250 make sum
   * 350 and the returned size 354. An empty list returns just 4.
   */
  public long allocationSize_I7RO_PI(List<ImportEmlFile> value) {
    ArrayList<Long> sizeForEach = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
    for (ImportEmlFile it : value) {
      long itemSize = FfiConverterTypeImportEmlFile.INSTANCE.allocationSize_I7RO_PI(it);
      ObjectDescriber.add(itemSize, sizeForEach);
    }
    long sum = CollectionsKt.sumOfLong(sizeForEach);
    // 4 bytes for the element count
    return 4L + sum;
  }

  public void write(List<ImportEmlFile> value, ByteBuffer buf) {
    Iterator it = ObjectDescriber.iterator(value, buf);
    while (it.hasNext()) {
      // A list holding some other type fails here with ClassCastException.
      ImportEmlFile item = (ImportEmlFile)it.next();
      FfiConverterTypeImportEmlFile.INSTANCE.write(item, buf);
    }
  }

  @Override
  public List<ImportEmlFile> read(ByteBuffer buf) {
    // The leading int sets how many elements follow; a value of 0 returns an empty list without
    // touching the element converter.
    int len = buf.getInt();

    // A negative len makes this constructor throw IllegalArgumentException, so nothing further is
    // read.
    List<ImportEmlFile> value = new ArrayList<>(len);
    for (int i = 0; i < len; i++) {
      // The elements are read one after another, so the list comes back in the order they were
      // written.
      value.add(FfiConverterTypeImportEmlFile.INSTANCE.read(buf));
    }
    return value;
  }

  @Override
  public Object lift(Object value) {
    return lift((RustBuffer.ByValue) value);
  }

  @Override
  public List<ImportEmlFile> liftFromRustBuffer(RustBuffer.ByValue value) {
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

  public RustBuffer.ByValue lowerIntoRustBuffer(List<ImportEmlFile> value) {
    return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
  }

  @Override
  public List<ImportEmlFile> lift(RustBuffer.ByValue value) {
    return (List) FfiConverterRustBuffer.super.lift(value);
  }

  public RustBuffer.ByValue lower(List<ImportEmlFile> value) {
    return FfiConverterRustBuffer.super.lower(value);
  }

  /**
   * Untyped entry point; it throws ClassCastException unless value is a List.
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
