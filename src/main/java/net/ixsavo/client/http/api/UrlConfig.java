/*
 * Maps a numeric service type to a base URL built from the app domain in BasisTask's builder. In
 * debug builds it chooses the host prefixed with t-, and otherwise the plain host.
 */
package net.ixsavo.client.http.api;

import com.androidx.basis.BasisTask;

public class UrlConfig {
    /**
     * Type codes accepted by buildUrl; 1 and 3 are not assigned and fall through to the empty
     * string.
     */
    public static int ADCONFIG = 2;
    public static int LOG = 4;
    public static int ADLOG = 5;
    public static int DEVICE = 6;
    public static int TAG = 7;
    public static int RISK = 8;
    public static int APP_API = 9;

    public static String buildUrl(int type) {
        // The domain is read on every call, so each URL reflects the builder's current value.
        String app_domain = BasisTask.obBasisBuilder().getApp_domain();
        String adconfig = "https://adconfig." + app_domain + ".com/";
        String t_adconfig = "https://t-adconfig." + app_domain + ".com/";
        String log = "https://log." + app_domain + ".com/";
        String t_log = "https://t-log." + app_domain + ".com/";
        String adlog = "https://adlog." + app_domain + ".com/";
        String t_adlog = "https://t-adlog." + app_domain + ".com/";
        String device = "https://device." + app_domain + ".com/";
        String t_device = "https://t-device." + app_domain + ".com/";
        String t_tag = "https://t-tag." + app_domain + ".com/";
        String tag = "https://tag." + app_domain + ".com/";
        String t_risk = "https://t-risk." + app_domain + ".com/";
        String risk = "https://risk." + app_domain + ".com/";
        String app_api = "https://app-api." + app_domain + ".com/ntyyap/agmbrv/";
        String t_app_api = "https://t-app-api." + app_domain + ".com/ntyyap/agmbrv/";

        if (type == ADCONFIG) {
            return BasisTask.obBasisBuilder().isDebug() ? t_adconfig : adconfig;
        }
        if (type == LOG) {
            return BasisTask.obBasisBuilder().isDebug() ? t_log : log;
        }
        if (type == ADLOG) {
            return BasisTask.obBasisBuilder().isDebug() ? t_adlog : adlog;

        }
        if (type == DEVICE) {
            return BasisTask.obBasisBuilder().isDebug() ? t_device : device;
        }

        if (type == TAG) {
            return BasisTask.obBasisBuilder().isDebug() ? t_tag : tag;
        }

        if (type == RISK) {
            return BasisTask.obBasisBuilder().isDebug() ? t_risk : risk;
        }
        if (type == APP_API) {
            return BasisTask.obBasisBuilder().isDebug() ? t_app_api : app_api;
        }
        // Any type without a match, such as 0 or 1, yields an empty string rather than a URL.
        return "";
    }
}
