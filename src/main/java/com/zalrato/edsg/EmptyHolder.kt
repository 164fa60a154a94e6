/*
 * Class with no fields or members, so instances carry no data.
 */
package com.zalrato.edsg

class EmptyHolder()
