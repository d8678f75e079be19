/*
 * Converts JmailException values to and from a tagged byte layout: a 4-byte int tag naming the
 * variant, followed by that variant's single string. There are six variants, Store, Crypto,
 * Protocol, Config, NotFound and Locked, tagged 1 to 6 in that order. allocationSize_I7RO_PI,
 * write and read each branch on the variant, and the tag numbers in write and read must stay
 * paired. An unmatched variant or an unknown tag is handed to CallChecks. The RustBuffer-level
 * methods reuse the FfiConverterRustBuffer defaults.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

import unnamed.CallChecks;

public final class FfiConverterTypeJmailError implements FfiConverterRustBuffer<JmailException> {
    public static final int $stable = 0;

    /**
     * Shared stateless instance; the constructor is private.
     */
    public static final FfiConverterTypeJmailError INSTANCE = new FfiConverterTypeJmailError();

    private FfiConverterTypeJmailError() {
    }

    @Override
    public long allocationSize_I7RO_PI(JmailException value) {
        // Every variant carries exactly one string, so each branch returns that string's size plus
        // 4 bytes for the int tag that write puts first. For example, a Locked error needs its
        // message's size plus 4.
        if (value instanceof JmailException.Store) {
            JmailException.Store _err = (JmailException.Store) value;
            return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_err.getV1()) + 4L);
        } else if (value instanceof JmailException.Crypto) {
            JmailException.Crypto _err = (JmailException.Crypto) value;
            return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_err.getV1()) + 4L);
        } else if (value instanceof JmailException.Protocol) {
            JmailException.Protocol _err = (JmailException.Protocol) value;
            return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_err.getV1()) + 4L);
        } else if (value instanceof JmailException.Config) {
            JmailException.Config _err = (JmailException.Config) value;
            return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_err.getV1()) + 4L);
        } else if (value instanceof JmailException.NotFound) {
            JmailException.NotFound _err = (JmailException.NotFound) value;
            return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_err.getV1()) + 4L);
        } else if (value instanceof JmailException.Locked) {
            JmailException.Locked _err = (JmailException.Locked) value;
            return (FfiConverterString.INSTANCE.allocationSize_I7RO_PI(_err.getV1()) + 4L);
        } else {
            // No variant matched
            CallChecks.noBranchMatched();
            return 0L;
        }
    }

    /**
     * Delegates to the interface default. Error values come back through this same path, so read
     * decides which exception subclass the caller receives.
     */
    @Override
    public JmailException liftFromRustBuffer(RustBuffer.ByValue rbuf) {
        return FfiConverterRustBuffer.super.liftFromRustBuffer(rbuf);
    }

    @Override
    public JmailException read(ByteBuffer buf) {
        // Read the UniFFI enum error type code.
        switch (buf.getInt()) {
            // The tag has already been consumed by getInt, so the string read starts right after
            // it. Tag 1 maps to Store, the same number write assigns, and likewise through 6 for
            // Locked.
            case 1:
                return new JmailException.Store(FfiConverterString.INSTANCE.read(buf));
            case 2:
                return new JmailException.Crypto(FfiConverterString.INSTANCE.read(buf));
            case 3:
                return new JmailException.Protocol(FfiConverterString.INSTANCE.read(buf));
            case 4:
                return new JmailException.Config(FfiConverterString.INSTANCE.read(buf));
            case 5:
                return new JmailException.NotFound(FfiConverterString.INSTANCE.read(buf));
            case 6:
                return new JmailException.Locked(FfiConverterString.INSTANCE.read(buf));
            // Any tag outside 1 to 6 reaches this branch and is passed to CallChecks.fail with a
            // message; no variant is constructed.
            default:
                CallChecks.fail("invalid error enum value, something is very wrong!!");
                return null;
        }
    }

    @Override
    public void write(JmailException value, ByteBuffer buf) {
        // The tag is written before the message, matching read. If a tag number changed here but
        // not in read, an error would come back as a different variant.
        if (value instanceof JmailException.Store) {
            buf.putInt(1);
            FfiConverterString.INSTANCE.write(((JmailException.Store) value).getV1(), buf);
        } else if (value instanceof JmailException.Crypto) {
            buf.putInt(2);
            FfiConverterString.INSTANCE.write(((JmailException.Crypto) value).getV1(), buf);
        } else if (value instanceof JmailException.Protocol) {
            buf.putInt(3);
            FfiConverterString.INSTANCE.write(((JmailException.Protocol) value).getV1(), buf);
        } else if (value instanceof JmailException.Config) {
            buf.putInt(4);
            FfiConverterString.INSTANCE.write(((JmailException.Config) value).getV1(), buf);
        } else if (value instanceof JmailException.NotFound) {
            buf.putInt(5);
            FfiConverterString.INSTANCE.write(((JmailException.NotFound) value).getV1(), buf);
        } else if (value instanceof JmailException.Locked) {
            buf.putInt(6);
            FfiConverterString.INSTANCE.write(((JmailException.Locked) value).getV1(), buf);
        } else {
            // No variant matched
            CallChecks.noBranchMatched();
        }
    }

    @Override
    public RustBuffer.ByValue lowerIntoRustBuffer(JmailException value) {
        return FfiConverterRustBuffer.super.lowerIntoRustBuffer(value);
    }

    @Override
    public JmailException lift(RustBuffer.ByValue value) {
        return FfiConverterRustBuffer.super.lift(value);
    }

    @Override
    public RustBuffer.ByValue lower(JmailException value) {
        return FfiConverterRustBuffer.super.lower(value);
    }
}
