/*
 * Stores and reads whether the user agreed, as a boolean in the app_config preferences; isAgree
 * returns false until saveAgreement has stored a value.
 */
package com.welveto.common

import com.valviria.util.PreferenceHelper

object AgreementStore {
    private const val CONFIG_NAME = "app_config"
    private const val AGREEMENT_STATUS = "agreement_status"

    /**
     * 保存用户协议同意状态
     */
    fun saveAgreement(agree: Boolean) {
        val preferenceHelper = PreferenceHelper.getInstance(CONFIG_NAME)
        preferenceHelper.put(AGREEMENT_STATUS, agree)
    }

    fun isAgree() = PreferenceHelper.getInstance(CONFIG_NAME).getBoolean(
        AGREEMENT_STATUS, false
    )
}
