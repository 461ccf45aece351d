// Stand-in for the messenger base: a chat's message field with its send button.
package org.telegram.ui.Components;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

public class ChatActivityEnterView extends LinearLayout {

    private final EditText messageEditText;
    private final ImageView sendButton;
    private EnterDelegate delegate;
    private boolean keyboardVisible;

    /** parentFragment is the chat screen it belongs to, if any. */
    public ChatActivityEnterView(Activity context, ChatContainerView parent, BaseFragment parentFragment, boolean isChat) {
        super(context);
        setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        messageEditText = new EditText(context);
        messageEditText.setMaxLines(6);
        addView(messageEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        sendButton = new ImageView(context);
        sendButton.setImageResource(android.R.drawable.ic_menu_send);
        sendButton.setScaleType(ImageView.ScaleType.CENTER);
        addView(sendButton, new LayoutParams(AndroidUtilities.dp(48), AndroidUtilities.dp(48)));
    }

    public EditText getMessageEditText() {
        return messageEditText;
    }

    public View getSendButton() {
        return sendButton;
    }

    /**
     * This stub only stores the delegate and never calls it; the real view reports sends and text
     * changes through it.
     */
    public void setDelegate(EnterDelegate delegate) {
        this.delegate = delegate;
    }

    /** Stickers, GIFs and emoji stickers have no panel in the stand-in. */
    public void setAllowStickersAndGifs(boolean stickers, boolean gifs, boolean emojiStickers) {
    }

    /** The panel above the field; openKeyboard also focuses the field and opens the keyboard. */
    public void showTopView(boolean animated, boolean openKeyboard) {
        if (openKeyboard) {
            messageEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(messageEditText, 0);
            keyboardVisible = true;
        }
    }

    public boolean isKeyboardVisible() {
        return keyboardVisible;
    }

    public void closeKeyboard() {
        AndroidUtilities.hideKeyboard(messageEditText);
        keyboardVisible = false;
    }

    public void onResume() {
    }

    public interface EnterDelegate {
        void needStartRecordAudio(int state);

        void onPreAudioVideoRecord();

        void onTextChanged(CharSequence text, boolean bigChange);

        void onStickersExpandedChange();

        void onUpdateSlowModeButton(View button, boolean show, CharSequence time);

        void onSwitchRecordMode(boolean video);

        void onAudioVideoInterfaceUpdated();

        void onTextSelectionChanged(int start, int end);

        void needChangeVideoPreviewState(int state, float seekProgress);

        void onMessageEditEnd(boolean loading);

        void scrollToSendingMessage();

        void onTextSpansChanged(CharSequence text);

        void onMessageSend(CharSequence message, boolean notify, int scheduleDate);

        void needStartRecordVideo(int state, boolean notify, int scheduleDate);

        void didPressAttachButton();

        void needShowMediaBanHint();

        void onStickersTab(boolean opened);

        void onSendLongClick();

        void onAttachButtonShow();

        void onAttachButtonHidden();

        void onWindowSizeChanged(int size);
    }
}
