/*
 * Lazily creates one T from the argument of the first getInstance call, using double-checked
 * locking on a volatile field; later arguments are ignored.
 */
package com.draledex.module_features_base

open class SingletonHolderWithArgument<out T: Any, in A>(creator: ((A) -> T)) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) return i

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) i2
            else {
                val created: T = creator!!(arg)

                instance = created
                // Dropping creator releases the lambda and anything it captured.
                creator = null

                created
            }
        }
    }
}
