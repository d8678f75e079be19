/*
 * Mirrors a native buffer struct through JNA so that bytes can pass between Kotlin and the Rust
 * library. alloc and free call into that library, and each checks the returned call status with
 * uniffiCheckCallStatus, so a failed native call is raised there. asByteBuffer reads the buffer's
 * first len bytes as big-endian data.
 */
package uniffi.jmail_api

import com.sun.jna.Pointer
import com.sun.jna.Structure
import java.nio.ByteBuffer
import java.nio.ByteOrder

@Structure.FieldOrder("capacity", "len", "data")
internal open class RustBuffer : Structure() {
    @JvmField var capacity: kotlin.Long = 0

    @JvmField var len: kotlin.Long = 0

    @JvmField var data: Pointer? = null

    fun asByteBuffer(): ByteBuffer? =
        this.data?.let {
            it.getByteBuffer(0, this.len)?.apply { order(ByteOrder.BIG_ENDIAN) }
        }

    /**
     * Copies only the three fields, so afterwards both objects point at the same native memory.
     */
    internal fun setValue(other: RustBuffer) {
        capacity = other.capacity
        len = other.len
        data = other.data
    }

    class ByValue : RustBuffer(), Structure.ByValue

    class ByReference : RustBuffer(), Structure.ByReference

    companion object {
        /**
         * Allocates a buffer managed by Rust code.
         *
         * @param size Size of the buffer to allocate
         */
        // The Java converters call these two as alloc_VKZWuLQ$app and free$app.
        @JvmName("alloc_VKZWuLQ\$app")
        internal fun alloc(size: ULong = 0UL): ByValue {
            val status = UniffiRustCallStatus()
            val buffer = UniffiLib.Companion.`getINSTANCE$app`().ffi_jmail_api_rustbuffer_alloc(size.toLong(), status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            // A null pointer is rejected even after a successful status, so callers of alloc can
            // rely on data being set.
            if (buffer.data == null) {
                error("RustBuffer.alloc() returned null data pointer (size=$size)")
            }
            return buffer
        }

        /**
         * Creates a buffer instance from the given fields.
         */
        internal fun create(capacity: ULong, len: ULong, data: Pointer?): ByValue =
            ByValue().also {
                it.capacity = capacity.toLong()
                it.len = len.toLong()
                it.data = data
            }

        /**
         * Deallocates a buffer managed by Rust code.
         *
         * @param buf Buffer to deallocate, must be managed by Rust as well.
         */
        @JvmName("free\$app")
        internal fun free(buf: ByValue) {
            val status = UniffiRustCallStatus()
            UniffiLib.Companion.`getINSTANCE$app`().ffi_jmail_api_rustbuffer_free(buf, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
}
