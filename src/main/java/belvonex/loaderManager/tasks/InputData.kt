/*
 * Wraps a task's payload and requires each implementation to define toString.
 */
package belvonex.loaderManager.tasks

interface InputData {

    val data: Any

    override fun toString(): String
}
