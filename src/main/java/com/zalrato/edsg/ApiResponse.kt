/*
 * Mutable holder for a response envelope: status strings and a total wrap one Data, whose Col list
 * forms a tree.
 */
package com.zalrato.edsg

class ApiResponse (
    var data: Data,
    var desc: String,
    var more: String,
    var px: String,
    var retcode: String,
    var retdesc: String,
    var total: Int
) {
    class Data (
        var cols: List<Col>,
        var id: String,
        var name: String,
        var type: String
    ) {
        /**
         * Col nests itself through cols, which stays null for leaves; isSelected starts false.
         */
        class Col (
            var desc: String,
            var detimg: String,
            var id: String,
            var intro: String,
            var name: String,
            var simg: String,
            var targetid: String,
            var type: String,
            var isSelected: Boolean = false,
            var cols: List<Col>? = null
        )

    }
}
