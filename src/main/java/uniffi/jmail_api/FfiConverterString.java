package uniffi.jmail_api;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

/**
 * Converts between Java strings and byte buffers encoded with Charsets.UTF_8. The top-level form carries no
 * length prefix. The nested form puts a 4-byte length before the bytes.
 */
public final class FfiConverterString implements FfiConverter<String, RustBuffer.ByValue> {
    public static final int $stable = 0;
    public static final FfiConverterString INSTANCE = new FfiConverterString();

    private FfiConverterString() {
    }

    @Override
    public String lift(RustBuffer.ByValue buf) {
        // The finally block frees buf even when the copy or the decode throws. Callers must not
        // touch buf after lift returns.
        try {
            byte[] byteArr = new byte[(int) buf.len];
            buf.asByteBuffer().get(byteArr);
            return new String(byteArr, Charsets.UTF_8);
        } finally {
            RustBuffer.Companion.free$app(buf);
        }
    }

    @Override
    public String read(ByteBuffer buf) {
        // The first four bytes give the length in bytes, not chars. This call moves buf past that
        // prefix and then past the payload.
        byte[] byteArr = new byte[buf.getInt()];
        buf.get(byteArr);
        return new String(byteArr, Charsets.UTF_8);
    }

    public final ByteBuffer toUtf8(String value) {
        try {
            // Make sure we don't have invalid UTF-16, check for lone surrogates.
            CharsetEncoder charsetEncoder = Charsets.UTF_8.newEncoder();
            charsetEncoder = charsetEncoder.onMalformedInput(CodingErrorAction.REPORT);
            // encode returns a new buffer with position 0 and limit equal to the encoded byte
            // count. Malformed input makes it throw a checked exception, which is rethrown
            // unchecked.
            return charsetEncoder.encode(CharBuffer.wrap(value));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * For "abc" this gives 4 + 3 * 3 = 13 bytes. That is an upper bound, since write uses only 4
     * plus the actual encoded length.
     */
    @Override
    public long allocationSize_I7RO_PI(String value) {
        // The buffer will contain the 4-byte string size and the bytes
        // The biggest possible size per UTF-16 char is 3 bytes of UTF-8
        return 4L + value.length() * 3L;
    }

    @Override
    public RustBuffer.ByValue lower(String value) {
        ByteBuffer encoded = toUtf8(value);
        // The buffer is sized to exactly the encoded bytes, with no length prefix, so lift reads
        // len bytes.
        RustBuffer.ByValue buffer = RustBuffer.Companion.alloc_VKZWuLQ$app(encoded.limit());
        buffer.asByteBuffer().put(encoded);
        return buffer;
    }

    @Override
    public void write(String value, ByteBuffer buf) {
        ByteBuffer encoded = toUtf8(value);
        // The prefix is the encoded byte count, so read consumes exactly what put writes.
        buf.putInt(encoded.limit());
        buf.put(encoded);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
