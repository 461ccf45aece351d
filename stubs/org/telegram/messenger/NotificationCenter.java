// Stand-in for the messenger base: the app-wide notifications; nothing in this code observes them.
package org.telegram.messenger;

public class NotificationCenter {

    public static final int dialogsNeedReload = 1;
    public static final int updateInterfaces = 2;
    public static final int reloadInterface = 3;
    public static final int didApplyNewTheme = 4;

    private static final NotificationCenter globalInstance = new NotificationCenter();

    public static NotificationCenter getGlobalInstance() {
        return globalInstance;
    }

    /**
     * Nothing is delivered here, unlike Telegram's NotificationCenter, which calls the id's
     * observers.
     */
    public void postNotificationName(int id, Object... args) {
    }
}
