/*
 * Converts a list of strings to and from the byte layout used across the Rust boundary: a 4-byte
 * element count, then each string encoded by FfiConverterString in list order. The size, write and
 * read methods must agree on this layout, and the lift and lower methods defer to interface
 * defaults built on them.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.ULong;
import kotlin.collections.UCollectionsKt;

import kotlin.collections.CollectionsKt;

public final class FfiConverterSequenceString implements FfiConverterRustBuffer<List<String>> {
   public static final int $stable = 0;
   public static final FfiConverterSequenceString INSTANCE;

   private FfiConverterSequenceString() {
   }

   @Override
   public long allocationSize_I7RO_PI(List<String> value) {
      // The total is each string's encoded size plus 4, so two strings sized 5 and 7 give 16.
      ArrayList<ULong> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(value, 10));
      for (String item : value) {
         long itemSize = FfiConverterString.INSTANCE.allocationSize_I7RO_PI(item);
         sizes.add((ULong) Jmail_apiKt.boxULong(itemSize));
      }

      // 4 bytes for the length prefix
      return UCollectionsKt.sumOfULong(sizes) + 4L;
   }

   @Override
   public void write(List<String> value, ByteBuffer buf) {
      // The count goes first so read knows how many strings to consume.
      buf.putInt(value.size());
      for (String item : value) {
         FfiConverterString.INSTANCE.write(item, buf);
      }
   }

   @Override
   public List<String> read(ByteBuffer buf) {
      // A negative count makes the ArrayList constructor throw; each string read advances the
      // buffer position.
      int size = buf.getInt();
      ArrayList<String> list = new ArrayList<>(size);
      for (int index = 0; index < size; index++) {
         list.add(FfiConverterString.INSTANCE.read(buf));
      }

      return list;
   }

   @Override
   public List<String> liftFromRustBuffer(RustBuffer.ByValue rbuf) {
      return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
   }

   @Override
   public RustBuffer.ByValue lowerIntoRustBuffer(List<String> value) {
      return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
   }

   @Override
   public List<String> lift(RustBuffer.ByValue value) {
      return FfiConverterRustBuffer.super.lift(value);
   }

   @Override
   public RustBuffer.ByValue lower(List<String> value) {
      return FfiConverterRustBuffer.super.lower(value);
   }

   static {
      // The single shared instance holds no state.
      INSTANCE = new FfiConverterSequenceString();
   }
}
