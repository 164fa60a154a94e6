/*
 * Records a check-for-update analytics event, then asks the fragment's view model for update data
 * described by an AppConfig.
 */
package com.dorrira.amdnmsg.permission

import com.valviria.util.ChannelUtils
import com.zalrato.edsg.AppConfig
import com.umeng.analytics.MobclickAgent

/**
 * 检查更新操作
 */
internal class CheckForUpdateAction(
    private val fragment: SettingsFragment
) : () -> Unit {
    override fun invoke() {
        MobclickAgent.onEvent(fragment.requireActivity(), "jcgx")
        val param = AppConfig().apply {
            appSource = "bbct"
            // The channel is read from the host activity, so requireActivity throws if the
            // fragment is detached when this runs.
            channelName = ChannelUtils.getChannel(fragment.requireActivity())
            configKey = "version_message_info"
        }
        fragment.mViewModel.getMainUpdate(param)
    }
}
