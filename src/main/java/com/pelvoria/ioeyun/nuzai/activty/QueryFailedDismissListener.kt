/*
 * Closes its dialog on click; attached to the message shown when a queried task reports status 3.
 */
package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object QueryFailedDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
