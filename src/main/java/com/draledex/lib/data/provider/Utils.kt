package com.draledex.lib.data.provider

import android.content.ContentResolver

import com.draledex.module_features_base.utils.MyLogs

// Waits 50ms before each attempt, up to maxRetryCount attempts, until the lambda returns non-null data
fun <T> checkAndRetryGetDataFromDb(contentResolver: ContentResolver, dataId: String, getDataFromDbLambda: (ContentResolver, String, Boolean) -> T?, maxRetryCount: Int = 20): T? {

    var data: T? = null

    var i = 0

    // Sleeps before every attempt including the first, so a maxRetryCount of 20 waits at least
    // 1000ms total when data never appears; 0 returns null at once.
    while (data == null && i < maxRetryCount) {
        MyLogs.e("retryGetDataFromDb() - data is NULL. Retrying in 50ms...")

        try {
            Thread.sleep(50)
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        data = getDataFromDbLambda(contentResolver, dataId, false)
        i++
    }
    return data
}
