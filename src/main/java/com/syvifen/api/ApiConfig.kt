package com.syvifen.api

//测试或正式环境 true 测试 false 正式
const val IS_DEBUG = false

//测试
const val debugUrl = "https://t-app-api.demoapp.example/"
//正式
const val newUrl = "https://app-api.demoapp.example/"
const val THEME = "demoapp"
const val BaseVideoUrl = "https://api.kuyinyun.com/"

fun getHost(hostType: Int): String {
    // The system property api.host.<hostType> (e.g. api.host.2), when set, replaces that host.
    System.getProperty("api.host.$hostType")?.let { return it }
    // Otherwise a hostType other than NEW_URL or VIDEO_URL leaves host unassigned, so reading it throws.
    lateinit var host: String
    if (hostType == NEW_URL) {
        host = newUrl
    } else if (hostType == VIDEO_URL) {
        host = BaseVideoUrl
    }

    return host
}

//为了获取host类型
const val NEW_URL = 1
const val VIDEO_URL = 2
