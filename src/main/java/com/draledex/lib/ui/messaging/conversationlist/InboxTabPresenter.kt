/*
 * Contract for loading inbox configurations: loadConfig reports success as a Boolean, and configs
 * is what the fragment reads after a true result.
 */
package com.draledex.lib.ui.messaging.conversationlist

import com.draledex.module_features_base.utils.Callback

interface InboxTabPresenter {
    var configs: ArrayList<InboxTabPresenterImpl.ConfigUI>
    fun loadConfig(callback: Callback<in Boolean>)
}
