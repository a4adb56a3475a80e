// Stand-in for the ShareTrace SDK (not available).
package cn.net.shoot.sharetracesdk;

public interface ShareTraceWakeUpListener {
    void onWakeUp(AppData appData);
}
