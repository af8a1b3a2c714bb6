/*
 * Click listener that cancels the AlertDialog it was built with, whichever view was tapped.
 */
package com.example.sohaibraza.myapplication

import android.app.AlertDialog
import android.view.View

internal class AlertCancelListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.cancel()
    }
}
