/*
 * Runnable that dismisses its dialog when run, for use as a delayed task.
 */
package com.example.sohaibraza.myapplication

import android.app.Dialog

internal class DialogDismissTask(private val dialog: Dialog) : Runnable {
    override fun run() {
        dialog.dismiss()
    }
}
