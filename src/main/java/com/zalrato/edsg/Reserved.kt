package com.zalrato.edsg

// 占位使用
class Reserved()
