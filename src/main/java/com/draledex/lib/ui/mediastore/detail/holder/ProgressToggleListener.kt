/*
 * Callback for a status that a user picked for a theme or a resource; ThemeHolder calls only the
 * theme method.
 */
package com.draledex.lib.ui.mediastore.detail.holder

import com.draledex.lib.data.provider.Resource
import com.draledex.lib.data.provider.Theme

interface ProgressToggleListener {
    fun onThemeProgressChanged(theme: Theme, progressStatus: ProgressStatus)

    fun onResourceProgressChanged(resource: Resource, progressStatus: ProgressStatus)
}
