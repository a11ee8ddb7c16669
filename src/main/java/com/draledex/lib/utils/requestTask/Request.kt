/*
 * Bundles a request's context, URL, optional body, HTTP method and category.
 */
package com.draledex.lib.utils.requestTask

import android.content.Context

data class Request(val context: Context, val url: String, val dataBody: String?, val method: RequestTask.MethodType, val category: String)
