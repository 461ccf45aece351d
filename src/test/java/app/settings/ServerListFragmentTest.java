package app.settings;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xchattellx.org.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.tools.model.ServerModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServerListFragmentTest {

    private LaunchActivity activity;
    private View screenView;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(LaunchActivity.class);
    }

    private void openScreen() {
        ServerListFragment screen = new ServerListFragment();
        activity.presentFragment(screen);
        assertEquals(activity.getString(R.string.ListServer), screen.getActionBar().getTitle().toString());
        screenView = screen.getFragmentView();
    }

    /** Taps the new-server row, fills the dialog and taps its send button; returns the dialog. */
    private AlertDialog addServer(String domain, String password) {
        screenView.findViewById(R.id.add).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.domain)).setText(domain);
        ((EditText) dialog.findViewById(R.id.password)).setText(password);
        // On success the dialog closes; on refusal it stays open.
        dialog.findViewById(R.id.send).performClick();
        return dialog;
    }

    private RecyclerView list() {
        return screenView.findViewById(R.id.rc);
    }

    @Test
    public void addedServersAreListedAndStillThereWhenTheScreenOpensAgain() {
        openScreen();
        // With no servers the placeholder shows and the list is hidden; one server swaps them.
        assertEquals(View.VISIBLE, screenView.findViewById(R.id.noserver).getVisibility());
        assertEquals(View.GONE, list().getVisibility());

        assertFalse(addServer("one.example.org", "pw1").isShowing());
        assertEquals(View.VISIBLE, list().getVisibility());
        assertEquals(View.GONE, screenView.findViewById(R.id.noserver).getVisibility());
        addServer("two.example.org", "pw2");

        // Closing and reopening proves the servers are kept, not just held by the open screen.
        activity.actionBarLayout.onBackPressed();
        openScreen();
        assertEquals(View.VISIBLE, list().getVisibility());
        // Rows are bound only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list().getAdapter().getItemCount());
        // Servers keep the order they were added in.
        assertEquals("two.example.org", ((TextView) list().findViewHolderForAdapterPosition(1).itemView).getText().toString());
        // The password is kept with the server, though the row shows only the domain.
        assertEquals("pw1", ServerModel.serverList.get(0).password);
    }

    @Test
    public void anEmptyPasswordIsRefusedAndKeepsTheDialog() {
        openScreen();
        AlertDialog dialog = addServer("one.example.org", "");
        assertTrue(dialog.isShowing());
        assertEquals(1, ShadowToast.shownToastCount());
        // Reloading from storage proves the refused server was not written.
        ServerModel.loadServerList();
        assertTrue(ServerModel.serverList.isEmpty());
    }
}
