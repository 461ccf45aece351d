// Stand-in for the messenger base: a message bubble in a chat; it shows the message object it is given.
package org.telegram.ui.Cells;

import android.content.Context;
import android.text.style.CharacterStyle;
import android.widget.TextView;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.ChatLinkSpan;
import org.telegram.tgnet.MessageAction;
import org.telegram.tgnet.PhotoAttachment;
import org.telegram.tgnet.TextRange;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.MessageCellHost;

import java.util.ArrayList;

public class ChatMessageCell extends TextView {

    /**
     * This stub stores the delegate but never calls it. The messenger's cell calls it on taps and
     * long presses.
     */
    private Delegate delegate;

    public ChatMessageCell(Context context) {
        super(context);
        setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
        setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        setMinimumHeight(AndroidUtilities.dp(40));
        setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(8), AndroidUtilities.dp(12), AndroidUtilities.dp(8));
    }

    /** groupedMessages is the album the message belongs to, if any. */
    public void setMessageObject(MessageObject messageObject, Object groupedMessages, boolean bottomNear, boolean topNear) {
        // This stub shows only the text and ignores groupedMessages, bottomNear and topNear. The
        // messenger's cell lays out the whole bubble, including its media.
        setText(messageObject.messageText);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public interface Delegate {
        void didPressReplyMessage(ChatMessageCell view, int position);

        void didPressSideButton(ChatMessageCell cell);

        void didPressUrl(ChatMessageCell cell, CharacterStyle span, boolean isLongPress);

        void didPressTextRange(ChatMessageCell view, TextRange range, int part, float localX, float localY);

        void didPressInstantButton(ChatMessageCell cell, int reactionId);

        void didPressHiddenForward(ChatMessageCell cell);

        boolean canPerformActions();

        void didLongPress(ChatMessageCell cell, float x, float y);

        boolean isLandscape();

        void didStartVideoStream(MessageObject messageObject);

        void needOpenWebView(MessageObject messageObject, String url, String linkType, String str2, String shortName, int needFwdMsgId, int msgId);

        boolean didLongPressLinkSpan(ChatMessageCell view, ChatLinkSpan span, float x, float y);

        MessageCellHost getCellHost();

        void didPressCommentButton(ChatMessageCell cell);

        boolean didLongPressTextRange(ChatMessageCell view, TextRange range, int part, float localX, float localY);

        void videoTimerReached();

        ChatSpanHolder.Callback getSpanCallback();

        void didPressTime(ChatMessageCell cell);

        boolean keyboardIsOpened();

        void didPressAttachments(ChatMessageCell cell, ArrayList<PhotoAttachment> arr, int index, int size, int coordinates);

        void didPressCancelSendButton(ChatMessageCell cell);

        void didPressInstantView(ChatMessageCell cell);

        void onAnimationFinished();

        void didPressRecentReplies(ChatMessageCell cell);

        String getAdminRank(long did);

        void didPressViaBot(ChatMessageCell cell, String username);

        void didPressHint(ChatMessageCell cell, int action);

        void didPressGroupImage(ChatMessageCell cell);

        void didPressMessage(MessageObject messageObject);

        boolean isProgressLoading();

        void didPressAction(ChatMessageCell cell, MessageAction action);

        boolean shouldHighlight(ChatMessageCell cell);

        void didPressImage(ChatMessageCell cell, float x, float y);

        void didPressShare(ChatMessageCell cell);

        void didPressLinkSpan(ChatMessageCell cell, ChatLinkSpan span, float x, float y);

        boolean needPlayMessage(MessageObject messageObject);

        boolean shouldRepeatSticker(MessageObject messageObject);

        void onDiceFinished();

        void didPressOther(ChatMessageCell cell, float x, float y);
    }
}
