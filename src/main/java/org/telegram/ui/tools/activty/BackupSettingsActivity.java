package org.telegram.ui.tools.activty;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ServerAdapter;

import com.xchattellx.org.R;

import java.io.File;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

/**
 * Restore screen: lists the .xml (settings) and .db (favourites) files of the backup folder;
 * tapping one asks to confirm, and OK restores it through BackupSettingsRestoreListener.
 */
public class BackupSettingsActivity extends BaseFragment {

    private final ArrayList<File> files = new ArrayList<>();

    /** The backup folder: "backup" under the app's external files. */
    public static File getBackupFolder() {
        // Null when external storage is unavailable; loadFiles allows for that.
        return ApplicationLoader.applicationContext.getExternalFilesDir("backup");
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("RestoreSettings", R.string.RestoreSettings));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the action bar's back button id.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        fragmentView = frameLayout;

        // Files are read once, when the view is made; files added later show only when the screen
        // is made again.
        loadFiles();
        if (files.isEmpty()) {
            TextView emptyView = new TextView(context);
            emptyView.setGravity(Gravity.CENTER);
            emptyView.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
            emptyView.setTextColor(Theme.getColor("windowBackgroundWhiteGrayText3"));
            emptyView.setText(LocaleController.formatString("NoBackupFiles", R.string.NoBackupFiles, getBackupFolder()));
            frameLayout.addView(emptyView, LayoutHelper.createFrame(-1, -1));
            // With no files there is no list, so no restore can start from this screen.
            return fragmentView;
        }
        RecyclerListView listView = new RecyclerListView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(new FileAdapter());
        // The position indexes files directly, so files must not change while the list shows.
        listView.setOnItemClickListener((view, position) -> confirmRestore(files.get(position)));
        frameLayout.addView(listView, LayoutHelper.createFrame(-1, -1));
        return fragmentView;
    }

    /** The folder's .xml and .db files by name; none when the folder can't be read. */
    private void loadFiles() {
        files.clear();
        File folder = getBackupFolder();
        // listFiles gives null when the path is no folder or cannot be read.
        File[] list = folder != null ? folder.listFiles() : null;
        if (list == null) {
            return;
        }
        for (File file : list) {
            // Only regular files count, and the suffix match is case-sensitive, so "a.XML" is left
            // out.
            if (file.isFile() && (file.getName().endsWith(".xml") || file.getName().endsWith(".db"))) {
                files.add(file);
            }
        }
        // Case-insensitive by name: "a.db", "B.xml" and "c.xml" sort in that order.
        files.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
    }

    /** OK restores the file; the xml settings are applied in place, a database restarts the app. */
    private void confirmRestore(File file) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("RestoreSettings", R.string.RestoreSettings));
        builder.setMessage(LocaleController.formatString("RestoreConfirm", R.string.RestoreConfirm, file.getName()));
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK),
                new BackupSettingsRestoreListener(this, file.getName(), file.getPath(), true, file.getName()));
        builder.setNegativeButton(LocaleController.getString("Cancel", R.string.Cancel), null);
        presentFragment(builder.create());
    }

    /**
     * Applies restored settings without a restart: rebuilds the presented screens and the side
     * menu, then tells the user which file was restored.
     */
    void onConfigRestored(String configValue) {
        // parentLayout is null once the screen is removed; then only the side menu refresh and the
        // message follow.
        if (parentLayout != null) {
            parentLayout.rebuildAllFragmentViews(false, false);
        }
        if (LaunchActivity.instance != null) {
            LaunchActivity.instance.refreshViews();
        }
        // The application context lets the message show even after this screen is gone.
        Toast.makeText(ApplicationLoader.applicationContext,
                LocaleController.formatString("RestoreDone", R.string.RestoreDone, configValue), Toast.LENGTH_SHORT).show();
    }

    private class FileAdapter extends RecyclerListView.SelectionAdapter {

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row can be tapped.
            return true;
        }

        @Override
        public int getItemCount() {
            return files.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return ServerAdapter.createRow(parent.getContext());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(files.get(position).getName());
        }
    }
}
