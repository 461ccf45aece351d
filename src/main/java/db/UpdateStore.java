/*
 * Reads and writes tbl_update change rows and reads tbl_hidden dialog rows through the shared
 * DatabaseHelper database. Each write method opens a transaction, and its changes are committed
 * only when setTransactionSuccessful is reached before endTransaction runs in finally.
 * queryUpdates builds its WHERE clause from the type, the user id and the HiddenDialogCache
 * settings. The cache, in turn, loads its ids through getHiddenDialogs.
 */
package db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.telegram.messenger.AccountInstance;
import org.telegram.ui.tools.model.UpdateModel;

import ma.DatabaseHelper;

public class UpdateStore {

    /**
     * Builds a comma list for an SQL IN clause, so [5, 7] becomes "5,7". It returns null for a
     * null or empty list and for more than 900 ids.
     */
    private String joinIds(List<Long> ids) {
        if (ids == null || ids.size() == 0 || ids.size() > 900) return null;
        StringBuilder builder = new StringBuilder();
        builder.append(ids.get(0).longValue());
        for (int i = 1; i < ids.size(); i++) {
            builder.append("," + ids.get(i).longValue());
        }
        return builder.toString();
    }

    /**
     * Clearing is_new to NULL in every row makes queryUpdates read each row as not new.
     */
    public void markAllRead() {
        SQLiteDatabase d = DatabaseHelper.instance.getWritableDatabase();

        d.beginTransaction();
        try {
            ContentValues cv = new ContentValues();
            cv.putNull("is_new");
            d.update("tbl_update", cv, null, null);
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    /**
     * A type of 0 matches every type, and a userId of 0 means no single user. Only when userId is
     * 0 is the hidden-dialog filter applied, if one is set.
     */
    public ArrayList<UpdateModel> queryUpdates(AccountInstance ai, int type, int limit, long userId){
        ArrayList<UpdateModel> updates = new ArrayList<UpdateModel>();

        SQLiteDatabase d = DatabaseHelper.instance.getReadableDatabase();
        String selection = (type!=0?"type="+type:null);
        if (userId != 0) {
            if (selection == null)
                selection = "user_id=" + userId;
            else
                selection += " and user_id=" + userId;
        } else if (HiddenDialogCache.hasFilter()) {
            // With inclusive set and ids [5, 7], the rule is "user_id in (5,7)". Without inclusive
            // it becomes "user_id not in (5,7)".
            String newRule = "user_id" +
                    ((HiddenDialogCache.inclusive) ? " in " : " not in ") +
                    "(" + joinIds(HiddenDialogCache.getDialogIds()) + ")";
            // When joinIds returns null, the text "null" ends up inside the rule, so the rule is
            // dropped and no user condition is added.
            if (newRule.contains("null")) newRule = "";
            if (selection == null)
                selection = newRule;
            else if (newRule.length() > 0)
                selection += " and " + newRule;
        }
        Cursor cursor = d.query("tbl_update", null,
                selection, null, null, null, "change_date DESC",
                "" + limit);
        while(cursor.moveToNext()) {
            Long _id = cursor.getLong(cursor.getColumnIndex("_id"));
            int rowType = cursor.getInt(cursor.getColumnIndex("type"));
            String old_value = cursor.getString(cursor.getColumnIndex("old_value"));
            String new_value = cursor.getString(cursor.getColumnIndex("new_value"));
            long user_id = cursor.getLong(cursor.getColumnIndex("user_id"));
            // A NULL is_new counts as false, and any positive value counts as true.
            boolean is_new = (cursor.isNull(cursor.getColumnIndex("is_new"))) ? false : (cursor.getLong(cursor.getColumnIndex("is_new"))>0);
            // Rows whose user is missing from the messages controller are skipped after the SQL
            // limit has been applied, so fewer than limit models can come back.
            if (ai.getMessagesController().getUser(user_id) != null) {
                updates.add(new UpdateModel(_id, rowType, old_value, new_value,
                    user_id, is_new,
                    cursor.getString(cursor.getColumnIndex("change_date"))));
            }
        }
        cursor.close();

        return updates;
    }

    /**
     * A model with no id is inserted, and one with an id updates that row. The method returns the
     * new or existing row id.
     */
    public Long saveUpdate(UpdateModel update){
        Long id = null;
        SQLiteDatabase d = DatabaseHelper.instance.getWritableDatabase();

        d.beginTransaction();
        try{
            ContentValues cv = new ContentValues();
            cv.put("type", update.getType());
            cv.put("old_value", update.getOldValue());
            cv.put("new_value", update.getNewValue());
            cv.put("user_id", update.getUserId());
            cv.put("is_new", update.isNew() ? 1 : 0);
            if (update.getChangeDate() != null) {
                cv.put("change_date", update.getChangeDate());
            }
            if(update.getId() == null) {
                id = d.insertOrThrow("tbl_update", null, cv);
                d.setTransactionSuccessful();
            } else {
                d.update("tbl_update", cv, "_id="+update.getId(), null);
                d.setTransactionSuccessful();
                id = update.getId();
            }
        }catch(Exception e){
            // The transaction is not marked successful here, so endTransaction rolls back the
            // write. A failed insert returns null, because insertOrThrow threw before id was
            // assigned.
            return id;
        }finally {
            d.endTransaction();
        }
        return id;
    }

    public void deleteByUserId(long userId) {
        SQLiteDatabase d = DatabaseHelper.instance.getWritableDatabase();
        String whereClause =  "user_id = " + userId;

        d.beginTransaction();
        try{
            d.delete("tbl_update", whereClause, null);
            d.setTransactionSuccessful();
        }finally {
            d.endTransaction();
        }
    }

    public void deleteById(Long id) {
        SQLiteDatabase d = DatabaseHelper.instance.getWritableDatabase();
        // A null id gives "_id = null", which matches no row in SQL, so nothing is deleted.
        String whereClause =  "_id = " + id;
        d.beginTransaction();
        try{
            d.delete("tbl_update", whereClause, null);
            d.setTransactionSuccessful();
        }finally {
            d.endTransaction();
        }
    }

    /**
     * A null selection reads every row, ordered by _id. Rows that fail to read are skipped, and a
     * failure of the query itself is thrown as a NullPointerException.
     */
    public List<HiddenDialog> queryHiddenDialogs(String selection) {
        SQLiteDatabase d = DatabaseHelper.instance.getReadableDatabase();
        List<HiddenDialog> hiddens = new ArrayList<>();

        try {
            Cursor cursor = d.query("tbl_hidden", null,
                    selection, null, null, null, "_id");
            while(cursor.moveToNext()) {
                try {
                    hiddens.add(
                            readHiddenDialog(cursor));
                } catch (Throwable e) {}
            }
            cursor.close();

            return hiddens;
        } catch (Throwable e) {
            throw new NullPointerException();
        }
    }

    /**
     * Only tbl_update is cleared, and tbl_hidden is left unchanged.
     */
    public void deleteAll() {
        SQLiteDatabase d = DatabaseHelper.instance.getWritableDatabase();

        d.beginTransaction();
        try{
            d.delete("tbl_update", null, null);
            d.setTransactionSuccessful();
        }finally {
            d.endTransaction();
        }
    }

    public HiddenDialog readHiddenDialog(Cursor cursor) {
        return new HiddenDialog(
                cursor.getLong(cursor.getColumnIndex("_id")),
                cursor.getLong(cursor.getColumnIndex("dialogID"))
        );
    }

    public List<HiddenDialog> getHiddenDialogs() {
        // HiddenDialogCache calls this to fill its id list.
        return queryHiddenDialogs(null);
    }
}
