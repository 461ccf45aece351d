package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xchattellx.org.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.MediaPhoto;
import org.telegram.tgnet.Message;
import org.telegram.tgnet.Peer;
import org.telegram.tgnet.dz0;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.ReplaceField;
import org.telegram.ui.LaunchActivity;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForwardFilterFragmentTest {

    private LaunchActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(LaunchActivity.class);
    }

    /**
     * Every message gets sender 1001, so the test can check later that forwarding left it
     * untouched.
     */
    private ForwardFilterFragment open(Message message) {
        message.from_id = new Peer();
        message.from_id.user_id = 1001;
        ForwardFilterFragment screen = new ForwardFilterFragment(new MessageObject(0, message, true, false));
        assertTrue(activity.presentFragment(screen));
        return screen;
    }

    private static Message message(String text) {
        Message message = new Message();
        message.id = 7;
        message.message = text;
        return message;
    }

    private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    private static <T extends View> List<T> find(Dialog dialog, Class<T> type) {
        // Searches the whole window, decor included, so views outside the content area are found
        // too.
        return find(dialog.getWindow().getDecorView(), type, new ArrayList<>());
    }

    /** Ticks the sheet's boxes whose indexes are given (unticking the others), then presses OK. */
    private static Dialog applySheet(Dialog sheet, int... boxes) {
        List<CheckBoxCell> cells = find(sheet, CheckBoxCell.class);
        for (int i = 0; i < cells.size(); i++) {
            boolean tick = false;
            for (int b : boxes) {
                tick |= b == i;
            }
            // Only boxes in the wrong state are clicked, since a click toggles.
            if (cells.get(i).isChecked() != tick) {
                cells.get(i).performClick();
            }
        }
        // The first button view found is taken as OK.
        find(sheet, BottomSheet.ButtonView.class).get(0).performClick();
        return sheet;
    }

    private static String field(ForwardFilterFragment screen) {
        return screen.enterView.getMessageEditText().getText().toString();
    }

    @Test
    public void removeMentionsReplaceOtherLinksAndSendSilently() {
        dz0 user = new dz0();
        user.a = 2002;
        user.b = "Reza";
        MessagesController.getInstance(0).putUser(user);
        MessagesController.getInstance(0).allDialogs.add(2002L);
        MessagesController.getInstance(0).allDialogs.add(3003L);
        // The text holds one of each kind: a mention, a hashtag, a messenger link and another
        // link.
        Message original = message("Hi @ali see #news https://t.me/chan and https://example.com/page");
        // A photo is attached to check that media survive the edits.
        original.media = new MediaPhoto();
        ForwardFilterFragment screen = open(original);

        assertEquals(activity.getString(R.string.ProForward), screen.getActionBar().getTitle().toString());
        // The preview cell shows no text; the text to edit is in the field.
        assertEquals("", find(screen.getFragmentView(), ChatMessageCell.class, new ArrayList<>()).get(0).getText().toString());
        assertEquals(original.message, field(screen));

        // Action bar item 1 opens the remove sheet: tgLinks, mentions, hashtags, other links.
        screen.getActionBar().findViewWithTag(1).performClick();
        // Box 1 removes mentions: only "@ali" goes, leaving two spaces, and OK closes the sheet.
        assertFalse(applySheet(ShadowDialog.getLatestDialog(), 1).isShowing());
        assertEquals("Hi  see #news https://t.me/chan and https://example.com/page", field(screen));

        // The quick-action row's second icon opens the replace sheet.
        ((ViewGroup) ((LinearLayout) screen.enterView.getParent()).getChildAt(0)).getChildAt(2).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Field 3 holds the other-links replacement, matching the sheet order above.
        find(sheet, ReplaceField.class).get(3).performClick();
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        find(input, EditText.class).get(0).setText("[link]");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Posted work from the input dialog must run before the sheet is applied.
        shadowOf(Looper.getMainLooper()).idle();
        // The hashtag field is left unedited: its hint is no replacement.
        applySheet(sheet, 2, 3);
        String edited = "Hi  see  https://t.me/chan and [link]";
        assertEquals(edited, field(screen));
        SharedPreferences prefs = activity.getSharedPreferences("forwardConfig0", 0);
        // The mentions choice from the first sheet stays saved.
        assertTrue(prefs.getBoolean("FPRO_REMOVE_IDS", false));
        assertTrue(prefs.getBoolean("FPRO_REPLACE_OTHER_TGLINKS", false));
        assertEquals("[link]", prefs.getString("FPRO_REPLACE_OTHER_LINKS_STR", null));
        // The unedited field saves an empty string, not its hint.
        assertEquals("", prefs.getString("FPRO_REPLACE_TAGS_STR", null));

        // Sending opens a preview dialog with the silent switch off.
        screen.enterView.getSendButton().performClick();
        MessagePreview preview = (MessagePreview) ShadowDialog.getLatestDialog();
        assertFalse(preview.getSilentSwitch().isChecked());
        preview.getSilentSwitch().performClick();
        assertTrue(preview.getSilentSwitch().isChecked());
        CheckBoxCell chat = find(preview, CheckBoxCell.class).get(0);
        // The chat name is the second text view in the chat row.
        assertEquals("Reza", find(chat, android.widget.TextView.class, new ArrayList<>()).get(1).getText().toString());
        // Only Reza's chat is ticked, so 3003 gets nothing.
        chat.performClick();
        preview.getConfirmButton().performClick();

        List<SendMessagesHelper.Sent> sent = SendMessagesHelper.getInstance(0).sent;
        assertEquals(1, sent.size());
        // One message went to 2002, without notification, with the edited text and the photo.
        assertEquals(2002L, sent.get(0).peer);
        assertFalse(sent.get(0).notify);
        assertEquals(edited, sent.get(0).message.messageOwner.message);
        assertTrue(sent.get(0).message.messageOwner.media instanceof MediaPhoto);
        // The original message keeps its text and sender: the edits go to what is sent, not to it.
        assertEquals("Hi @ali see #news https://t.me/chan and https://example.com/page", original.message);
        assertEquals(1001, original.from_id.user_id);
        assertFalse(preview.isShowing());
        // After sending, the preview is closed and the screen is gone.
        assertTrue(activity.actionBarLayout.fragmentsStack.isEmpty());
    }

    @Test
    public void eachRuleTakesOnlyItsOwnKindWhole() {
        // Near-miss tokens: @ali beside @alireza, #go beside #gone, a bare link and one with a
        // path.
        ForwardFilterFragment screen = open(message("@ali, @alireza; #go #gone https://t.me/a https://x.org https://x.org/p"));
        // Messenger links only: other links stay.
        screen.getActionBar().findViewWithTag(1).performClick();
        // Box 0 removes only the messenger link.
        applySheet(ShadowDialog.getLatestDialog(), 0);
        assertEquals("@ali, @alireza; #go #gone  https://x.org https://x.org/p", field(screen));

        // The sheet starts from the saved flags; a token or link that starts another is not cut into it.
        screen.getActionBar().findViewWithTag(1).performClick();
        assertTrue(find(ShadowDialog.getLatestDialog(), CheckBoxCell.class).get(0).isChecked());
        // Every token goes, but the spaces and punctuation between them stay: ", ;" and five
        // spaces.
        applySheet(ShadowDialog.getLatestDialog(), 1, 2, 3);
        assertEquals(", ;     ", field(screen));
    }
}
