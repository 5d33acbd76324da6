package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.b
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Closes the upload failure dialog; no task is created afterwards.
 */
internal object UploadFailedDismissListener : c.b {
    override fun a(dialog: b, index: Int) {
        dialog.dismiss()
    }
}
