package org.telegram.ui.tools.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.telegram.messenger.ApplicationLoader;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The user's servers, kept as a JSON list under "servers" in the "plusconfig" preferences.
 */
public class ServerModel {

    /** The saved servers as loadServerList last read them. */
    public static final ArrayList<ServerInfo> serverList = new ArrayList<>();

    private static SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Context.MODE_PRIVATE);
    }

    public static void loadServerList() {
        // Cleared first so a reload replaces the cached list instead of appending the same servers
        // again.
        serverList.clear();
        String json = getPreferences().getString("servers", null);
        // With nothing saved the list stays empty; a saved value must be a JSON array of
        // ServerInfo objects.
        if (json != null) {
            serverList.addAll(Arrays.asList(new Gson().fromJson(json, ServerInfo[].class)));
        }
    }

    /** Saves the server after the ones saved before it. */
    public static void addServer(ServerInfo server) {
        // Reloading first keeps servers saved since the last load; the whole list is then written
        // back.
        loadServerList();
        // No duplicate check: adding the same server twice stores it twice.
        serverList.add(server);
        // apply() writes in the background, but reads from these preferences see the new list at
        // once.
        getPreferences().edit().putString("servers", new Gson().toJson(serverList)).apply();
    }

    public static class ServerInfo {
        public String address;
        public String password;
        public String number;
        public boolean active;

        public ServerInfo(String address, String password, String number, boolean active) {
            this.address = address;
            this.password = password;
            this.number = number;
            this.active = active;
        }
    }
}
