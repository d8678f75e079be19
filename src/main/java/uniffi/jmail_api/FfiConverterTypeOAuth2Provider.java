/*
 * Maps each OAuth2Provider constant to a four-byte int in the buffer and back, so every value has
 * the same fixed size.
 */
package uniffi.jmail_api;

import java.nio.ByteBuffer;

public final class FfiConverterTypeOAuth2Provider implements FfiConverterRustBuffer<OAuth2Provider> {
    @org.jetbrains.annotations.NotNull()
    public static final FfiConverterTypeOAuth2Provider INSTANCE = new FfiConverterTypeOAuth2Provider();
    
    private FfiConverterTypeOAuth2Provider() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public OAuth2Provider read(@org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        // Enum variants are encoded as 1-based ordinals
        try {
            // An int of 1 selects values()[0]. Zero, a negative number, or anything above the
            // number of constants falls outside the array. Reordering the constants would change
            // every encoded value.
            return OAuth2Provider.values()[buf.getInt() - 1];
        } catch (IndexOutOfBoundsException e) {
            // The lookup's ArrayIndexOutOfBoundsException is a subclass of the caught type, so a
            // bad tag surfaces here as an unchecked error.
            throw new RuntimeException("invalid enum value, something is very wrong!!", e);
        }
    }
    
    @java.lang.Override()
    public void write(@org.jetbrains.annotations.NotNull()
    OAuth2Provider value, @org.jetbrains.annotations.NotNull()
    ByteBuffer buf) {
        buf.putInt(value.ordinal() + 1);
    }
    
    @java.lang.Override()
    public long allocationSize_I7RO_PI(@org.jetbrains.annotations.NotNull()
    OAuth2Provider value) {
        return 4L;
    }
}
