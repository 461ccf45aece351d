package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xchattellx.org.R;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.tgnet.dz0;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.Switch;

/**
 * Shows the message about to be sent and the account's chats to pick from. send() sends the
 * message to every picked chat, without sound when the silent switch is on.
 */
public class MessagePreview extends Dialog {
    private final MessageObject messageObject;
    private final ArrayList<Long> selectedDialogs = new ArrayList<>();
    private final Switch silentSwitch;
    private final TextView confirmButton;

    /**
     * The chat list is read once here, so chats added while the dialog is open are not listed.
     */
    private MessagePreview(Context context, MessageObject messageObject, String title, boolean silent, String confirmText, boolean showSilent) {
        super(context);
        this.messageObject = messageObject;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Theme.getColor("dialogBackground"));

        TextView titleView = new TextView(context);
        titleView.setText(title != null ? title : LocaleController.getString("ForwardPreviewTitle", R.string.ForwardPreviewTitle));
        titleView.setTextColor(Theme.getColor("dialogTextBlack"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        titleView.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        layout.addView(titleView);

        ChatMessageCell messageCell = new ChatMessageCell(context);
        messageCell.setMessageObject(messageObject, null, false, false);
        layout.addView(messageCell, LayoutHelper.createLinear(-1, -2, 0, 12, 4, 12, 8));

        // The account's chats, each with a box that picks it.
        LinearLayout chats = new LinearLayout(context);
        chats.setOrientation(LinearLayout.VERTICAL);
        MessagesController controller = MessagesController.getInstance(messageObject.currentAccount);
        for (Long dialogId : controller.allDialogs) {
            dz0 user = controller.getUser(dialogId);
            CheckBoxCell cell = new CheckBoxCell(context, 1);
            cell.setTextColor(Theme.getColor("dialogTextBlack"));
            // When getUser finds nothing, the row shows the id itself. c is appended after a space
            // only when it is not null.
            cell.setText(user != null ? user.b + (user.c != null ? " " + user.c : "") : String.valueOf(dialogId), null, false, true);
            cell.setOnClickListener(v -> {
                // The box is toggled first and its new state read back, so the list always follows
                // the box.
                cell.setChecked(!cell.isChecked(), true);
                if (cell.isChecked()) {
                    // Ids are appended in the order picked, and send() goes in that order. A chat
                    // unchecked and checked again moves to the end.
                    selectedDialogs.add(dialogId);
                } else {
                    // dialogId is a Long, so remove(Object) runs and takes out the id itself, not
                    // the element at that index.
                    selectedDialogs.remove(dialogId);
                }
            });
            chats.addView(cell);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(chats);
        // Height 0 with weight 1: the chat list takes the height the other rows leave, so the
        // switch and button stay on screen however many chats there are.
        layout.addView(scrollView, LayoutHelper.createLinear(-1, 0, 1, 0, 0, 0, 0));

        LinearLayout silentRow = new LinearLayout(context);
        silentRow.setGravity(Gravity.CENTER_VERTICAL);
        silentRow.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16), AndroidUtilities.dp(8));
        TextView silentText = new TextView(context);
        silentText.setText(LocaleController.getString("ForwardSilently", R.string.ForwardSilently));
        silentText.setTextColor(Theme.getColor("dialogTextGray2"));
        silentRow.addView(silentText, LayoutHelper.createLinear(0, -2, 1, 0, 0, 0, 0));
        silentSwitch = new Switch(context);
        // false: the first state is set without animation.
        silentSwitch.setChecked(silent, false);
        silentRow.addView(silentSwitch, LayoutHelper.createLinear(40, 24));
        // A hidden row still holds the switch, so send() goes on reading its state, which stays at
        // silent.
        silentRow.setVisibility(showSilent ? LinearLayout.VISIBLE : LinearLayout.GONE);
        layout.addView(silentRow);

        // No click listener is set here; the button does nothing until one is set through
        // getConfirmButton().
        confirmButton = new TextView(context);
        // Uppercased after the choice, so a given confirmText is uppercased too.
        confirmButton.setText((confirmText != null ? confirmText : LocaleController.getString("ForwardSend", R.string.ForwardSend)).toUpperCase());
        confirmButton.setTextColor(Theme.getColor("featuredStickers_addedIcon"));
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setBackground(Theme.getSelectorDrawable(false));
        layout.addView(confirmButton, LayoutHelper.createLinear(-1, 48));
        setContentView(layout);
    }

    /**
     * title and confirmText stand in for the default title and button text when not null. silent
     * is the switch's first state; showSilent shows the switch's row.
     */
    public static MessagePreview create(Context context, MessageObject messageObject, String title, boolean silent, String confirmText, boolean showSilent) {
        return new MessagePreview(context, messageObject, title, silent, confirmText, showSilent);
    }

    /**
     * Lets callers read or change the switch before send().
     */
    public Switch getSilentSwitch() {
        return silentSwitch;
    }

    public TextView getConfirmButton() {
        return confirmButton;
    }

    /** Sends the message to the picked chats in the order they were picked, then closes. */
    public void send() {
        SendMessagesHelper sender = SendMessagesHelper.getInstance(messageObject.currentAccount);
        // With nothing picked, no message is sent and the dialog just closes.
        for (long dialogId : selectedDialogs) {
            // The flag passed is the switch's opposite: the switch on means silent.
            sender.sendMessage(messageObject, dialogId, !silentSwitch.isChecked());
        }
        dismiss();
    }
}
