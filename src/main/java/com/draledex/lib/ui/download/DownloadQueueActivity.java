/*
 * Hosts the download queue screen. On first creation it places a DownloadFragmentContainer in
 * R.id.container, and on tablets it shrinks the window to part of the screen. The other overrides
 * of MyAbstractActivity are empty or return fixed values.
 */
package com.draledex.lib.ui.download;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.draledex.lib.abstracts.MyAbstractActivity;
import com.brineto.R;

public class DownloadQueueActivity extends MyAbstractActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_queue);
        // A non-null bundle means the FragmentManager restores the earlier fragment, so adding
        // another here would put two in the container.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            DownloadFragmentContainer fragment = new DownloadFragmentContainer();
            ft.replace(R.id.container, fragment).commit();
        }
        setTitle("T\u00e9l\u00e9chargements");
    }

    @Override
    public void onAttachedToWindow() {
        if (getResources().getBoolean(R.bool.isTablet)) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;
            // Multiplying before dividing keeps integer precision; a 1600x2560 screen gives a
            // 1120x1664 window.
            getWindow().setLayout(70 * width / 100, 65 * height / 100);
        }
        super.onAttachedToWindow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void userDataUpdated() {

    }

    @Override
    public String getPageNameForAnalytics() {
        return "";
    }

    @Override
    public void isConnected() {

    }

    @Override
    public void notConnected() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}
