/*
 * Closes its dialog on click; attached to the notice that a queried task is still at status 0 or
 * 1.
 */
package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object QueryProcessingDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
