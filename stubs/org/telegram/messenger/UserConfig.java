// Stand-in for the messenger base: the accounts; an account is activated by giving it its user.
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.tgnet.dz0;

public class UserConfig {

    public static final int MAX_ACCOUNT_COUNT = 3;
    public static int selectedAccount;
    private static final UserConfig[] Instance = new UserConfig[MAX_ACCOUNT_COUNT];

    private final Context context = ApplicationLoader.applicationContext;
    private final int currentAccount;
    private dz0 currentUser;
    public int loginTime;

    /**
     * One config per account for each start of the app (a new application context is a new start).
     */
    public static synchronized UserConfig getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new UserConfig(num);
        }
        return Instance[num];
    }

    private UserConfig(int account) {
        currentAccount = account;
        loginTime = getPreferences().getInt("loginTime", 0);
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("userconfig" + currentAccount, Context.MODE_PRIVATE);
    }

    public static int getActivatedAccountsCount() {
        int count = 0;
        for (int a = 0; a < MAX_ACCOUNT_COUNT; a++) {
            if (getInstance(a).isClientActivated()) {
                count++;
            }
        }
        return count;
    }

    public void setCurrentUser(dz0 user) {
        currentUser = user;
        if (user != null) {
            MessagesController.getInstance(currentAccount).putUser(user);
        }
    }

    public boolean isClientActivated() {
        return currentUser != null;
    }

    public long getClientUserId() {
        return currentUser != null ? currentUser.a : 0;
    }

    public void saveConfig(boolean withFile) {
        // withFile is ignored and only loginTime is saved; Telegram's UserConfig also saves the
        // current user.
        getPreferences().edit().putInt("loginTime", loginTime).commit();
    }
}
