/*
 * Closes its dialog on click; attached to the message shown when uploading the audio file fails.
 */
package com.pelvoria.ioeyun.nuzai.activty

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object UploadFailedDismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
