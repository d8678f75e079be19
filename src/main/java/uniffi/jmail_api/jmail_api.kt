/*
 * Stands in for the runtime part of the UniFFI 0.28 Kotlin bindings of jmail_api, which the tree
 * lacks: the Jmail_apiKt file facade (library name, contract-version and checksum checks, the
 * call-status check, the async call loop and the cleaner factory), the call-status structure with
 * its error handlers, ForeignBytes, the future continuation callback and the handle map behind it,
 * and the boxing helpers the Java converters use for Kotlin's unsigned types. It follows the
 * generic UniFFI 0.28 Kotlin template.
 */
package uniffi.jmail_api

import com.sun.jna.Callback
import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import uniffi.jmail_model.InternalException

/**
 * Byte slice handed to ffi_jmail_api_rustbuffer_from_bytes: `{ i32 len; const u8* data }`.
 */
@Structure.FieldOrder("len", "data")
internal open class ForeignBytes : Structure() {
    @JvmField var len: Int = 0

    @JvmField var data: Pointer? = null

    class ByValue : ForeignBytes(), Structure.ByValue
}

internal const val UNIFFI_CALL_SUCCESS = 0.toByte()
internal const val UNIFFI_CALL_ERROR = 1.toByte()
internal const val UNIFFI_CALL_UNEXPECTED_ERROR = 2.toByte()

/**
 * Outcome of a native call: `{ i8 code; RustBuffer error_buf }`, passed by reference as the last
 * argument (`uniffi_out_err`) and read back by JNA after the call.
 */
@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0

    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue : UniffiRustCallStatus(), Structure.ByValue

    fun isSuccess(): Boolean = code == UNIFFI_CALL_SUCCESS

    fun isError(): Boolean = code == UNIFFI_CALL_ERROR

    fun isPanic(): Boolean = code == UNIFFI_CALL_UNEXPECTED_ERROR

    companion object {
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val callStatus = UniffiRustCallStatus.ByValue()
            callStatus.code = code
            callStatus.error_buf = errorBuf
            return callStatus
        }
    }
}

/**
 * Turns the error buffer of a call that returned CALL_ERROR into the exception to throw.
 */
internal interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

/**
 * Handler for calls that declare no error type: a CALL_ERROR there is unexpected.
 */
internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

/**
 * Success returns; CALL_ERROR throws what the handler lifts; a panic throws InternalException with
 * the panic message (a top-level string) or "Rust panic"; any other code is unknown.
 */
internal fun <E : Exception> uniffiCheckCallStatus(errorHandler: UniffiRustCallStatusErrorHandler<E>, status: UniffiRustCallStatus) {
    if (status.isSuccess()) {
        return
    } else if (status.isError()) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic()) {
        if (status.error_buf.len > 0) {
            throw InternalException(FfiConverterString.INSTANCE.lift(status.error_buf))
        } else {
            RustBuffer.free(status.error_buf)
            throw InternalException("Rust panic")
        }
    } else {
        throw InternalException("Unknown rust call status: " + status.code)
    }
}

internal fun <U, E : Exception> uniffiRustCallWithError(errorHandler: UniffiRustCallStatusErrorHandler<E>, callback: (UniffiRustCallStatus) -> U): U {
    val status = UniffiRustCallStatus()
    val returnValue = callback(status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
}

/**
 * Map of the objects handed to native code as u64 handles. Handles start at 0.
 */
internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(0)

    val size: Int
        get() = map.size

    // Insert a new object into the handle map and get a handle for it
    fun insert(obj: T): Long {
        val handle = counter.getAndAdd(1)
        map.put(handle, obj)
        return handle
    }

    // Get an object from the handle map
    fun get(handle: Long): T {
        return map.get(handle) ?: throw InternalException("UniffiHandleMap.get: Invalid handle")
    }

    // Remove an entry from the handlemap and get the Kotlin object back
    fun remove(handle: Long): T {
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
    }
}

/**
 * Native type `extern "C" fn(u64 data, i8 poll_result)`: called once per poll, from any thread.
 */
internal interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

internal const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()
internal const val UNIFFI_RUST_FUTURE_POLL_MAYBE_READY = 1.toByte()

internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

/**
 * Drives one native future: poll until READY, each poll suspending until native code calls the
 * continuation back; then complete (status checked with errorHandler) and lift; free always runs
 * once, last.
 */
internal suspend fun <T, F, E : Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    uniffiRustFutureContinuationCallbackImpl,
                    uniffiContinuationHandleMap.insert(continuation),
                )
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)

        return liftFunc(
            uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) },
        )
    } finally {
        freeFunc(rustFuture)
    }
}

// Callback handlers for an async calls.  These are invoked by Rust when the future is ready.  They
// lift the return value or error and resume the suspended function.
internal object uniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

/**
 * The name JNA loads: the system property uniffi.component.<componentName>.libraryOverride when
 * set, "jmail_api" otherwise.
 */
@Synchronized
internal fun findLibraryName(componentName: String): String {
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return "jmail_api"
}

/**
 * The loaded library must report contract version 26 (UniFFI 0.27/0.28).
 */
internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    // Get the bindings contract version from our ComponentInterface
    val bindings_contract_version = 26
    // Get the scaffolding contract version by calling the into the dylib
    val scaffolding_contract_version = lib.ffi_jmail_api_uniffi_contract_version()
    if (bindings_contract_version != scaffolding_contract_version) {
        throw RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project")
    }
}

/**
 * No checksums are compared, as in jmail_model's Jmail_modelKt: the bindings carry no expected
 * values.
 */
@Suppress("UNUSED_PARAMETER")
internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
}

/**
 * The cleaner that releases native objects once their wrappers become unreachable.
 */
internal fun UniffiCleaner.Companion.create(): UniffiCleaner = JavaLangRefCleaner()

/*
 * Kotlin's unsigned types are value classes whose box and unbox methods Java cannot name; the
 * Java converters of u16, u32 and u64 values box and unbox them through these.
 */
fun boxULong(value: Long): Any = value.toULong()

fun unboxULong(value: Any): Long = (value as ULong).toLong()

fun boxUInt(value: Int): Any = value.toUInt()

fun unboxUInt(value: Any): Int = (value as UInt).toInt()

fun boxUShort(value: Short): Any = value.toUShort()

fun unboxUShort(value: Any): Short = (value as UShort).toShort()
