/*
 * Creates the fragment's CancelAccountDialog on first use, with 0 as its second argument, and
 * reuses it after that. Every call attaches a new UnregisterAccountAgreeListener, then shows the
 * dialog.
 */
package com.dorrira.amdnmsg.music

import com.selsatia.dialog.CancelAccountDialog

internal class ShowUnregisterDialogAction(private val fragment: MineFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.unRegistAccountDialog == null) {
            fragment.unRegistAccountDialog = CancelAccountDialog(
                fragment.requireActivity(),
                0
            )
        }
        fragment.unRegistAccountDialog!!.setSurekListen(UnregisterAccountAgreeListener(fragment))
        fragment.unRegistAccountDialog!!.show()
    }
}
