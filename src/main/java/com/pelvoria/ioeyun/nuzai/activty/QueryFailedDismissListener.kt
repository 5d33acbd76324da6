package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Closes the failed-recognition dialog showing the service's error message.
 */
internal object QueryFailedDismissListener : c.b {
    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
