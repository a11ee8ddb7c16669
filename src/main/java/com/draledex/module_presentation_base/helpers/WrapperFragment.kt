/*
 * Adapts a Fragment to WrapperContext, so results of launched activities are delivered to the
 * Fragment.
 */
package com.draledex.module_presentation_base.helpers

import android.content.Context
import android.content.Intent

import androidx.fragment.app.Fragment

class WrapperFragment(private val mFragment: Fragment) :
    WrapperContext {

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        mFragment.startActivityForResult(intent, requestCode)
    }

    override fun getContext(): Context {
        // requireContext throws if the fragment is not attached.
        return mFragment.requireContext()
    }

}
