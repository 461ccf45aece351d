package menu;

/**
 * One entry of the custom side menu stored as JSON under "_menu": a icon id, c menu id, d checked,
 * e active, f subtitle, g title (a string resource name).
 */
public class MenuEntry {
    /**
     * Unset fields keep Java's defaults: 0, false and null.
     */
    public int a;
    public int c;
    public boolean d;
    public boolean e;
    public String f;
    public String g;
}
