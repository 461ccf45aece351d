/*
 * Turns incoming account updates into UpdateModel rows and writes them through one shared
 * UpdateStore. recordUpdate checks the update's class, reads the affected user from the messages
 * controller, fills old and new values plus a numeric type, and stores the row. Branches that end
 * in return store nothing, and unknown classes are only logged. Each stored row is marked new and
 * stamped with the current time, so UpdateStore.queryUpdates can later list it newest first.
 */
package db;

import android.annotation.SuppressLint;

import com.google.android.exoplayer2.util.Log;

import org.telegram.messenger.AccountInstance;
import org.telegram.tgnet.az0;
import org.telegram.tgnet.dz0;
import org.telegram.tgnet.gx0;
import org.telegram.tgnet.hx0;
import org.telegram.tgnet.qu0;
import org.telegram.tgnet.ru0;
import org.telegram.tgnet.su0;
import org.telegram.tgnet.sw0;
import org.telegram.tgnet.tu0;
import org.telegram.tgnet.yt0;
import org.telegram.ui.tools.model.UpdateModel;

public class UpdateRecorder {

    private static UpdateStore store = null;

    /**
     * Rows are stored with type 2, 3 or 4, and each of those branches returns early when the
     * update is about the logged-in account itself or the user is not cached in the messages
     * controller.
     */
    public static void recordUpdate(AccountInstance ai, az0 baseUpdate){
        UpdateModel updateObj = new UpdateModel();
        updateObj.setNew(true);
        // The stamp is epoch milliseconds kept as text, and queryUpdates sorts on it as text,
        // which keeps time order while every stamp has the same number of digits.
        updateObj.setChangeDate(String.valueOf(System.currentTimeMillis()));
        if (baseUpdate instanceof qu0) {
            dz0 changedUser = ai.getMessagesController().getUser(((qu0) baseUpdate).a);
            qu0 update = (qu0) baseUpdate;
            if (update.a == ai.getUserConfig().getClientUserId() ||
                    changedUser == null) {
                return;
            }
            updateObj.setUserId(changedUser.a);
            // The old value comes from the cached user and the new one from the update, both
            // passed through the same formatter, so the two strings can be compared directly.
            updateObj.setOldValue(formatUserValue(changedUser.d, changedUser.b, changedUser.c));
            updateObj.setNewValue(formatUserValue(update.d, update.b, update.c));
            updateObj.setType(2);
        } else if (baseUpdate instanceof tu0) {
            dz0 changedUser = ai.getMessagesController().getUser(((tu0) baseUpdate).a);
            tu0 update = (tu0) baseUpdate;
            if (update.a == ai.getUserConfig().getClientUserId() ||
                    changedUser == null) {
                return;
            }
            updateObj.setUserId(changedUser.a);
            // Every status returns before saveUpdate, so this branch never stores a row.
            if (update.b instanceof hx0) {
                updateObj.setNewValue("1");
                updateObj.setType(1);
                return;
            } else if (update.b instanceof gx0) {
                return;
            }
            return;
        } else if (baseUpdate instanceof ru0) {
            dz0 changedUser = ai.getMessagesController().getUser(((ru0) baseUpdate).a);
            ru0 update = (ru0) baseUpdate;
            if (update.a == ai.getUserConfig().getClientUserId() ||
                    changedUser == null) {
                return;
            }
            updateObj.setUserId(changedUser.a);
            // Type 4 rows store the cached user's field f as the old value and the update's field
            // b as the new one, without any formatting.
            updateObj.setOldValue(changedUser.f);
            updateObj.setNewValue(update.b);
            updateObj.setType(4);
        } else if (baseUpdate instanceof su0) {
            dz0 changedUser = ai.getMessagesController().getUser(((su0) baseUpdate).a);
            su0 update = (su0) baseUpdate;
            if (update.a == ai.getUserConfig().getClientUserId() ||
                    changedUser == null) {
                return;
            }
            updateObj.setUserId(changedUser.a);
            updateObj.setType(3);
            // The new value is "0" when d is set and c is an sw0, "1" when d is set with any other
            // c, and "2" when d is clear.
            if(update.d && update.c instanceof sw0){
                updateObj.setNewValue("0");
            }else if(update.d) updateObj.setNewValue("1");
            else updateObj.setNewValue("2");
            // Rows with new value "1" never get an old value, and the fields are read only when c
            // and both of its parts are present.
            if(!updateObj.getNewValue().equals("1") &&
                    update.c != null && update.c.d != null && update.c.e != null) {
                // The eight fields are joined with "#", for example dc 2, local 100, volume 300
                // and secret -5 on both parts give "2#100#300#-5#2#101#300#-5" when the second
                // local id is 101.
                updateObj.setOldValue(update.c.d.dc_id + "#" +
                        update.c.d.local_id + "#" +
                        update.c.d.volume_id + "#" +
                        update.c.d.secret + "#" +
                        update.c.e.dc_id + "#" +
                        update.c.e.local_id + "#" +
                        update.c.e.volume_id + "#" +
                        update.c.e.secret);
            }
        } else if (baseUpdate instanceof yt0) {
            long dialogId = ((yt0) baseUpdate).a.a;
            return;
        }else {
            // Logging the class lets you see which update types reach this method without being
            // handled.
            Log.e("update class", baseUpdate.toString());
            return;
        }
        // Only the type 2, 3 and 4 branches get this far.
        getInstance().saveUpdate(updateObj);
    }

    @SuppressLint("DefaultLocale")
    private static String formatUserValue(String username, String firstName, String lastName) {
        // Joins the first and last name with one space, then appends ";;;" and the username, and
        // lowercases the result. For example, "Bob", "Smith" and "Bob1" give "bob smith;;;bob1".
        // Empty or null parts are skipped, so an empty string comes back when all three are
        // missing.
        StringBuilder builder = new StringBuilder("");
        if (firstName != null && firstName.length() > 0) builder.append(firstName);
        if (lastName != null && lastName.length() > 0) {
            if (builder.length() > 0) builder.append(" ");
            builder.append(lastName);
        }
        if (username != null && username.length() > 0) {
            builder.append(";;;").append(username);
        }
        return builder.toString().toLowerCase();
    }

    /**
     * The store is created on the first save and reused after that.
     */
    public static UpdateStore getInstance(){
        if(store==null) store = new UpdateStore();
        return store;
    }
}
