package com.draledex.lib.abstracts

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class AbstractBottomSheetDialogFragment : BottomSheetDialogFragment() {

    protected var mContext: Context? = null
    protected lateinit var mFragmentInheritanceHelper: FragmentInheritanceHelper


    /**
     * onAttach runs before onCreate, so mContext is already set from the attach context even when
     * activity is null here; the activity's application context replaces it when available.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity != null) mContext = activity.applicationContext
        mFragmentInheritanceHelper = FragmentInheritanceHelper()
        // The helper must be created here, before onActivityCreated and isSomeoneConnected use the
        // lateinit field.
        mFragmentInheritanceHelper.onCreate(mContext!!)

        setHasOptionsMenu(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast fails if the host activity is not an AppCompatActivity.
        mFragmentInheritanceHelper.onActivityCreated(getTitle(), savedInstanceState, activity as AppCompatActivity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only fills mContext if nothing set it yet; the application context is kept so the field
        // never holds the activity itself.
        if (mContext == null) mContext = context.applicationContext

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Check if user is connected.
     * @return True if user is connected.
     */
    protected open val isSomeoneConnected: Boolean
        get() = mFragmentInheritanceHelper.isUserConnected()

    /**
     * Get the fragment's title.
     */
    protected abstract fun getTitle(): String?

    /**
     * Get the page name, to use in analytics.
     * @return Returns String, the page name.
     */
    protected abstract fun getPageNameForAnalytics(): String

    /**
     * Appel à faire sur une vue au moment de son inflate pour récupérer toutes ses vues.
     * @param view Vue à découper
     */
    abstract fun getAllViews(view: View)
    /**
     * Appelé quand l'utilisateur est connecté, déclenche isConnected().
     */
    open fun onUserConnected() {
        // Subclasses overriding this must call super or isConnected() is skipped.
        isConnected()
    }

    open fun onUserNotConnected() {
        notConnected()
    }

    protected abstract fun isConnected()

    protected abstract fun notConnected()
}
