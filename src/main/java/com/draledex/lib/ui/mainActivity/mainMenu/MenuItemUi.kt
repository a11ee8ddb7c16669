/*
 * Describes each main menu entry: its label string, icon drawable, primary flag and the fragment
 * that opens it, each chosen by a when over the enum constants. The when expressions in getNameId,
 * getIconId and isPrimary have no else branch, so a new constant will not compile until each of
 * them covers it. getName turns the label id into text through a Context. getSelectFragment builds
 * a fresh fragment on each call and returns null for Disconnect.
 */
package com.draledex.lib.ui.mainActivity.mainMenu

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.draledex.lib.ui.assistance.ChatBotViewer
import com.draledex.lib.ui.assistance.FragmentAssistance
import com.draledex.lib.ui.blog.BlogWebViewFragment
import com.draledex.lib.ui.download.DownloadFragmentContainer
import com.draledex.lib.ui.forum.presentation.categoryselect.ForumCategorySelectFragment
import com.draledex.lib.ui.forum.presentation.postlist.ForumPostsListFragment
import com.draledex.lib.ui.live.FragmentLiveView
import com.draledex.lib.ui.mainActivity.MainActivity
import com.draledex.lib.ui.mediastore.MatiereListFragment
import com.draledex.lib.ui.messaging.MessagingNavigationFragment
import com.draledex.lib.ui.myteams.presentation.teamselect.TeamSelectFragment
import com.draledex.lib.ui.planning.NewPlanningFragment
import com.draledex.lib.ui.profile.RichProfileNavigationFragment
import com.draledex.lib.ui.suggestion.SuggestionFragment
import com.draledex.lib.ui.wall.HomeFragmentContainer
import com.brineto.R

enum class MenuItemUi
{
    // Declaration order sets ordinal and the order of values(); every mapping below keys on the
    // constant itself, not its position.
    Home,
    Planning,
    Courses,
    Teams, Favorites, Messenger,
    Chatbot,
    Forum, ForumFormer,
    Live,
    Newsletter,
    Profile,
    Downloads,
    Assistance,
    Suggestion,
    Disconnect,
    ;

    // Private because callers get the text through getName, which resolves this id against a
    // Context.
    @StringRes
    private fun getNameId(): Int
    {
        return when (this)
        {
            Messenger       -> R.string.main_menu_messenger
            Chatbot         -> R.string.main_menu_chatbot
            Home            -> R.string.main_menu_home
            Teams           -> R.string.main_menu_teams
            Favorites       -> R.string.main_menu_favorites
            Profile         -> R.string.main_menu_profile
            Courses         -> R.string.main_menu_courses
            Newsletter      -> R.string.main_menu_newsletter
            Live            -> R.string.main_menu_live
            Planning        -> R.string.main_menu_planning
            Forum           -> R.string.main_menu_forum
            ForumFormer     -> R.string.main_menu_forum_former
            Disconnect      -> R.string.main_menu_disconnect
            Assistance      -> R.string.main_menu_assistance
            Suggestion      -> R.string.main_menu_suggestion
            Downloads       -> R.string.main_menu_downloads
        }
    }

    // Icons are not unique per entry: Teams and Profile share ic_users, and Forum and ForumFormer
    // share menu_icon_forum, so an icon cannot be used to tell entries apart.
    @DrawableRes
    fun getIconId(): Int
    {
        return when (this)
        {
            Messenger       -> R.drawable.menu_icon_email
            Chatbot         -> R.drawable.menu_icon_chatbot
            Home            -> R.drawable.menu_icon_home
            Teams           -> R.drawable.ic_users
            Favorites       -> R.drawable.ic_bookmark
            Profile         -> R.drawable.ic_users
            Courses         -> R.drawable.menu_icon_mediastore
            Newsletter      -> R.drawable.ic_blog
            Live            -> R.drawable.menu_icon_live
            Planning        -> R.drawable.menu_icon_calendar
            Forum           -> R.drawable.menu_icon_forum
            ForumFormer     -> R.drawable.menu_icon_forum
            Disconnect      -> R.drawable.menu_icon_power
            Assistance      -> R.drawable.menu_icon_assistance
            Suggestion      -> R.drawable.menu_icon_suggestion
            Downloads       -> R.drawable.menu_icon_download
        }
    }

    // Throws if the resource id from getNameId cannot be found in the given Context's resources,
    // as Context.getString does.
    fun getName(context: Context): String
    {
        return context.getString(getNameId())
    }

    // False for exactly five entries (Profile, Disconnect, Assistance, Suggestion and Downloads)
    // and true for the other eleven.
    fun isPrimary(): Boolean
    {
        return when (this)
        {
            Messenger       -> true
            Chatbot         -> true
            Home            -> true
            Teams           -> true
            Favorites       -> true
            Profile         -> false
            Courses         -> true
            Newsletter      -> true
            Live            -> true
            Planning        -> true
            Forum           -> true
            ForumFormer     -> true
            Disconnect      -> false
            Assistance      -> false
            Suggestion      -> false
            Downloads       -> false
        }
    }


    // Each call returns a new fragment instance, so callers that keep one must hold on to it
    // themselves rather than calling again.
    fun getSelectFragment(args: Bundle?): Fragment?
    {
        when (this)
        {
            Messenger       -> return MessagingNavigationFragment()
            Chatbot         -> return ChatBotViewer.newInstance()
            Home            -> return HomeFragmentContainer()
            // Teams and Forum both receive MainActivity.CONTAINER_ID, passing that activity's
            // container id into the fragment they create.
            Teams           -> return TeamSelectFragment.newInstance(MainActivity.CONTAINER_ID)
            // Favorites builds the same fragment type as Messenger, and nothing is passed to
            // distinguish the two.
            Favorites       -> return MessagingNavigationFragment()
            Profile         -> return RichProfileNavigationFragment.newInstance()
            Courses         -> return MatiereListFragment.newInstance()
            Newsletter      -> return BlogWebViewFragment.newInstance()
            Live            -> return FragmentLiveView.newInstance(4)
            Planning        -> return NewPlanningFragment.newInstance()
            Forum           -> return ForumCategorySelectFragment.newInstance(MainActivity.CONTAINER_ID)
            ForumFormer     -> return ForumPostsListFragment.newInstance(false, "", true, "")
            // Disconnect is the only entry with no fragment, so a caller must check for null
            // before showing the result.
            Disconnect      -> return null
            Assistance      -> return FragmentAssistance.newInstance()
            Suggestion      -> return SuggestionFragment.newInstance()
            Downloads       -> return DownloadFragmentContainer.newInstance()
        }
    }

}
