/*
 * Converts a FolderStatRow to bytes and back as four fields: a folder id, a name, a message count
 * and a byte count. write appends them in that order, read consumes them in the same order through
 * the constructor, and allocationSize sums their sizes so the buffer fits. Lift and lower pass
 * through to the FfiConverterRustBuffer defaults via one shared, stateless instance.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeFolderStatRow implements FfiConverterRustBuffer<FolderStatRow> {
	public static final int $stable = 0;

	public static final FfiConverterTypeFolderStatRow INSTANCE = new FfiConverterTypeFolderStatRow();

	private FfiConverterTypeFolderStatRow() {
	}

	@Override
	public long allocationSize_I7RO_PI(FolderStatRow value) {
		// The string's size is the only variable part; the three longs come from
		// FfiConverterLong's per-value size.
		return FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getFolderId()) +
				FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getName()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getMessages()) +
				FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getBytes());
	}

	@Override
	public FolderStatRow liftFromRustBuffer(RustBuffer.ByValue rbuf) {
		return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
	}

	@Override
	public FolderStatRow read(ByteBuffer buf) {
		// The reads run left to right as folderId, name, messages and bytes, so the constructor's
		// parameter order must keep matching write.
		return new FolderStatRow(FfiConverterLong.INSTANCE.read(buf), FfiConverterString.INSTANCE.read(buf),
				FfiConverterLong.INSTANCE.read(buf), FfiConverterLong.INSTANCE.read(buf));
	}

	@Override
	public RustBuffer.ByValue lowerIntoRustBuffer(FolderStatRow value) {
		return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
	}

	@Override
	public void write(FolderStatRow value, ByteBuffer buf) {
		FfiConverterLong.INSTANCE.write(value.getFolderId(), buf);
		FfiConverterString.INSTANCE.write(value.getName(), buf);
		FfiConverterLong.INSTANCE.write(value.getMessages(), buf);
		FfiConverterLong.INSTANCE.write(value.getBytes(), buf);
	}

	@Override
	public FolderStatRow lift(RustBuffer.ByValue value) {
		return FfiConverterRustBuffer.super.lift(value);
	}

	@Override
	public RustBuffer.ByValue lower(FolderStatRow value) {
		return FfiConverterRustBuffer.super.lower(value);
	}
}
