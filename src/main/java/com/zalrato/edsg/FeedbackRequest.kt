package com.zalrato.edsg

/**
 * Body of feedback/add.json; feedbackType is 1, 2, 3 or 99.
 */
class FeedbackRequest {
    var appSource: String? = null
    var appVersion: String? = null
    var deviceId: String? = null
    var content: String? = null
    var contactInformation: String? = null
    /**
     * Defaults to 0, which is none of the listed types.
     */
    var feedbackType: Int = 0
}
