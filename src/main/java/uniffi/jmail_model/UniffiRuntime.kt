/*
 * Stands in for the Kotlin runtime pieces of the UniFFI 0.28 bindings of jmail_model that the tree
 * lacks: the call-status structure and its error handlers, the component's UniffiLib (only the
 * functions that RustBuffer and the contract check call) and the top-level uniffiCheckCallStatus
 * that RustBuffer.kt calls; the Java Jmail_modelKt holds the rest of the runtime.
 */
@file:JvmName("UniffiRuntimeKt")

package uniffi.jmail_model

import com.sun.jna.Library
import com.sun.jna.Native
import com.sun.jna.Structure

/**
 * Outcome of a native call: `{ i8 code; RustBuffer error_buf }`, passed by reference.
 */
@Structure.FieldOrder("code", "error_buf")
open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0

    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue : UniffiRustCallStatus(), Structure.ByValue

    fun isSuccess(): Boolean = code == Jmail_modelKt.UNIFFI_CALL_SUCCESS

    fun isError(): Boolean = code == Jmail_modelKt.UNIFFI_CALL_ERROR

    fun isPanic(): Boolean = code == Jmail_modelKt.UNIFFI_CALL_UNEXPECTED_ERROR
}

/**
 * Turns the error buffer of a call that returned CALL_ERROR into the exception to throw.
 */
interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/**
 * Handler for calls that declare no error type: a CALL_ERROR there is unexpected.
 */
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

internal fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    Jmail_modelKt.uniffiCheckCallStatus(errorHandler, status)
}

/**
 * The native functions of the jmail_model component, loaded from the library that
 * Jmail_modelKt.findLibraryName names.
 */
internal interface UniffiLib : Library {
    companion object {
        internal val INSTANCE: UniffiLib by lazy {
            Native.load(Jmail_modelKt.findLibraryName("jmail_model"), UniffiLib::class.java)
                .also { lib: UniffiLib ->
                    Jmail_modelKt.uniffiCheckContractApiVersion(lib)
                    Jmail_modelKt.uniffiCheckApiChecksums(lib)
                }
        }
    }

    fun ffi_jmail_model_rustbuffer_alloc(size: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue

    fun ffi_jmail_model_rustbuffer_free(buf: RustBuffer.ByValue, uniffi_out_err: UniffiRustCallStatus)

    fun ffi_jmail_model_uniffi_contract_version(): Int
}
