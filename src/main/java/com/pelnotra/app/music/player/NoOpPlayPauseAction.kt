package com.pelnotra.app.music.player

/**
 * 无操作的回调实现
 */
internal object NoOpPlayPauseAction : () -> Unit {
    /**
     * 该方法为空实现
     * 无需执行任何操作
     */
    override fun invoke() {
        // 空实现 - 不执行任何操作
    }
}
