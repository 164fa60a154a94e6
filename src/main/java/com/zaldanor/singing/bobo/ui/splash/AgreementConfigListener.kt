/*
 * When the network callback finishes, this marks the splash activity as requested and fetches its
 * config. Then it either saves the agreement, initialises the SDK and checks permissions, or shows
 * the agreement dialog.
 */
package com.zaldanor.singing.bobo.ui.splash

import com.androidx.basis.BasisTask
import com.androidx.basis.fore.linser.NetListener
import com.welveto.common.AgreementStore

class AgreementConfigListener(private val activity: SplashActivityZs): NetListener {
    override fun onFinish() {
        activity.isRequest = true
        activity.getZMAllConfig()
        // Whatever the branch, isRequest and getZMAllConfig have already run by this point.
        if (BasisTask.exeTaskEventResultBoolen(null, 5)) {
            //同意了协议
            AgreementStore.saveAgreement(true)

            //初始化SDK
            activity.initSDK()

            //检测权限
            activity.checkAndRequestPermission()
        } else {
            //协议未同意
            activity.agreeDialog()
        }
    }
}
