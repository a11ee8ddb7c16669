package com.draledex.lib.patches

import com.jwplayer.pub.api.JWPlayerSupportFragment
import com.jwplayer.pub.api.events.FullscreenEvent

/**
 * JWPlayerSupportFragment that drops fullscreen events arriving while no activity is attached.
 */
class PatchedJWPlayerSupportFragment: JWPlayerSupportFragment() {

    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        // Ignore fullscreen events while the fragment has no activity
        if(activity == null) {
            // Returning early keeps the parent handler from running without an activity.
            return
        }
        super.onFullscreen(fullscreenEvent)
    }
}
