/*
 * Closes its dialog on click; attached to the message shown when a result string cannot be used.
 */
package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object ResultErrorDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
