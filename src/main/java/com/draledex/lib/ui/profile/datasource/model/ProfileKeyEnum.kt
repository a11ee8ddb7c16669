/*
 * Lists the profile menu entries, each tied to the string resource used as its title. getTitle
 * resolves that resource through the Context it is given, so a Context is needed to display an
 * entry.
 */
package com.draledex.lib.ui.profile.datasource.model

import android.content.Context

import androidx.annotation.StringRes

import com.brineto.R

enum class ProfileKeyEnum(@StringRes val titleId : Int) {
    MENU_ABOUT(R.string.profile_about_menu_title),
    MENU_INFOS(R.string.profile_personnal_data_menu_title),
    MENU_ADDITIONNAL_DATA(R.string.profile_additional_data_menu_title),
    MENU_FORMATIONS(R.string.profile_formations_menu_title),
    MENU_ASSIDUITY(R.string.profile_assiduity_menu_title),
    MENU_DOCUMENTS(R.string.profile_download_file_menu_title),
    MENU_NOTIFS(R.string.profile_notifications_menu_title);

    fun getTitle(context: Context) : String {
        return context.getString(this.titleId)
    }
}
