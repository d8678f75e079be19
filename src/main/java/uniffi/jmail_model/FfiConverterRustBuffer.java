/*
 * Stands in for UniFFI 0.28's FfiConverterRustBuffer of the jmail_model bindings, which the tree
 * lacks: a converter whose FFI form is a RustBuffer holding the serialized value.
 */
package uniffi.jmail_model;

public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    @Override
    default KotlinType lift(RustBuffer.ByValue value) throws Throwable {
        return liftFromRustBuffer(value);
    }

    @Override
    default RustBuffer.ByValue lower(KotlinType value) throws Throwable {
        return lowerIntoRustBuffer(value);
    }
}
