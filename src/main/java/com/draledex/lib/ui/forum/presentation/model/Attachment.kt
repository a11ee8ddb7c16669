/*
 * Open base model for an attachment, with read-only name, source path and parent id.
 */
package com.draledex.lib.ui.forum.presentation.model

open class Attachment(val name: String, val sourcePath: String, val parentId: Int)
