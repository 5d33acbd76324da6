package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Closes the recognition error dialog whichever button was pressed.
 */
internal object ResultErrorDismissListener : c.b {
    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
