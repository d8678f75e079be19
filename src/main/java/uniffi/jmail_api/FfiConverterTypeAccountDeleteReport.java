/*
 * Serializes an AccountDeleteReport into a shared byte buffer as the mode string followed by the
 * blob-files-removed count, with no separator, and reads it back the same way. read, write and the
 * size estimate must all keep this field order.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import uniffi.jmail_model.FfiConverterLong;

public final class FfiConverterTypeAccountDeleteReport implements FfiConverterRustBuffer<AccountDeleteReport> {
    public static final int $stable = 0;
    public static final FfiConverterTypeAccountDeleteReport INSTANCE = new FfiConverterTypeAccountDeleteReport();

    private FfiConverterTypeAccountDeleteReport() {
    }

    @Override
    public AccountDeleteReport read(ByteBuffer buf) {
        // Arguments evaluate left to right, so the mode is read before the count, as write puts
        // them.
        return new AccountDeleteReport(
            FfiConverterString.INSTANCE.read(buf),
            FfiConverterLong.INSTANCE.read(buf)
        );
    }

    @Override
    public long allocationSize_I7RO_PI(AccountDeleteReport value) {
        return (
            FfiConverterString.INSTANCE.allocationSize_I7RO_PI(value.getMode()) +
            FfiConverterLong.INSTANCE.allocationSize_I7RO_PI_2(value.getBlobFilesRemoved())
        );
    }

    @Override
    public void write(AccountDeleteReport value, ByteBuffer buf) {
        FfiConverterString.INSTANCE.write(value.getMode(), buf);
        FfiConverterLong.INSTANCE.write(value.getBlobFilesRemoved(), buf);
    }
}
