package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Any button closes the dialog; the index is never checked.
 */
internal object ConfirmDismissListener : c.b {
    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
