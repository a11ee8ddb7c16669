/*
 * Builds the user-id and school-id query suffix for messaging requests from stored preferences and
 * the UserLMS instance.
 */
package com.draledex.lib.ui.messaging.comon

import android.content.Context
import com.google.gson.Gson
import com.draledex.lib.data.SchoolInfoInit
import com.draledex.lib.data.profile.UserLMS

class MessagingUtil {
    companion object {

        fun getUrlSuffix(context: Context): String {
            val sharedPrefs =
                context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            val json = sharedPrefs.getString("schoolInfos", "")

            val gson = Gson()
            // A missing key yields empty JSON, which Gson parses to null, so id or userId can be
            // interpolated as the text null. For example, user 12 and school 3 give
            // ?user-id=12&school-id=3.
            val schoolInfoInit = gson.fromJson(json, SchoolInfoInit::class.java)
            val id = schoolInfoInit?.id
            val sharedPref = UserLMS.getInstance(context)
            val userId = sharedPref?.mId
            return "?user-id=$userId&school-id=$id"
        }
    }
}
