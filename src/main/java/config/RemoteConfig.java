package config;

import android.content.Context;
import android.content.SharedPreferences;

import org.telegram.messenger.ApplicationLoader;

/**
 * The app's remote flags, kept in the "plusconfig" preferences under each flag's own name.
 */
public class RemoteConfig {

    /**
     * Constant names are the preference keys, so renaming a constant loses its stored value.
     */
    public enum Flag {
        show_button_demo, show_proxy_check, show_empty1_drawer, show_icon_tv, active_reward_main,
        active_main_admob, active_admob_after_time, active_reward_in_menu, active_reward_in_no_iran,
        show_date_drawer, show_file_manager_drawer, show_nice_writer_drawer, show_my_space2_drawer,
        show_archive_drawer, show_favourite_icon, show_analytics_drawer, show_empty2_drawer,
        show_dex_setting, show_empty3_drawer, show_user_change_drawer, show_special_drawer,
        show_online_contact_drawer, show_contact_drawer, show_empty4_drawer, show_near_people_drawer,
        show_cache_cleaner_drawer, show_id_finder_drawer, show_download_manager_drawer,
        show_empty5_drawer, show_calls_drawer, show_empty6_drawer, show_themes_drawer,
        show_off2_drawer, show_my_channel_drawer, show_version_drawer, use_vpn_inter,
        tag_main_channel, number_admob_reward_space
    }

    private static SharedPreferences getPreferences() {
        // MODE_PRIVATE: the file is readable only by this app.
        return ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE);
    }

    public static boolean isEnabled(Flag flag) {
        // An unset flag reads as false, so its feature is off until stored. A key stored with
        // another type throws ClassCastException.
        return getPreferences().getBoolean(flag.name(), false);
    }

    public static int getInt(Flag flag) {
        // An unset value reads as 0.
        return getPreferences().getInt(flag.name(), 0);
    }

    /** "xx" is the unset value. */
    public static String getString(Flag flag) {
        return getPreferences().getString(flag.name(), "xx");
    }
}
