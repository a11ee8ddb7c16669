/*
 * Audio subtype of Attachment that adds no state, only a distinct type.
 */
package com.draledex.lib.ui.forum.presentation.model

class AudioAttachment(name: String, sourcePath: String, parentId: Int) :
    Attachment(name, sourcePath, parentId)
