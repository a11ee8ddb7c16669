package com.draledex.module_presentation_base.viewMvc;

import android.view.View;

/**
 * A view layer that owns one root view.
 */
public interface ViewMvc {

    View getRootView();

}
