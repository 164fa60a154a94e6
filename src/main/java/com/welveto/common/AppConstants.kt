/*
 * Holds shared string constants: a source tag, a token key name and four keys for the separate
 * agreement consents.
 */
package com.welveto.common

/**
 * 公共常量管理类，统一管理应用中使用的常量
 */
object AppConstants {

    const val appNotifa="Notifa"
    
    /**
     * Address of a public record-lookup page, kept as a constant.
     */
    const val ZHE_BEIAN = "https://beian.miit.gov.cn/#/Integrated/recordQuery"
    
    /**
     * 应用来源标识
     */
    const val APP_SOURCE = "bbct"
    
    /**
     * 令牌键名
     */
    const val TOKEN = "token"
    
    /**
     * 同意服务协议
     */
    const val AGREEMENT_USER = "user_agreement"
    
    /**
     * 同意隐私政策
     */
    const val AGREEMENT_PRIVACY = "privacy_agreement"
    
    /**
     * 同意第三方SDK列表
     */
    const val AGREEMENT_SDK_LIST = "sdk_list_agreement"
    
    /**
     * 同意个人信息收集清单
     */
    const val AGREEMENT_DETAILED_LIST = "detailed_list_agreement"
    
}
