/*
 * Mutable data class whose equals, hashCode and copy use both constructor fields.
 */
package uniffi.jmail_api

/**
 * 标记文件夹已读结果
 */
data class MarkFolderReadRecord (
    /**
     * 本地影响条数
     */
    var `affected`: kotlin.Long, 
    /**
     * 是否已在远程服务器执行同步
     */
    var `remoteSynced`: kotlin.Boolean
) {
    companion object
}
