/*
 * Declares a use case class that has no members.
 */
package com.draledex.lib.ui.forum.domain

class ForumCategorySelectUseCase
