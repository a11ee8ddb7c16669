/*
 * Returns a fixed FileProvider authority string; the receiver is not read.
 */
@file:JvmName("FileProviderHelper")

package com.draledex.module_presentation_base.extensions

import androidx.core.content.FileProvider

fun FileProvider.authority(): String = "com.studies.lib.fileprovider"
