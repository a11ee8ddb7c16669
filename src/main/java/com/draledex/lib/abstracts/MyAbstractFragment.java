/*
 * Base fragment that holds an application context and delegates title setup and user-connection
 * checks to a FragmentInheritanceHelper. On resume it sends the page name to analytics. When
 * hosted by MainActivity, it also switches the toolbar mode depending on whether the fragment is a
 * root screen. Connection callbacks from the helper's interface are routed to the abstract
 * isConnected and notConnected hooks.
 */
package com.draledex.lib.abstracts;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.draledex.lib.ui.mainActivity.MainActivity;
import com.draledex.lib.utils.AnalyticsHelper;

public abstract class MyAbstractFragment extends Fragment implements FragmentInheritanceHelper.OnUserConnectionListener {

    protected Context mContext;
    protected FragmentInheritanceHelper mFragmentInheritanceHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach normally runs before onCreate and already sets mContext; this only refreshes it
        // while an activity is attached.
        if(getActivity() != null) {
            mContext = getActivity().getApplicationContext();
        }

        mFragmentInheritanceHelper = new FragmentInheritanceHelper();
        // mContext may still be null here if neither onAttach nor an attached activity supplied
        // it.
        mFragmentInheritanceHelper.onCreate(mContext);

        setHasOptionsMenu(true);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        mFragmentInheritanceHelper.onActivityCreated(getTitle(), savedInstanceState, (AppCompatActivity) getActivity());

    }

    protected abstract String getTitle();

    @Override
    public void onResume() {
        super.onResume();

        // Send screen name to analytics
        if (getPageNameForAnalytics() != null && !getPageNameForAnalytics().isEmpty() && getActivity() != null) {
            // The hook is called up to three times, so subclasses should return a stable value.
            AnalyticsHelper.Companion.getInstance().sendScreenEvent(getPageNameForAnalytics());
        }

        // A non-root fragment passes true and a root fragment passes false; the default
        // isRootFragment gives true.
        if(getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setToolbarMode(!isRootFragment());
        }
    }

    protected abstract String getPageNameForAnalytics();

    /**
     * Tells whether this fragment is a root fragment; used to set the MainActivity toolbar mode
     */
    public boolean isRootFragment() { return false; }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mContext == null) {
            mContext = context.getApplicationContext();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected boolean isSomeoneConnected() {
        // Returns the helper's connection state without checking it again here.
        return mFragmentInheritanceHelper.isUserConnected();
    }

    // ---------------------------------------
    // Users Connections
    // ---------------------------------------

    public abstract void getAllViews(View view);

    @Override
    public void onUserConnected() {

        // Manage your Views after user is connected
        isConnected();

    }

    @Override
    public void onUserNotConnected() {

        // Manage your Views when user is not connected
        notConnected();

    }

    /***
     * Needed to manage Views after user is connected
     */
    protected abstract void isConnected();

    /***
     * Needed to manage you views after user is not connected
     */
    protected abstract void notConnected();

}
