/*
 * Runs as a suspending action: it sends the fragment's stored AppConfig to the update endpoint and
 * decodes the JSON text in configValue into a VersionInfo with Gson. When status is 1 and
 * VersionChecker reports a newer version, it builds a VersionDialog, stores it in
 * fragment.versionDialog and shows it. Most other outcomes show a short "already on the latest
 * version" toast. Any exception other than cancellation shows an "update check failed" toast.
 */
package com.dorrira.amdnmsg.music

import com.google.gson.Gson
import com.valviria.util.AppInfo
import com.valviria.util.ToastUtils
import com.valviria.util.VersionChecker
import com.zalrato.edsg.AppConfig
import com.zalrato.edsg.ConfigData
import com.zalrato.edsg.VersionInfo
import com.selsatia.dialog.VersionDialog
import com.syvifen.api.ApiClient
import com.syvifen.api.ApiResponse
import com.syvifen.api.NEW_URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

// Asks the server for the latest version and shows the update dialog when a newer one exists.
internal class CheckForUpdateAction(
    private val bean: AtomicReference<AppConfig?>,
    private val fragment: MineFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // bean must already hold a config. A null value throws at !!, which the generic catch
            // turns into the failure toast.
            val response: ApiResponse<ConfigData> = ApiClient(NEW_URL).service.getUpdate(bean.get()!!)
            // Every code other than 200 is reported as already up to date, not as an error.
            if (response.code == 200) {
                if (response.data != null) {
                    val data = response.data!!
                    val configValue = data.configValue
                    if (!configValue.isNullOrEmpty()) {
                        // Malformed JSON makes Gson throw, which also ends in the failure toast.
                        val versionInfo = Gson().fromJson(data.configValue, VersionInfo::class.java)
                        if (data.status == 1) {
                            // If the parsed info or its versionId is null, this branch shows
                            // neither a dialog nor a toast.
                            if (versionInfo != null && versionInfo.versionId != null) {
                                if (VersionChecker.isUpdate(
                                        AppInfo.getAppVersionName(),
                                        versionInfo.versionId!!
                                    )
                                ) {
                                    // versionBody, downloadUrl and mustUpdate are force-unwrapped,
                                    // so a missing one throws before show() and becomes the
                                    // failure toast.
                                    fragment.versionDialog = VersionDialog(
                                        fragment.requireActivity(),
                                        versionInfo.versionId!!,
                                        versionInfo.versionBody!!,
                                        versionInfo.downloadUrl!!,
                                        versionInfo.mustUpdate!!
                                    )
                                    fragment.versionDialog!!.show()
                                } else {
                                    ToastUtils.showShort("您已是最新版本")
                                }
                            }
                        } else {
                            ToastUtils.showShort("您已是最新版本")
                        }
                    } else {
                        ToastUtils.showShort("您已是最新版本")
                    }
                } else {
                    ToastUtils.showShort("您已是最新版本")
                }
            } else {
                ToastUtils.showShort("您已是最新版本")
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ToastUtils.showShort("检查更新失败")
        }
    }
}
