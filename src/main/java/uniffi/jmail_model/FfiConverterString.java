/*
 * Converts Java strings to and from UTF-8 in two forms. A standalone RustBuffer carries its byte
 * length in len, and lift frees it after reading. Inside a larger buffer, the bytes are preceded
 * by a 4-byte length, which read and write use. toUtf8 does the encoding for both lower and write
 * and throws on text that is not valid UTF-16.
 */
package uniffi.jmail_model;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

/**
 * @suppress
 */
public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
	// Note: we don't inherit from FfiConverterRustBuffer, because we use a
	// special encoding when lowering/lifting.  We can use `RustBuffer.len` to
	// store our length and avoid writing it out to the buffer.
	public static final FfiConverterString INSTANCE = new FfiConverterString();

	private FfiConverterString() {
	}

	@Override
	public String lift(RustBuffer.ByValue value) throws Throwable {
		value.getClass();
		try {
			// len is cast to int, and exactly that many bytes are copied out of the native buffer.
			byte[] byteArr = new byte[((int) value.len)];
			ByteBuffer asByteBuffer = value.asByteBuffer();
			asByteBuffer.getClass();
			asByteBuffer.get(byteArr);
			return new String(byteArr, Charsets.UTF_8);
		} finally {
			// The buffer is freed even when decoding throws, so the caller must not touch value
			// after lift.
			RustBuffer.Companion.free$app(value);
		}
	}

	@Override
	public String liftFromRustBuffer(RustBuffer.ByValue buf) throws Throwable {
		return FfiConverter.super.liftFromRustBuffer(buf);
	}

	@Override
	public String read(ByteBuffer buf) {
		buf.getClass();
		// Reads the 4-byte length prefix written by write, then that many bytes; this advances buf
		// past the string.
		byte[] byteArr = new byte[buf.getInt()];
		buf.get(byteArr);
		return new String(byteArr, Charsets.UTF_8);
	}

	@Override
	public long allocationSize_I7RO_PI(String value) {
		value.getClass();
		// Worst case of 3 UTF-8 bytes per UTF-16 char plus the prefix: "héllo" budgets 4 + 15 =
		// 19, while 4 + 6 = 10 bytes are written.
		return 4L + (value.length() * 3L);
	}

	public final ByteBuffer toUtf8(String value) throws CharacterCodingException {
		value.getClass();
		// Make sure we don't have invalid UTF-16, check for lone surrogates.
		CharsetEncoder charsetEncoder = Charsets.UTF_8.newEncoder();
		// With REPORT, a lone surrogate makes encode throw a CharacterCodingException instead of
		// being replaced.
		charsetEncoder.onMalformedInput(CodingErrorAction.REPORT);
		ByteBuffer encBuffer = charsetEncoder.encode(CharBuffer.wrap(value));
		encBuffer.getClass();
		return encBuffer;
	}

	@Override
	public RustBuffer.ByValue lowerIntoRustBuffer(String value) throws Throwable {
		return FfiConverter.super.lowerIntoRustBuffer(value);
	}

	@Override
	public RustBuffer.ByValue lower(String value) throws Throwable {
		value.getClass();
		ByteBuffer byteBuffer = toUtf8(value);
		// Allocates exactly the encoded byte count, which lift later reads back as len.
		RustBuffer.ByValue rbuf = RustBuffer.Companion.alloc_VKZWuLQ$app(byteBuffer.limit());
		ByteBuffer asByteBuffer = rbuf.asByteBuffer();
		asByteBuffer.getClass();
		asByteBuffer.put(byteBuffer);
		return rbuf;
	}

	@Override
	public void write(String value, ByteBuffer buf) throws CharacterCodingException {
		value.getClass();
		buf.getClass();
		ByteBuffer byteBuffer = toUtf8(value);
		// The prefix is the byte count, not the char count, so it pairs with the getInt in read.
		buf.putInt(byteBuffer.limit());
		buf.put(byteBuffer);
	}
}
