/*
 * Runs update and license checks through CoreRunner.withCore and writes the results into gf1 state
 * holders. checkForUpdate pulls a version string from the returned payload, compares it segment by
 * segment with the current version, and sets the status, failure and loading values. checkLicense
 * stores the verify result or an error state. The other functions forward to processFile or
 * processUri, or launch one coroutine per channel item.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState as gf1

import java.io.File

import uniffi.jmail_api.LicenseVerifyResult

/**
 * 读取 latest.json，用正则提取 version，与当前版本逐段比较并更新状态。
 */
suspend fun checkForUpdate(
    context: Context,
    updateStatus: gf1<String>,
    updateLoading: gf1<Boolean>,
    updateFailed: gf1<Boolean>,
    currentVersion: String,
) {
    // Both the core call and the cast to String are inside runCatching, so any exception there
    // goes to the onFailure branch.
    val outcome = runCatching {
        val payload = CoreRunner.withCore(e(2, null, 0)) as String
        // Takes the first quoted "version" value; a payload without one yields null, which is
        // reported as a failure below.
        Regex("\"version\"\\s*:\\s*\"([^\"]+)\"").find(payload)?.groupValues?.get(1)
    }
    // Loading is cleared before either branch runs, so it resets on success and failure alike.
    updateLoading.value = false
    outcome.onSuccess { latestVersion ->
        val current = currentVersion.trim()
        if (latestVersion != null) {
            val latestParts = parseVersion(latestVersion)
            val currentParts = parseVersion(current)
            val count = maxOf(latestParts.size, currentParts.size)
            var cmp = 0
            for (i in 0 until count) {
                // Missing segments count as 0, so parts [1, 2] equal [1, 2, 0]; the first
                // differing segment decides, e.g. [1, 10] against [1, 9] gives cmp = 10 - 9 = 1.
                val l = latestParts.getOrElse(i) { 0 }
                val c = currentParts.getOrElse(i) { 0 }
                if (l != c) {
                    cmp = l - c
                    break
                }
            }
            // Only a strictly newer version is reported; an equal or older one counts as up to
            // date.
            if (cmp > 0) {
                updateFailed.value = false
                updateStatus.value = context.getString(R.string.about_update_available_format, latestVersion)
                AppLog.log("About", "发现新版本 $latestVersion（当前 $current）")
            } else {
                updateFailed.value = false
                updateStatus.value = context.getString(R.string.about_up_to_date)
            }
        } else {
            updateFailed.value = true
            updateStatus.value = context.getString(R.string.about_update_failed_format, "latest.json 无 version 字段")
        }
    }
    outcome.onFailure { exception ->
        updateFailed.value = true
        val message = exception.message ?: exception::class.java.simpleName
        updateStatus.value = context.getString(R.string.about_update_failed_format, message)
        AppLog.log("About", "检查更新失败 ${exception::class.java.simpleName}: $message")
    }
}

/**
 * 遍历通道，每个元素（如有更新的值则取最新值）各启动一个协程。
 */
suspend fun g00.launchForEachItem(
    channel: pp,
    target: tc,
    firstState: gf1<*>,
    secondState: gf1<*>,
) {
    for (item in channel) {
        val latest = aq.a(channel.d()) ?: item
        q6.B(this, null, s9(latest, target, firstState, secondState, null, 1), 3)
    }
}

suspend fun checkLicense(
    host: w71,
    licenseStatus: gf1<LicenseVerifyResult?>,
    licenseError: gf1<String?>,
    licenseState: gf1<VipState>,
    licenseLoading: gf1<Boolean>,
) {
    val outcome = runCatching { CoreRunner.withCore(e(2, null, 7)) as LicenseVerifyResult }
    outcome.onSuccess { licenseStatus.value = it }
    // On failure, licenseStatus keeps its previous value while the error text and VipState.ERROR
    // are set.
    outcome.onFailure { exception ->
        licenseError.value = exception.message ?: exception::class.java.simpleName
        licenseState.value = VipState.ERROR
        AppLog.log("VIP", "读取状态失败 ${exception::class.java.simpleName}: ${exception.message}")
    }
    licenseLoading.value = false
}

suspend fun fetchFileUpdate(
    file: File,
    host: w71,
    context: Context,
    updateLoading: gf1<Boolean>,
    licenseError: gf1<String?>,
    updateStatus: gf1<String>,
) {
    processFile(host, context, updateLoading, licenseError, updateStatus, file)
}

suspend fun fetchUriUpdate(
    uri: Uri,
    context: Context,
    host: w71,
    updateLoading: gf1<Boolean>,
    licenseError: gf1<String?>,
    updateStatus: gf1<String>,
) {
    processUri(context, host, updateLoading, licenseError, updateStatus, uri)
}
