package org.telegram.ui.tools.model;

/**
 * One recorded contact change: its row id (null until stored), its type (2 name, 3 photo, 4
 * phone), the old and new values, the user, whether it is unread and when it happened (ms).
 */
public class UpdateModel {

    private Long id;
    private int type;
    private String oldValue;
    private String newValue;
    private long userId;
    private boolean isNew;
    /**
     * Holds a time in ms but as a String, so callers convert on read and write.
     */
    private String changeDate;

    /**
     * Leaves id null and type 0, which is none of the listed types (2, 3, 4).
     */
    public UpdateModel() {
    }

    /**
     * Pass null as id for a change not yet stored.
     */
    public UpdateModel(Long id, int type, String oldValue, String newValue, long userId, boolean isNew, String changeDate) {
        this.id = id;
        this.type = type;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.userId = userId;
        this.isNew = isNew;
        this.changeDate = changeDate;
    }

    /**
     * There is no setter: the id comes only through the full constructor.
     */
    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOldValue() {
        return oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The setter is named setNew, not setIsNew.
     */
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public String getChangeDate() {
        return changeDate;
    }

    public void setChangeDate(String changeDate) {
        this.changeDate = changeDate;
    }
}
