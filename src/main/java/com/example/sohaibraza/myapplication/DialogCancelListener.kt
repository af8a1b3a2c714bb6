/*
 * Click listener that cancels the Dialog it holds, ignoring which view fired the click.
 */
package com.example.sohaibraza.myapplication

import android.app.Dialog
import android.view.View

internal class DialogCancelListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.cancel()
    }
}
