// Stand-in for the messenger base: the theme's colours and shared paints.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;
import android.widget.Toast;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;

import java.util.HashMap;

public class Theme {

    /** The count of unread contact changes, which the host keeps up to date. */
    public static int V0;
    public static Paint dividerPaint;
    private static Drawable wallpaper;
    /** Set by a run: whether the chat wallpaper moves with the device. */
    public static boolean wallpaperMotion;

    private static final HashMap<String, Integer> colors = new HashMap<>();

    static {
        colors.put("actionBarDefault", 0xff527da3);
        colors.put("actionBarDefaultTitle", 0xffffffff);
        colors.put("actionBarDefaultIcon", 0xffffffff);
        colors.put("windowBackgroundWhite", 0xffffffff);
        colors.put("windowBackgroundGray", 0xfff0f0f0);
        colors.put("windowBackgroundWhiteBlackText", 0xff222222);
        colors.put("windowBackgroundWhiteGrayText3", 0xff999999);
        colors.put("windowBackgroundWhiteRedText", 0xffcd5a5a);
        colors.put("dialogTextBlack", 0xff222222);
        colors.put("dialogTextGray2", 0xff757575);
        colors.put("dialogTextGray3", 0xff999999);
        colors.put("featuredStickers_addedIcon", 0xff50a8eb);
        colors.put("chats_menuItemText", 0xff444444);
        colors.put("checkbox", 0xff5ec245);
        colors.put("checkboxCheck", 0xffffffff);
        colors.put("chat_replyPanelLine", 0xffe8e8e8);
        colors.put("chat_replyPanelName", 0xff3a8ccf);
        colors.put("chat_replyPanelIcons", 0xff57a8e6);
        colors.put("divider", 0xffd9d9d9);
        colors.put("chat_wallpaper", 0xffdbe6ee);
        colors.put("listSelector", 0x14000000);
        colors.put("dialogBackground", 0xffffffff);
        dividerPaint = new Paint();
        dividerPaint.setColor(getColor("divider"));
        dividerPaint.setStrokeWidth(1);
    }

    /** Unknown keys give black. */
    public static int getColor(String key) {
        Integer color = colors.get(key);
        return color != null ? color : 0xff000000;
    }

    /** Makes the side menu's resources. */
    public static void P0(Context context) {
    }

    /**
     * An empty body in this stub. The messenger applies the saved theme's colours here.
     */
    public static void applyCurrentTheme(Context context) {
    }

    /**
     * An empty body in this stub. The messenger reloads its theme drawables here, and the
     * background when withBackground is set.
     */
    public static void reloadThemeResources(Context context, boolean withBackground) {
    }

    /** Gives the text the app's main font (the font picker's "font_main_asset" in "plusconfig"). */
    public static void q(TextView textView) {
        String asset = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE).getString("font_main_asset", "default");
        textView.setTypeface(AndroidUtilities.getTypeface(asset));
    }

    /** Shows the message to the user. */
    public static void p(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** Told that the app-lock password was saved; the host's lock reads it from "plusconfig". */
    public static void O3() {
    }

    /** Makes the chat screens' resources: the wallpaper is the chat background colour. */
    public static void createChatResources(Context context, boolean fontsOnly) {
        if (!fontsOnly && wallpaper == null) {
            wallpaper = new ColorDrawable(getColor("chat_wallpaper"));
        }
    }

    public static Drawable getCachedWallpaper() {
        return wallpaper;
    }

    public static boolean isWallpaperMotion() {
        return wallpaperMotion;
    }

    /** A background that shows the selector colour while pressed. */
    public static Drawable getSelectorDrawable(boolean whiteBackground) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(getColor("listSelector")));
        drawable.addState(new int[0], new ColorDrawable(whiteBackground ? getColor("windowBackgroundWhite") : 0));
        return drawable;
    }
}
