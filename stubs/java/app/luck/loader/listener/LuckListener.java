// Stand-in for the maker SDK's LuckListener: what a loader reports about one ad slot.
package app.luck.loader.listener;

public interface LuckListener {
    void onStart(String luckTypeId, String luckId);

    void onSuccess(String luckTypeId, String luckId, String source, String bId, String price, String wz);

    void onFail(String luckTypeId, String luckId, String msg);

    void onBackground(String luckTypeId, String luckId);

    void onFinish(String luckTypeId, String luckId);
}
