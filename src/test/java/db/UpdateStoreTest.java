package db;

import android.content.ContentValues;
import android.database.DatabaseUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.FileLocation;
import org.telegram.tgnet.Peer;
import org.telegram.tgnet.UserProfilePhoto;
import org.telegram.tgnet.UserStatus;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ma.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdateStoreTest {

    private final UpdateStore store = new UpdateStore();
    private AccountInstance ai;

    @Before
    public void setUp() {
        DatabaseHelper.instance = new DatabaseHelper(ApplicationLoader.applicationContext);
        // These statics are changed by the hidden-dialog test; every test starts with the filter
        // off.
        HiddenDialogCache.filter = "";
        HiddenDialogCache.inclusive = false;
        HiddenDialogCache.dialogIds = null;
        ai = AccountInstance.getInstance(UserConfig.selectedAccount);
        // User 1 is the signed-in account; changes to it are not recorded.
        ai.getUserConfig().setCurrentUser(user(1, "0911"));
        dz0 ali = user(2, "0912");
        ali.b = "Ali";
        ali.c = "Rezaei";
        ali.d = "Ali_R";
        ai.getMessagesController().putUser(ali);
        ai.getMessagesController().putUser(user(3, "0913"));
    }

    private static dz0 user(long id, String phone) {
        dz0 user = new dz0();
        user.a = id;
        user.f = phone;
        return user;
    }

    private void record(az0 update) throws InterruptedException {
        UpdateRecorder.recordUpdate(ai, update);
        // Spaces the records apart in time, so the newest-first order asserted below has no ties.
        Thread.sleep(3);
    }

    private void recordPhone(long userId, String phone) throws InterruptedException {
        ru0 update = new ru0();
        update.a = userId;
        update.b = phone;
        record(update);
    }

    private void recordPhoto(boolean flag, UserProfilePhoto photo) throws InterruptedException {
        su0 update = new su0();
        update.a = 2;
        update.d = flag;
        update.c = photo;
        if (photo != null) {
            photo.d = location(1);
            // location(1) and location(5) give 1,2,3,4 and 5,6,7,8, which read back as
            // "1#2#3#4#5#6#7#8".
            photo.e = location(5);
        }
        record(update);
    }

    private static FileLocation location(int first) {
        FileLocation location = new FileLocation();
        location.dc_id = first;
        location.local_id = first + 1;
        location.volume_id = first + 2;
        location.secret = first + 3;
        return location;
    }

    private static void assertRow(UpdateModel row, int type, String oldValue, String newValue, long userId) {
        assertEquals(type, row.getType());
        assertEquals(oldValue, row.getOldValue());
        assertEquals(newValue, row.getNewValue());
        assertEquals(userId, row.getUserId());
    }

    private static List<Long> userIds(ArrayList<UpdateModel> rows) {
        List<Long> ids = new ArrayList<>();
        for (UpdateModel row : rows) {
            ids.add(row.getUserId());
        }
        return ids;
    }

    private long rowCount() {
        return DatabaseUtils.queryNumEntries(DatabaseHelper.instance.getReadableDatabase(), "tbl_update");
    }

    @Test
    public void recordsNamePhoneAndPhotoChangesAndReadsThemBackNewestFirst() throws Exception {
        qu0 name = new qu0();
        name.a = 2;
        name.b = "Ali";
        name.c = "Karimi";
        name.d = "AliK";
        record(name);
        recordPhone(2, "0999");
        recordPhoto(false, new UserProfilePhoto());

        // After the account come type, limit and user; 0 for type or user means any. Types: 2
        // name, 3 photo, 4 phone.
        ArrayList<UpdateModel> rows = store.queryUpdates(ai, 0, 10, 0);
        assertEquals(3, rows.size());
        assertRow(rows.get(0), 3, "1#2#3#4#5#6#7#8", "2", 2);
        assertRow(rows.get(1), 4, "0912", "0999", 2);
        // Lower-cased, the first two names joined by a space, then ";;;" and the d value: "Ali",
        // "Rezaei", "Ali_R" become "ali rezaei;;;ali_r".
        assertRow(rows.get(2), 2, "ali rezaei;;;ali_r", "ali karimi;;;alik", 2);
        assertTrue(rows.get(2).isNew());
    }

    @Test
    public void photoValueDependsOnFlagAndPhotoKind() throws Exception {
        recordPhoto(true, new sw0());
        recordPhoto(true, new UserProfilePhoto());
        recordPhoto(false, null);
        ArrayList<UpdateModel> rows = store.queryUpdates(ai, 3, 10, 2);
        // Newest first: the null photo gives "2" with no old value, the plain photo with the flag
        // gives "1", and the sw0 photo gives "0" with its locations as old value.
        assertRow(rows.get(0), 3, null, "2", 2);
        assertRow(rows.get(1), 3, null, "1", 2);
        assertRow(rows.get(2), 3, "1#2#3#4#5#6#7#8", "0", 2);
    }

    @Test
    public void ownUnknownStatusAndUnhandledUpdatesRecordNothing() throws Exception {
        recordPhone(1, "0999");
        // User 1 is the own account and user 9 is unknown to the controller; neither is recorded.
        recordPhone(9, "0999");
        for (UserStatus status : new UserStatus[]{new hx0(), new gx0(), new UserStatus()}) {
            tu0 update = new tu0();
            update.a = 2;
            update.b = status;
            record(update);
        }
        record(new az0());
        yt0 dialog = new yt0();
        dialog.a = new Peer();
        record(dialog);
        assertEquals(0, rowCount());
    }

    @Test
    public void queryFiltersByTypeUserLimitAndHiddenDialogs() throws Exception {
        recordPhoto(false, null);
        recordPhone(2, "0999");
        recordPhone(3, "0998");

        // Newest first over all users; type 4 leaves out the photo row.
        assertEquals(Arrays.asList(3L, 2L), userIds(store.queryUpdates(ai, 4, 10, 0)));
        ArrayList<UpdateModel> rows = store.queryUpdates(ai, 4, 10, 2);
        assertEquals(1, rows.size());
        assertRow(rows.get(0), 4, "0912", "0999", 2);
        assertEquals(Arrays.asList(3L), userIds(store.queryUpdates(ai, 0, 1, 0)));

        ContentValues hidden = new ContentValues();
        hidden.put("dialogID", 3L);
        DatabaseHelper.instance.getWritableDatabase().insert("tbl_hidden", null, hidden);
        HiddenDialogCache.filter = "on";
        // With the filter on, rows of hidden dialog 3 are dropped; inclusive keeps only them.
        assertEquals(Arrays.asList(2L, 2L), userIds(store.queryUpdates(ai, 0, 10, 0)));
        HiddenDialogCache.inclusive = true;
        assertEquals(Arrays.asList(3L), userIds(store.queryUpdates(ai, 0, 10, 0)));
        // A named user bypasses the hidden filter: user 2 is not hidden, yet both its rows return.
        assertEquals(Arrays.asList(2L, 2L), userIds(store.queryUpdates(ai, 0, 10, 2)));
    }

    @Test
    public void markAllReadAndDeletes() throws Exception {
        recordPhone(2, "0999");
        recordPhone(2, "0998");
        recordPhone(3, "0997");
        store.markAllRead();
        ArrayList<UpdateModel> rows = store.queryUpdates(ai, 0, 10, 0);
        for (UpdateModel row : rows) {
            assertFalse(row.isNew());
        }
        // Index 2 is the oldest row, user 2's first phone change.
        store.deleteById(rows.get(2).getId());
        assertEquals(2, rowCount());
        store.deleteByUserId(2);
        assertEquals(Arrays.asList(3L), userIds(store.queryUpdates(ai, 0, 10, 0)));
        store.deleteAll();
        assertEquals(0, rowCount());
    }
}
