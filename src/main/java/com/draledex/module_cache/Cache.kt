/*
 * Blocking key-value cache over Paper's default book, where save returns the object it wrote and
 * destroy clears the whole book.
 */
package com.draledex.module_cache

import io.paperdb.Book
import io.paperdb.Paper

class Cache<T : Any> {
	private val book = Paper.book()
	
	fun load(key: String): T? {
		return book.read(key)
	}
	
	fun save(key: String, anyObject: T): T {
		book.write(key, anyObject)
		return anyObject
	}
	
	fun destroy() {
		book.destroy()
	}
}
