/*
 * Empty Activity that only passes onCreate on to the framework, with no layout or state.
 */
package com.draledex.lib.data.parser;

import android.app.Activity;
import android.os.Bundle;

public class MockActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
