/*
 * Locks subclasses to portrait on phones and lets the sensor choose orientation on tablets, or on
 * phones when a subclass allows landscape.
 */
package com.draledex.lib.abstracts

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.brineto.R

abstract class MyAbstractOrientationActivity : AppCompatActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = if(resources.getBoolean(R.bool.isTablet) || canBeLandscapeForMobile()) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Override to return true so a phone screen rotates like a tablet.
     */
    open fun canBeLandscapeForMobile() = false
}
