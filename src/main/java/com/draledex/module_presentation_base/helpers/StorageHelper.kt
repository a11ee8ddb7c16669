/*
 * Finds the filesystem path of the device's primary shared storage volume, picking a lookup by API
 * level: the primary volume's directory from Android 11, a reflective StorageVolume getPath call
 * on Android 7 through 10, and the legacy Environment directory before that. Callers reach these
 * only through the static getExternalStorageDir.
 */
package com.draledex.module_presentation_base.helpers

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.storage.StorageManager

import androidx.annotation.RequiresApi

class StorageHelper {

    companion object{

        @JvmStatic
        fun getExternalStorageDir(context: Context): String =
            when {
                // The R check must come first, since every R device also satisfies the N branch
                // below.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> getPrimaryStorageVolumeForAndroid11AndAbove(context)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> getPrimaryStorageVolumeBeforeAndroid11(context)
                else -> Environment.getExternalStorageDirectory().absolutePath
            }

        @RequiresApi(Build.VERSION_CODES.R)
        private fun getPrimaryStorageVolumeForAndroid11AndAbove(context: Context) : String {
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolume = storageManager.primaryStorageVolume
            return storageVolume.directory!!.path
        }

        @RequiresApi(Build.VERSION_CODES.N)
        private fun  getPrimaryStorageVolumeBeforeAndroid11(context: Context): String {
            val storageManager =
                context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolume = storageManager.primaryStorageVolume
            // StorageVolume.getPath() is not public API here, so it is called via reflection
            try {
                val storageVolumeClazz = Class.forName("android.os.storage.StorageVolume")
                val getPath = storageVolumeClazz.getMethod("getPath")
                return getPath.invoke(storageVolume) as String
            } catch (e: Exception) {
                // Any reflection failure, such as a missing or inaccessible method, is only
                // logged, and the method falls through to an empty path.
                e.printStackTrace()
            }
            return ""
        }
    }
}
