package com.zalrato.edsg

/**
 * Data of configInfo/list.json: configValue is the JSON of a VersionInfo, status 1 means active.
 */
class ConfigData {
    var configValue: String? = null
    /**
     * Defaults to 0, which is not the active value 1.
     */
    var status: Int = 0
}
