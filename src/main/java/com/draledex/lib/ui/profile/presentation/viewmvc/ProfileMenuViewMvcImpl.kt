/*
 * Builds the profile menu screen: it shows the user's picture and name from UserLMS and fills a
 * RecyclerView with a fixed menu list through ProfileMenuAdapter. Row clicks come back through the
 * adapter's Listener, are debounced, and go to the constructor's listener as a ProfileKeyEnum. The
 * view also observes an ObservableTaskProfile created with code 803. When update receives that
 * code with JSON holding profilePictureUrl, it stores the URL in UserLMS and reloads the picture.
 */
package com.draledex.lib.ui.profile.presentation.viewmvc

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.draledex.lib.MyApplication
import com.draledex.lib.comm.ObservableTask.ObservableTaskProfile
import com.draledex.lib.data.profile.UserLMS
import com.draledex.lib.ui.profile.datasource.model.ProfileKeyEnum
import com.draledex.lib.ui.profile.datasource.model.ProfileMenuItemModel
import com.draledex.lib.ui.profile.presentation.profilemenu.adapter.ProfileMenuAdapter
import com.draledex.lib.utils.StringUtils
import com.draledex.module_presentation_base.viewMvc.BaseObservableViewMvc
import com.brineto.R

import java.util.Observable
import java.util.Observer

import org.json.JSONException
import org.json.JSONObject

/**
 * Inside this class, Listener means the nested interface below, so clicks reach the constructor's
 * listener and not observers registered through BaseObservableViewMvc.
 */
class ProfileMenuViewMvcImpl(
    val layoutInflater: LayoutInflater,
    val parent: ViewGroup?,
    val listener: Listener)
    : BaseObservableViewMvc<ProfileMenuViewMvc.Listener>(), ProfileMenuViewMvc, Observer,
    ProfileMenuAdapter.Listener {

    /**
     * Time of the last accepted click, in elapsedRealtime milliseconds; it stays 0 until a click
     * is accepted.
     */
    var lastClickTime: Long = 0
    lateinit var listItems: List<ProfileMenuItemModel>

    var imageProfile: ImageView
    private val userLMS: UserLMS
    var recyclerView: RecyclerView

    init {
        val view = layoutInflater.inflate(R.layout.fragment_profile_menu, parent, false)
        setRootView(view)
        imageProfile = rootView.findViewById(R.id.profile_photo)
        userLMS = UserLMS.getInstance(context)

        // The first load uses the URL from StringUtils.getBigImageUrl and shows ic_user_default
        // until the image is ready.
        Glide.with(context)
            .load(StringUtils.getBigImageUrl(userLMS.mProfilePicture))
            .placeholder(R.drawable.ic_user_default)
            .into(imageProfile)

        recyclerView = rootView.findViewById(R.id.recyclerViewMenu)

        // update matches on the same 803 code, and this view registers itself so the task's result
        // comes back through update.
        val observableProfile1 = ObservableTaskProfile(context, 803, "", "")
        observableProfile1.addObserver(this)
        // The name is set only when the token is non-null and non-empty; otherwise the layout's
        // own text stays. The size 14f is in sp.
        if (userLMS.mToken != null && userLMS.mToken.isNotEmpty()) {
            rootView.findViewById<TextView>(R.id.nav_userName)!!.text =
                String.format("%s %s", userLMS.mFirstName, userLMS.mLastName)
            rootView.findViewById<TextView>(R.id.nav_userName)!!.textSize = 14f
        }

        // Five fixed entries. Each += below replaces this read-only list with a new one, which
        // gives 6 items, or 7 when the documents flag is true.
        listItems = listOf(
            ProfileMenuItemModel(
                ProfileKeyEnum.MENU_ABOUT,
                R.drawable.ic_profile_user,
                R.color.username_color_profile,
                R.color.black_light
            ),
            ProfileMenuItemModel(
                ProfileKeyEnum.MENU_INFOS,
                R.drawable.ic_info,
                R.color.username_color_profile,
                R.color.black_light
            ),
            ProfileMenuItemModel(
                ProfileKeyEnum.MENU_ADDITIONNAL_DATA,
                R.drawable.ic_briefcase,
                R.color.username_color_profile,
                R.color.black_light
            ),
            ProfileMenuItemModel(
                ProfileKeyEnum.MENU_FORMATIONS,
                R.drawable.ic_formation,
                R.color.username_color_profile,
                R.color.black_light
            ),
            ProfileMenuItemModel(
                ProfileKeyEnum.MENU_ASSIDUITY,
                R.drawable.menu_profile_tracking,
                R.color.username_color_profile,
                R.color.black_light
            )
        )

        if (MyApplication.appContext.resources.getBoolean(R.bool.has_access_to_profile_document)) {
            listItems += ProfileMenuItemModel(
                ProfileKeyEnum.MENU_DOCUMENTS,
                R.drawable.ic_documents,
                R.color.username_color_profile,
                R.color.black_light
            )
        }

        listItems += ProfileMenuItemModel(
            ProfileKeyEnum.MENU_NOTIFS,
            R.drawable.menu_profile_notif,
            R.color.username_color_profile,
            R.color.black_light
        )

        // This runs only after the list is complete, because the adapter gets the list as it
        // stands at this call.
        bindData(listItems)
    }

    /**
     * Unlike the first load, this uses the raw mProfilePicture URL and has no placeholder; update
     * calls it after storing a new URL.
     */
    override fun initProfilePicture() {
        Glide.with(context)
            .load(userLMS.mProfilePicture)
            .into(imageProfile)
    }

    private fun initRecyclerView(adapter: ProfileMenuAdapter) {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Each call builds a new adapter and a new layout manager, which replace whatever the
     * RecyclerView was showing.
     */
    override fun bindData(items: List<ProfileMenuItemModel>) {
        initRecyclerView(ProfileMenuAdapter(items, this))
    }

    override fun onItemClick(menuItemClicked: ProfileKeyEnum) {
        // Ignore clicks less than 500 ms after the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
            return
        } else {
            lastClickTime = SystemClock.elapsedRealtime()
            listener.onItemClick(menuItemClicked)
        }
    }

    override fun update(observable: Observable?, data: Any?) {
        // This expects every observed object to be an ObservableTaskProfile; any other type throws
        // ClassCastException here.
        val observationSender: String = (observable as ObservableTaskProfile).result
        // data is parsed from its string form, so a null data becomes "null" and throws
        // NumberFormatException. Codes other than 803 are ignored.
        when (data.toString().toInt()) {
            803 -> {
                var jsonObject: JSONObject
                try {
                    jsonObject = JSONObject(observationSender)
                    val imgUrl =
                        jsonObject.getString("profilePictureUrl")
                    userLMS.mProfilePicture = imgUrl
                    initProfilePicture()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The click contract given to the constructor receives only the menu key, not the item and
     * position that ProfileMenuViewMvc.Listener takes.
     */
    interface Listener {
        fun onItemClick(menuItemClicked: ProfileKeyEnum)
    }
}
