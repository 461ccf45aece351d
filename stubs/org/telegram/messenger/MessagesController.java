// Stand-in for the messenger base: an account's known users and dialog lists, and the main settings.
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.tgnet.dz0;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class MessagesController {

    private static final MessagesController[] Instance = new MessagesController[UserConfig.MAX_ACCOUNT_COUNT];

    private final Context context = ApplicationLoader.applicationContext;
    private final ConcurrentHashMap<Long, dz0> users = new ConcurrentHashMap<>();
    public ArrayList<Long> dialogsArchived = new ArrayList<>();
    public ArrayList<Long> dialogsPush = new ArrayList<>();

    /**
     * One controller per account for each start of the app (a new application context is a new
     * start).
     */
    public static synchronized MessagesController getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new MessagesController();
        }
        return Instance[num];
    }

    public static SharedPreferences getGlobalMainSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public dz0 getUser(long id) {
        return users.get(id);
    }

    public void putUser(dz0 user) {
        users.put(user.a, user);
    }

    /** The ids of the account's chats (a user's id for a private chat). */
    public final ArrayList<Long> allDialogs = new ArrayList<>();
}
