// Stand-in for the messenger base: an account's contacts store; a run gives it the contacts.
package org.telegram.messenger;

import android.content.Context;

import org.telegram.tgnet.dz0;

import java.util.ArrayList;

public class ContactsController {

    private static final ContactsController[] Instance = new ContactsController[UserConfig.MAX_ACCOUNT_COUNT];

    private final Context context = ApplicationLoader.applicationContext;
    public final ArrayList<dz0> contacts = new ArrayList<>();

    /**
     * One store per account for each start of the app (a new application context is a new start).
     */
    public static synchronized ContactsController getInstance(int num) {
        if (Instance[num] == null || Instance[num].context != ApplicationLoader.applicationContext) {
            Instance[num] = new ContactsController();
        }
        return Instance[num];
    }

    public void deleteContact(ArrayList<dz0> users) {
        // Only the local list changes; Telegram's controller also asks the server.
        contacts.removeAll(users);
    }
}
