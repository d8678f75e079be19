package uniffi.jmail_model

/**
 * Equality spans every field, id included, so the same content under different ids compares
 * unequal.
 */
data class Attachment (
    var `id`: kotlin.Long, 
    var `messageId`: kotlin.Long, 
    var `filename`: kotlin.String, 
    /**
     * "application/pdf", p.ej.
 */
    var `mimeType`: kotlin.String, 
    var `size`: kotlin.Long, 
    var `contentId`: kotlin.String?, 
    var `isInline`: kotlin.Boolean, 
    /**
     * Referencia al blob del adjunto.
 */
    var `blobRef`: kotlin.String, 
    /**
     * Path MIME de la parte dentro del mensaje.
 */
    var `partPath`: kotlin.String, var `cte`: kotlin.String) {
    companion object
}
