/*
 * Initializes RxPaperBook with a context, which must happen before ReactiveCache is used.
 */
package com.draledex.module_cache

import android.content.Context
import com.pacoworks.rxpaper2.RxPaperBook

object CacheLibrary {
	
	fun init(context: Context) {
		RxPaperBook.init(context)
	}
}
