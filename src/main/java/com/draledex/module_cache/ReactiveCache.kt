/*
 * Reactive key-value cache whose reads, writes and clearing go through an RxPaperBook on the io
 * scheduler.
 */
package com.draledex.module_cache

import com.pacoworks.rxpaper2.RxPaperBook
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ReactiveCache<T> {
	private val book: RxPaperBook = RxPaperBook.with(Schedulers.io())
	
	fun load(key: String): Single<T> {
		return book.read(key)
	}
	
	fun save(key: String, anyObject: T): Single<T> {
		// Turns the write's Completable into a Single that emits the saved object.
		return book.write(key, anyObject).toSingleDefault(anyObject)
	}
	
	fun destroy(): Completable {
		return book.destroy()
	}
}
