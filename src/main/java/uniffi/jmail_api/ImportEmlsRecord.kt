/*
 * Holds an unsigned imported count and a list of strings under failed.
 */
package uniffi.jmail_api

data class ImportEmlsRecord (
    // Java (FfiConverterTypeImportEmlsRecord) reads it as getImported_pVg5ArA.
    @get:JvmName("getImported_pVg5ArA")
    var `imported`: kotlin.UInt, 
    var `failed`: List<kotlin.String>, 
) {
    companion object
}

/**
 * Builds the record from Java, which cannot call the constructor: its UInt parameter makes that
 * constructor take a synthetic marker that javac does not see.
 */
fun importEmlsRecord(imported: kotlin.Int, failed: List<kotlin.String>): ImportEmlsRecord =
    ImportEmlsRecord(imported.toUInt(), failed)
