/*
 * Closes its dialog on click; attached to the message refusing files beyond the size or length
 * limits.
 */
package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object ConfirmDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
