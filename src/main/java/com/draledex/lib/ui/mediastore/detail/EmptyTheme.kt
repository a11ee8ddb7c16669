/*
 * Title-only row item; the adapter shows it with the closed-theme layout.
 */
package com.draledex.lib.ui.mediastore.detail

class EmptyTheme(val mTitle: String) {
}
