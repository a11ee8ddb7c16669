/*
 * Marks a type that carries the Project it refers to.
 */
package com.draledex.lib.ui.assiduityTracking.domain.model

interface Assiduity {
    val project: Project
}
