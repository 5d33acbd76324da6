package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Closes the still-processing notice; the status stays 0 or 1.
 */
internal object QueryProcessingDismissListener : c.b {
    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
