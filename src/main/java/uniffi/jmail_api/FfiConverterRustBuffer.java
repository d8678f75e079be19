/*
 * Stands in for UniFFI 0.28's FfiConverterRustBuffer of the jmail_api bindings, which the tree
 * lacks: a converter whose FFI form is a RustBuffer holding the serialized value.
 */
package uniffi.jmail_api;

public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    @Override
    default KotlinType lift(RustBuffer.ByValue value) {
        return liftFromRustBuffer(value);
    }

    @Override
    default RustBuffer.ByValue lower(KotlinType value) {
        return lowerIntoRustBuffer(value);
    }
}
