// Stand-in for the messenger base: restoring preferences and databases from backup files, and restarting the app.
package org.telegram.messenger;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Xml;

import org.telegram.ui.LaunchActivity;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.Map;

public class Utilities {

    /**
     * Reads a shared-preferences XML file (string, boolean, int, long and float entries) and puts
     * its entries in place of the named preferences. Returns 4 when done, 1 when the file is
     * missing, 2 when it can't be read or is no preferences file, 3 when the values weren't saved.
     * Nothing changes unless the whole file was read.
     */
    public static int loadPrefFromSD(Context context, String path, String prefsName) {
        File file = new File(path);
        if (!file.canRead()) {
            return 1;
        }
        Map<String, Object> values = new LinkedHashMap<>();
        try (FileInputStream in = new FileInputStream(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            if (parser.nextTag() != XmlPullParser.START_TAG || !"map".equals(parser.getName())) {
                return 2;
            }
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() != XmlPullParser.START_TAG || parser.getDepth() != 2) {
                    continue;
                }
                String name = parser.getAttributeValue(null, "name");
                String value = parser.getAttributeValue(null, "value");
                switch (parser.getName()) {
                    case "string" -> values.put(name, parser.nextText());
                    case "boolean" -> values.put(name, Boolean.parseBoolean(value));
                    case "int" -> values.put(name, Integer.parseInt(value));
                    case "long" -> values.put(name, Long.parseLong(value));
                    case "float" -> values.put(name, Float.parseFloat(value));
                    default -> {
                    }
                }
            }
        } catch (Exception e) {
            return 2;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else {
                editor.putFloat(entry.getKey(), (Float) value);
            }
        }
        return editor.commit() ? 4 : 3;
    }

    /**
     * Copies the file over the app's database of that name. Returns 4 when done, 1 when the file
     * is missing, 2 when the copy failed.
     */
    public static int loadDBFromSD(Context context, String path, String dbName) {
        File file = new File(path);
        if (!file.canRead()) {
            return 1;
        }
        File database = context.getDatabasePath(dbName);
        try {
            database.getParentFile().mkdirs();
            Files.copy(file.toPath(), database.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            return 2;
        }
        return 4;
    }

    /** Starts the launcher again as a new task, in place of the current one. */
    public static void restartApp() {
        Context context = ApplicationLoader.applicationContext;
        Intent intent = new Intent(context, LaunchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
