/*
 * Takes one existing message, lets the user edit its text, and sends the result through a
 * MessagePreview. The message is shown, with its own text blanked, in a read-only chat cell, and
 * the text is placed in a message editor below it. Two bottom sheets strip or substitute
 * @mentions, #hashtags and URLs in that text. The working text lives in the text field, and each
 * sheet's checkbox states and replacement strings are kept in a per-account SharedPreferences file
 * so they come back preset. onFragmentCreate must fill text before createView runs, because
 * createView clears the message's own text and then loads the editor from text. Pressing send
 * writes the editor content into the copied message and opens the preview, whose confirm button
 * sends it and closes this fragment.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.style.CharacterStyle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.xchattellx.org.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.UserConfig;
import org.telegram.tgnet.MediaAudio;
import org.telegram.tgnet.MediaUnsupported;
import org.telegram.tgnet.MediaVideo;
import org.telegram.tgnet.MediaWebPage;
import org.telegram.tgnet.MediaVenue;
import org.telegram.tgnet.ChatLinkSpan;
import org.telegram.tgnet.MessageMedia;
import org.telegram.tgnet.MediaGame;
import org.telegram.tgnet.MediaInvoice;
import org.telegram.tgnet.MediaEmpty;
import org.telegram.tgnet.MediaGeoLive;
import org.telegram.tgnet.MessageEmpty;
import org.telegram.tgnet.MediaPoll;
import org.telegram.tgnet.MediaContact;
import org.telegram.tgnet.MessageService;
import org.telegram.tgnet.MediaDocument;
import org.telegram.tgnet.MessageAction;
import org.telegram.tgnet.MediaPhoto;
import org.telegram.tgnet.MediaGeo;
import org.telegram.tgnet.Message;
import org.telegram.tgnet.Peer;
import org.telegram.tgnet.PhotoAttachment;
import org.telegram.tgnet.TextRange;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.AlertDialogs;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.ActionBarMenu;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ChatMessageCell;
import org.telegram.ui.Cells.ReplaceField;
import org.telegram.ui.Cells.CheckBoxCell;
import org.telegram.ui.Cells.ChatSpanHolder;
import org.telegram.ui.Components.ChatActivityEnterView;
import org.telegram.ui.Components.Switch;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.ChatContainerView;
import org.telegram.ui.MessageCellHost;

/**
 * Holds the message copy, the working text and the editor, and reuses one prefs file for both
 * option sheets.
 */
public class ForwardFilterFragment extends BaseFragment {
    /**
     * Built in the constructor from a field-by-field copy of the caller's message. Every later
     * write, whether blanking in createView or the final text in commitEdits, goes to this object.
     */
    private final MessageObject message;
    /**
     * The working text that the sheets operate on. Typing in the editor does not update it,
     * because the editor delegate's onTextChanged is empty. Only onFragmentCreate,
     * applyReplacements and applyRemovals assign it.
     */
    private String text = "";
    /**
     * Created in createView. It is null before then, which is why onResume checks it.
     */
    protected ChatActivityEnterView enterView;
    ChatContainerView chatContainer;
    /**
     * Assigned in createView. showReplaceOptions, showRemoveOptions and the apply methods read it,
     * and those are reached only through views that createView builds.
     */
    SharedPreferences prefs;

    public ForwardFilterFragment(MessageObject message) {
        // Wraps the copied owner message in a fresh MessageObject for UserConfig.selectedAccount.
        // If the owner is null, copyMessage returns null and the new MessageObject gets a null
        // owner.
        this.message = new MessageObject(UserConfig.selectedAccount, copyMessage(message.messageOwner), true, false);
        // photoThumbs is taken from the caller's MessageObject by reference, so both objects point
        // to the same thumbnail list.
        this.message.photoThumbs = message.photoThumbs;
    }

    // Works on a copy so that edits do not change the original message.
    private Message copyMessage(Message message) {
        // A null source gives a null copy, and no fields are touched.
        if (message == null) {
            return null;
        }
        // The copy keeps the subtype for MessageService and MessageEmpty only. Every other source,
        // subclasses included, becomes a plain Message.
        Message msgCopy = new Message();
        if (message instanceof MessageService) {
            msgCopy = new MessageService();
        } else if (message instanceof MessageEmpty) {
            msgCopy = new MessageEmpty();
        }

        msgCopy.id = message.id;
        msgCopy.from_id = message.from_id;
        msgCopy.peer_id = message.peer_id;
        msgCopy.saved_peer_id = message.saved_peer_id;
        msgCopy.date = message.date;
        msgCopy.fwd_from = message.fwd_from;
        msgCopy.via_bot_id = message.via_bot_id;
        msgCopy.silent = message.silent;
        msgCopy.pinned = message.pinned;
        msgCopy.noforwards = message.noforwards;
        msgCopy.message = message.message;
        // With no media, msgCopy.media keeps whatever the new Message starts with. Otherwise
        // copyMedia builds a separate media object, so blanking or rewriting captionLegacy later
        // does not touch the source's media.
        if (message.media != null) {
            msgCopy.media = copyMedia(message.media);
        }
        msgCopy.flags = message.flags;
        // The entities list and the other object-typed fields below are assigned, so the copy and
        // the source share those objects. Only fields that are reassigned, not mutated, stay
        // independent. commitEdits relies on this by replacing from_id with a new Peer.
        msgCopy.entities = message.entities;
        msgCopy.views = message.views;
        msgCopy.forwards = message.forwards;
        msgCopy.replies = message.replies;
        msgCopy.edit_date = message.edit_date;
        msgCopy.post = message.post;
        msgCopy.from_scheduled = message.from_scheduled;
        msgCopy.reply_to = message.reply_to;
        msgCopy.local_id = message.local_id;
        msgCopy.dialog_id = message.dialog_id;
        msgCopy.ttl = message.ttl;
        msgCopy.destroyTime = message.destroyTime;
        msgCopy.layer = message.layer;
        msgCopy.seq_in = message.seq_in;
        msgCopy.seq_out = message.seq_out;

        msgCopy.with_my_score = message.with_my_score;
        msgCopy.replyMessage = message.replyMessage;
        msgCopy.reqId = message.reqId;
        msgCopy.realId = message.realId;
        msgCopy.stickerVerified = message.stickerVerified;

        msgCopy.send_state = message.send_state;
        return msgCopy;
    }

    /**
     * Picks the media subclass with the first instanceof that matches. If one listed type extends
     * another listed earlier, it is copied as the earlier type. Unmatched types fall back to a
     * plain MessageMedia.
     */
    private MessageMedia copyMedia(MessageMedia media) {
        MessageMedia msgCopy;
        if (media instanceof MediaPhoto) {
            msgCopy = new MediaPhoto();
        } else if (media instanceof MediaVideo) {
            msgCopy = new MediaVideo();
        } else if (media instanceof MediaContact) {
            msgCopy = new MediaContact();
        } else if (media instanceof MediaDocument) {
            msgCopy = new MediaDocument();
        } else if (media instanceof MediaEmpty) {
            msgCopy = new MediaEmpty();
        } else if (media instanceof MediaGeo) {
            msgCopy = new MediaGeo();
        } else if (media instanceof MediaWebPage) {
            msgCopy = new MediaWebPage();
        } else if (media instanceof MediaInvoice) {
            msgCopy = new MediaInvoice();
        } else if (media instanceof MediaGame) {
            msgCopy = new MediaGame();
        } else if (media instanceof MediaAudio) {
            msgCopy = new MediaAudio();
        } else if (media instanceof MediaPoll) {
            msgCopy = new MediaPoll();
        } else if (media instanceof MediaUnsupported) {
            msgCopy = new MediaUnsupported();
        } else if (media instanceof MediaVenue) {
            msgCopy = new MediaVenue();
        } else if (media instanceof MediaGeoLive) {
            msgCopy = new MediaGeoLive();
        } else {
            msgCopy = new MessageMedia();
        }
        // These fields are assigned one by one, so photo, document, geo and webpage objects are
        // shared with the source. Only the media wrapper is new.
        msgCopy.bytes = media.bytes;
        msgCopy.captionLegacy = media.captionLegacy;
        msgCopy.photo = media.photo;
        msgCopy.audio_unused = media.audio_unused;
        msgCopy.geo = media.geo;
        msgCopy.title = media.title;
        msgCopy.address = media.address;
        msgCopy.provider = media.provider;
        msgCopy.venue_id = media.venue_id;
        msgCopy.document = media.document;
        msgCopy.video_unused = media.video_unused;
        msgCopy.phone_number = media.phone_number;
        msgCopy.first_name = media.first_name;
        msgCopy.last_name = media.last_name;
        msgCopy.user_id = media.user_id;
        msgCopy.webpage = media.webpage;
        return msgCopy;
    }

    @Override
    public View createView(Context context) {
        // Builds the whole screen. The scroll view holds the preview cell, and a bottom panel
        // holds the quick-action row above the message editor.
        Theme.createChatResources(context, false);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setTitle(LocaleController.getString("ProForward", R.string.ProForward));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the back button. Item 1, which uses the msg_edit icon, opens the remove
                // sheet. Item 2, which uses the msg_search icon, opens the replace sheet.
                if (id == -1) {
                    finishFragment();
                } else if (id == 1) {
                    if (text != null) {
                        showRemoveOptions(getParentActivity());
                    }
                } else if (id == 2) {
                    if (text != null) {
                        showReplaceOptions(getParentActivity());
                    }
                }
            }
        });
        ActionBarMenu menu = actionBar.createMenu();
        // Items are added in the order 2, then 1, each with a width of 46dp. The ids must match
        // the branches in onItemClick above.
        menu.addItemWithWidth(2, R.drawable.msg_search, AndroidUtilities.dp(46));
        menu.addItemWithWidth(1, R.drawable.msg_edit, AndroidUtilities.dp(46));
        // The override reports the container's own action bar as hidden. The fragment's actionBar
        // is configured above instead.
        ChatContainerView vv = new ChatContainerView(context, parentLayout) {
            @Override
            public boolean isActionBarVisible() {
                return false;
            }
        };
        fragmentView = vv;
        chatContainer = vv;
        chatContainer.setBackgroundImage(Theme.getCachedWallpaper(), Theme.isWallpaperMotion());
        chatContainer.setOccupyStatusBar(false);
        // The 45 top padding is in raw pixels, not dp like the other sizes here, so its height on
        // screen varies with density.
        chatContainer.setPadding(0, 45, 0, 0);

        // The file name ends with currentAccount, so each account keeps its own flags and
        // replacement strings. Every FPRO_ key below lives in this file.
        prefs = ApplicationLoader.applicationContext.getSharedPreferences("forwardConfig" + currentAccount, Context.MODE_PRIVATE);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setPadding(0, 0, 0, 250);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.TOP);
        linearLayout.setPadding(0, 0, 0, 250);
        scrollView.addView(linearLayout);


        // Clears every text field of the copy so the preview cell draws only the media or bubble.
        // The text itself is already in the text field, which onFragmentCreate captured before
        // this ran.
        if (message.messageOwner != null) {
            message.messageOwner.message = "";
            if (message.messageOwner.media != null) {
                message.messageOwner.media.captionLegacy = "";
            }
        }
        // caption and messageText are cleared too, because the cell reads the MessageObject fields
        // as well as the owner message.
        message.caption = "";
        message.messageText = "";

        // The cell is display-only: the click, touch and long-click listeners are removed, and the
        // delegate answers every callback with nothing, false or null. The Object methods just
        // defer to super.
        ChatMessageCell messageCell = new ChatMessageCell(getParentActivity());
        messageCell.setMessageObject(message, null, false, false);
        messageCell.setOnClickListener(null);
        messageCell.setOnTouchListener(null);
        messageCell.setOnLongClickListener(null);
        messageCell.setDelegate(new ChatMessageCell.Delegate() {
            @Override
            public void didPressReplyMessage(ChatMessageCell view, int position) {

            }

            @Override
            public void didPressSideButton(ChatMessageCell cell) {

            }

            @Override
            public void didPressUrl(ChatMessageCell cell, CharacterStyle span, boolean isLongPress) {

            }

            @Override
            public void didPressTextRange(ChatMessageCell view, TextRange range, int part, float localX, float localY) {

            }

            @Override
            public void didPressInstantButton(ChatMessageCell cell, int reactionId) {

            }

            @Override
            public void didPressHiddenForward(ChatMessageCell cell) {

            }

            // Returning false here keeps the cell from offering actions on the preview.
            @Override
            public boolean canPerformActions() {
                return false;
            }

            @Override
            public void didLongPress(ChatMessageCell cell, float x, float y) {

            }

            @Override
            public boolean isLandscape() {
                return false;
            }

            @Override
            public void didStartVideoStream(MessageObject messageObject) {

            }

            @Override
            public void needOpenWebView(MessageObject messageObject, String url, String linkType, String str2, String short_name, int need_fwd_msg_id, int msg_id) {

            }

            @Override
            public boolean didLongPressLinkSpan(ChatMessageCell view, ChatLinkSpan span, float x, float y) {
                return false;
            }

            @Override
            public MessageCellHost getCellHost() {
                return null;
            }

            @Override
            public void didPressCommentButton(ChatMessageCell cell) {

            }

            @Override
            public boolean didLongPressTextRange(ChatMessageCell view, TextRange range, int part, float localX, float localY) {
                return false;
            }

            @Override
            public void videoTimerReached() {

            }

            @Override
            public ChatSpanHolder.Callback getSpanCallback() {
                return null;
            }

            @Override
            public void didPressTime(ChatMessageCell cell) {

            }

            @Override
            public boolean keyboardIsOpened() {
                return false;
            }

            @Override
            protected Object clone() throws CloneNotSupportedException {
                return super.clone();
            }

            @Override
            public void didPressAttachments(ChatMessageCell cell, ArrayList<PhotoAttachment> arr, int index, int size, int coordinates) {

            }

            @Override
            public boolean equals(Object obj) {
                return super.equals(obj);
            }

            @Override
            public void didPressCancelSendButton(ChatMessageCell cell) {

            }

            @Override
            protected void finalize() throws Throwable {
                super.finalize();
            }

            @Override
            public void didPressInstantView(ChatMessageCell cell) {

            }

            @Override
            public void onAnimationFinished() {

            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public void didPressRecentReplies(ChatMessageCell cell) {

            }

            @Override
            public String getAdminRank(long did) {
                return null;
            }

            @Override
            public void didPressViaBot(ChatMessageCell messageCell1, String str) {

            }

            @Override
            public void didPressHint(ChatMessageCell cell, int action) {

            }

            @Override
            public void didPressGroupImage(ChatMessageCell cell) {

            }

            @Override
            public void didPressMessage(MessageObject messageObject) {

            }

            @Override
            public boolean isProgressLoading() {
                return false;
            }

            @Override
            public void didPressAction(ChatMessageCell cell, MessageAction action) {

            }

            @Override
            public boolean shouldHighlight(ChatMessageCell cell) {
                return false;
            }

            @Override
            public void didPressImage(ChatMessageCell cell, float x, float y) {

            }

            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public void didPressShare(ChatMessageCell cell) {

            }

            @Override
            public void didPressLinkSpan(ChatMessageCell cell, ChatLinkSpan span, float x, float y) {

            }

            @Override
            public boolean needPlayMessage(MessageObject messageObject) {
                return false;
            }

            @Override
            public boolean shouldRepeatSticker(MessageObject messageObject) {
                return false;
            }

            @Override
            public void onDiceFinished() {

            }

            @Override
            public void didPressOther(ChatMessageCell cell, float x, float y) {

            }
        });
        // The cell is wrapped in size, pinned to the top, with a 15dp top margin and a 15px bottom
        // margin.
        linearLayout.addView(messageCell, LayoutHelper.createFrame(-2, -2, Gravity.TOP, 0, AndroidUtilities.dp(15), 0, 15));


        // The quick-action row duplicates the two action-bar items, with a label, a remove button
        // and a replace button. It sits above the editor in the bottom panel.
        LinearLayout actionRow = new LinearLayout(context);
        actionRow.setOrientation(LinearLayout.HORIZONTAL);
        actionRow.setPadding(12, 0, 12, 0);
        actionRow.setGravity(Gravity.CENTER_VERTICAL);
        actionRow.setBackgroundColor(Theme.getColor("chat_replyPanelLine"));
        actionRow.setMinimumHeight(AndroidUtilities.dp(35));
        // For left-to-right locales the label is added first, so it sits to the left of the
        // buttons. The RTL branch further down adds it last.
        if (!LocaleController.isRTL) {
            TextView actionLabel = new TextView(context);
            actionLabel.setTextColor(Theme.getColor("chat_replyPanelName"));
            actionLabel.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            actionLabel.setText(LocaleController.getString("FastAction", R.string.FastAction));
            actionRow.addView(actionLabel, LayoutHelper.createFrame(-2, -2, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));
        }
        ImageView removeButton = new ImageView(context);
        // mutate() gives this drawable its own state, so the multiply color filter does not spread
        // to other drawables loaded from msg_edit, including the action-bar item.
        Drawable removeIcon = context.getResources().getDrawable(R.drawable.msg_edit).mutate();
        removeIcon.setColorFilter(Theme.getColor("chat_replyPanelIcons"), PorterDuff.Mode.MULTIPLY);
        removeButton.setImageDrawable(removeIcon);
        // The edit icon is wired to the remove sheet and the search icon to the replace sheet, the
        // same pairing as the action-bar items.
        removeButton.setOnClickListener(this::onRemoveClick);
        actionRow.addView(removeButton, LayoutHelper.createFrame(-2, -2, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));
        ImageView replaceButton = new ImageView(context);
        Drawable replaceIcon = context.getResources().getDrawable(R.drawable.msg_search).mutate();
        replaceIcon.setColorFilter(Theme.getColor("chat_replyPanelIcons"), PorterDuff.Mode.MULTIPLY);
        replaceButton.setImageDrawable(replaceIcon);
        replaceButton.setOnClickListener(this::onReplaceClick);
        actionRow.addView(replaceButton, LayoutHelper.createFrame(-2, -2, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));
        // In RTL the label comes after the buttons and gets width -1 (match parent), so it fills
        // the rest of the row. The LTR label uses wrap content.
        if (LocaleController.isRTL) {
            TextView actionLabel = new TextView(context);
            actionLabel.setTextColor(Theme.getColor("chat_replyPanelName"));
            actionLabel.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
            actionLabel.setText(LocaleController.getString("FastAction", R.string.FastAction));
            actionRow.addView(actionLabel, LayoutHelper.createFrame(-1, -2, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));
        }

        // Inserts the scroll view just before the container's last child, so that child stays
        // drawn on top. With no children the index is -1, which ViewGroup treats as append.
        chatContainer.addView(scrollView, chatContainer.getChildCount() - 1, LayoutHelper.createFrame(-1, -1));
        // The editor is built with chatContainer as its parent view and a null chat activity
        // argument.
        enterView = new ChatActivityEnterView(getParentActivity(), chatContainer, null, false);
        LinearLayout bottomPanel = new LinearLayout(context);
        bottomPanel.setBackgroundColor(Theme.getColor("chat_replyPanelLine"));
        bottomPanel.setOrientation(LinearLayout.VERTICAL);
        // Children of a vertical LinearLayout stack in insertion order, so the 35-high action row
        // sits directly above the editor.
        bottomPanel.addView(actionRow, LayoutHelper.createFrame(-1, 35, Gravity.BOTTOM | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT)));
        bottomPanel.addView(enterView, LayoutHelper.createFrame(-1, -2, Gravity.BOTTOM | Gravity.LEFT));

        chatContainer.addView(bottomPanel, LayoutHelper.createFrame(-1, -2, Gravity.BOTTOM));
        // Every editor callback is empty, so typing, recording or attaching has no effect on the
        // fragment's state. The send button is re-wired at the end of createView.
        enterView.setDelegate(new ChatActivityEnterView.EnterDelegate() {
            @Override
            public void needStartRecordAudio(int a) {

            }

            @Override
            public void onPreAudioVideoRecord() {

            }

            @Override
            public void onTextChanged(CharSequence text, boolean big) {

            }

            @Override
            public void onStickersExpandedChange() {

            }

            @Override
            public void onUpdateSlowModeButton(View v, boolean isEnter, CharSequence str) {

            }

            @Override
            public void onSwitchRecordMode(boolean captured) {

            }

            @Override
            public void onAudioVideoInterfaceUpdated() {

            }

            @Override
            public void onTextSelectionChanged(int currentAccount, int group_call_id) {

            }

            @Override
            public void needChangeVideoPreviewState(int action, float recordTime) {

            }

            @Override
            public void onMessageEditEnd(boolean show) {

            }

            @Override
            public void scrollToSendingMessage() {

            }

            @Override
            public void onTextSpansChanged(CharSequence message) {

            }

            @Override
            public void onMessageSend(CharSequence message, boolean notify, int scheduleDate) {

            }

            @Override
            public void needStartRecordVideo(int what, boolean replace, int enter_event) {

            }

            @Override
            public void didPressAttachButton() {

            }

            @Override
            public void needShowMediaBanHint() {

            }

            @Override
            public void onStickersTab(boolean show) {

            }

            @Override
            public void onSendLongClick() {

            }

            @Override
            public void onAttachButtonShow() {

            }

            @Override
            public void onAttachButtonHidden() {

            }

            @Override
            public void onWindowSizeChanged(int botCount) {

            }
        });


        // Turns off stickers and GIFs in the editor, so only text can be entered.
        enterView.setAllowStickersAndGifs(false, false, false);

        enterView.showTopView(true, true);
        // Loads the text captured in onFragmentCreate. This only works because onFragmentCreate
        // ran earlier, since the message's own text fields were cleared above.
        enterView.getMessageEditText().setText(text);

        // Replaces the editor's own send handling, so pressing send goes to commitEdits and opens
        // the preview instead of sending directly.
        enterView.getSendButton().setOnClickListener(this::onSendClick);
        return fragmentView;
    }

    /**
     * True only when the message has media other than a venue or an empty media. For example, a
     * photo counts, while plain text with null media or a venue does not.
     */
    private boolean canHaveCaption() {
        return message.messageOwner != null && message.messageOwner.media != null && !(message.messageOwner.media instanceof MediaVenue) && !(message.messageOwner.media instanceof MediaEmpty);
    }

    @Override
    public boolean onFragmentCreate() {
        // Chooses which text field becomes the editable text. A message that can carry a caption
        // uses caption, and any other message uses messageText. A null value becomes "".
        super.onFragmentCreate();
        if (canHaveCaption()) {
            text = message.caption != null ? message.caption.toString() : "";
        } else {
            text = message.messageText != null ? message.messageText.toString() : "";
        }

        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The editor exists only after createView, so a resume before the view is built skips it.
        if (enterView != null) {
            enterView.onResume();
        }
    }

    /**
     * Same action as action-bar item 1. text is never null here, because it starts as "" and every
     * assignment replaces null with "".
     */
    public void onRemoveClick(View view) {
        if (text != null) {
            showRemoveOptions(getParentActivity());
        }
    }

    public void onReplaceClick(View view) {
        if (text != null) {
            showReplaceOptions(getParentActivity());
        }
    }

    /**
     * Sends the editor's content into commitEdits, which opens the preview screen.
     */
    public void onSendClick(View view) {
        commitEdits();
    }

    private String replaceMentions(String string, String replacement) {
        // If an exception occurs, the string built so far is returned, so a partly replaced result
        // is possible.
        try {
            List<String> mentions = extractTokens(string, "@");
            for (String mention : mentions) {
                string = string.replace(mention, replacement);
            }
        } catch (Exception ignored) {

        }
        return string;
    }

    /**
     * Works like replaceMentions with # tokens. For example, "#a #ab" with "" becomes " #a" after
     * "#ab", then a single space remains.
     */
    private String replaceHashtags(String string, String replacement) {
        try {
            List<String> mentions = extractTokens(string, "#");
            for (String mention : mentions) {
                string = string.replace(mention, replacement);
            }
        } catch (Exception ignored) {

        }
        return string;
    }

    // Links outside the messenger's own domains are replaced only when otherLinks is set; links on them only when tgLinks is set.
    private String replaceLinks(boolean tgLinks, boolean otherLinks, String string, String tgLinksReplace, String otherLinksReplace) {
        try {
            List<String> mentions = extractUrls(string);
            for (String mention : mentions) {
                // The domain test is a case-insensitive substring test on the whole URL text, not
                // a host comparison. The two conditions are exact opposites on the domain part, so
                // each URL is replaced by at most one branch.
                if (!mention.toLowerCase().contains("t.me") && !mention.toLowerCase().contains("telegram.me") && !mention.toLowerCase().contains("telegram.dog") && !mention.toLowerCase().contains("telesco.pe") && otherLinks) {
                    string = string.replace(mention, otherLinksReplace);
                }
                if (tgLinks && (mention.toLowerCase().contains("t.me") || mention.toLowerCase().contains("telegram.me") || mention.toLowerCase().contains("telegram.dog") || mention.toLowerCase().contains("telesco.pe"))) {
                    string = string.replace(mention, tgLinksReplace);
                }
            }
        } catch (Exception ignored) {

        }
        return string;
    }

    /**
     * Finds URLs that start with one of the listed schemes, ignoring case. A bare domain without a
     * scheme, such as "t.me/x", is not found. Longer URLs come first, so that replacing a URL does
     * not cut into a longer one that starts with it.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();

        // The pattern is a scheme, a colon, then one or more "//" or single backslashes, then a
        // run of characters from the class. A space or any character outside the class ends the
        // match.
        String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        while (m.find()) {
            result.add(input.substring(m.start(0), m.end(0)));
        }
        result.sort((a, b) -> b.length() - a.length());

        return result;
    }

    /**
     * start goes into the regex unescaped. It must not be a regex metacharacter. The callers here
     * pass only "@" or "#". Longer tokens come first, so that replacing "@ab" does not cut into
     * "@abc".
     */
    public static List<String> extractTokens(String text, String start) {
        List<String> tokens = new ArrayList<String>();
        // \w+ stops at any non-word character. For example, "@a.b" yields "@a", and "@" followed
        // by a space yields nothing.
        Pattern patt = Pattern.compile("(" + start + "\\w+)");
        Matcher matcher = patt.matcher(text);
        while (matcher.find())
            tokens.add(matcher.group(1));
        tokens.sort((a, b) -> b.length() - a.length());

        return tokens;
    }

    /**
     * Writes the editor text back into every text field of the copied message, then hands the
     * message to a MessagePreview. The send button listener set in createView is the only caller.
     */
    private void commitEdits() {
        // The keyboard is closed before the preview screen is pushed.
        enterView.closeKeyboard();
        MessageObject messageObject = message;
        // A null editor text skips the write-back, and the preview then shows the copy with the
        // fields blanked in createView.
        if (messageObject != null && enterView.getMessageEditText().getText() != null) {
            // The same string goes into the owner message, the legacy media caption, caption and
            // messageText, so every reader of the message sees the edited text.
            messageObject.messageOwner.message = enterView.getMessageEditText().getText().toString();
            if (messageObject.messageOwner.media != null) {
                messageObject.messageOwner.media.captionLegacy = enterView.getMessageEditText().getText().toString();
            }
            messageObject.caption = enterView.getMessageEditText().getText().toString();
            messageObject.messageText = enterView.getMessageEditText().getText().toString();

            // A new Peer is assigned instead of changing the existing one. from_id was shared with
            // the source message by copyMessage, so mutating it would also change the caller's
            // message.
            messageObject.messageOwner.from_id = new Peer();
            messageObject.messageOwner.from_id.user_id = -1;
            messageObject.applyNewText();
        }
        // The silent switch starts unchecked, and each tap flips it through toggleSwitch.
        MessagePreview messagePreview = MessagePreview.create(getParentActivity(), messageObject, null, false, null, true);
        messagePreview.getSilentSwitch().setChecked(false, false);
        messagePreview.getSilentSwitch().setOnClickListener(v -> toggleSwitch(messagePreview, v));
        presentFragment(messagePreview);
        // The confirm listener is attached after presentFragment, and it sends through the preview
        // before finishing this fragment.
        messagePreview.getConfirmButton().setOnClickListener(v -> onPreviewClose(messagePreview, v));
    }

    /**
     * The order is send, then finishFragment, so this screen closes only after send has been
     * called.
     */
    public void onPreviewClose(MessagePreview messagePreview, View v) {
        messagePreview.send();
        finishFragment();
    }

    /**
     * Flips the silent switch to the opposite of its current state, passing true as the second
     * argument, unlike the false used at setup.
     */
    static void toggleSwitch(MessagePreview messagePreview, View v) {
        boolean isSilent = messagePreview.getSilentSwitch().isChecked();
        Switch silentSwitch = messagePreview.getSilentSwitch();
        if (isSilent) {
            silentSwitch.setChecked(false, true);
        } else {
            silentSwitch.setChecked(true, true);
        }
    }

    /**
     * Builds the replace sheet with four checkbox and field pairs: messenger links, mentions, tags
     * and other links. It presets them from prefs and passes every widget to applyReplacements
     * when OK is pressed.
     */
    private void showReplaceOptions(Context context) {
        BottomSheet.Builder editBox = new BottomSheet.Builder(context);
        editBox.setTitle(LocaleController.getString("ReplaceIDandLinks", R.string.ReplaceIDandLinks));
        editBox.setApplyTopPadding(false);
        editBox.setApplyBottomPadding(false);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        ScrollView scrollView = new ScrollView(context);

        CheckBoxCell tgLinksBox = new CheckBoxCell(context, 1);
        tgLinksBox.setTextColor(Theme.getColor("dialogTextGray2"));
        // Each checkbox starts from its FPRO_REPLACE_* flag, which defaults to false. Each field
        // starts from its matching *_STR string, which defaults to "".
        tgLinksBox.setText(LocaleController.getString("ReplaceTgLinks", R.string.ReplaceTgLinks), null, prefs.getBoolean("FPRO_REPLACE_TGLINKS", false), true);
        tgLinksBox.setOnClickListener(vv -> tgLinksBox.setChecked(!tgLinksBox.isChecked(), true));
        ll.addView(tgLinksBox, LayoutHelper.createLinear(-1, -2, 0, 0, 0, 0, 0));

        ReplaceField tg = new ReplaceField(context);
        tg.setText(prefs.getString("FPRO_REPLACE_TG_LINKS_STR", ""), true);
        tg.getTextView().setHint(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        // Tapping a field opens showTextInputDialog, which writes the entered text back into that
        // field, not into prefs. Prefs are updated only by applyReplacements.
        tg.setOnClickListener((View vi) -> openTextInput(tg, context, vi));
        ll.addView(tg, LayoutHelper.createLinear(-1, -2, 0, 0, 0, 0, 0));

        CheckBoxCell mentionsBox = new CheckBoxCell(context, 1);
        mentionsBox.setTextColor(Theme.getColor("dialogTextGray2"));
        mentionsBox.setText(LocaleController.getString("ReplaceIDs", R.string.ReplaceIDs), null, prefs.getBoolean("FPRO_REPLACE_IDS", false), true);
        ll.addView(mentionsBox, LayoutHelper.createLinear(-1, -2, 0, 0, 5, 0, 0));
        mentionsBox.setOnClickListener(vi -> mentionsBox.setChecked(!mentionsBox.isChecked(), true));

        ReplaceField ids = new ReplaceField(context);
        ids.setText(prefs.getString("FPRO_REPLACE_IDS_STR", ""), true);
        ids.getTextView().setHint(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        ll.addView(ids, LayoutHelper.createLinear(-1, -2, 0, 0, 0, 0, 0));
        ids.setOnClickListener((View vi) -> openTextInput(ids, context, vi));

        CheckBoxCell tagsBox = new CheckBoxCell(context, 1);
        tagsBox.setTextColor(Theme.getColor("dialogTextGray2"));
        tagsBox.setText(LocaleController.getString("ReplaceTags", R.string.ReplaceTags), null, prefs.getBoolean("FPRO_REPLACE_TAGS", false), true);
        // Besides toggling, the tags checkbox also calls onTagsToggled, whose body is empty.
        tagsBox.setOnClickListener(vi -> {
            tagsBox.setChecked(!tagsBox.isChecked(), true);
            onTagsToggled(tagsBox, context);
        });
        ll.addView(tagsBox, LayoutHelper.createLinear(-1, -2, 0, 0, 5, 0, 0));
        ReplaceField tags = new ReplaceField(context);
        tags.setText(prefs.getString("FPRO_REPLACE_TAGS_STR", ""), true);
        tags.getTextView().setHint(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        tags.setOnClickListener((View vi) -> openTextInput(tags, context, vi));
        ll.addView(tags, LayoutHelper.createLinear(-1, -2, 0, 0, 0, 0, 0));

        CheckBoxCell otherTGL = new CheckBoxCell(context, 1);
        otherTGL.setTextColor(Theme.getColor("dialogTextGray2"));
        otherTGL.setText(LocaleController.getString("ReplaceOtherLinks", R.string.ReplaceOtherLinks), null, prefs.getBoolean("FPRO_REPLACE_OTHER_TGLINKS", false), true);
        otherTGL.setOnClickListener((View vi) -> otherTGL.setChecked(!otherTGL.isChecked(), true));
        ll.addView(otherTGL, LayoutHelper.createLinear(-1, -2, 0, 0, 5, 0, 0));
        ReplaceField other = new ReplaceField(context);
        other.setText(prefs.getString("FPRO_REPLACE_OTHER_LINKS_STR", ""), true);
        other.getTextView().setHint(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        other.setOnClickListener((View vi) -> openTextInput(other, context, vi));
        ll.addView(other, LayoutHelper.createLinear(-1, -2, 0, 0, 0, 0, 0));

        BottomSheet.ButtonView btnView = new BottomSheet.ButtonView(getParentActivity(), 1);
        btnView.setBackgroundDrawable(Theme.getSelectorDrawable(false));
        btnView.setTextAndIcon(LocaleController.getString("OK", R.string.OK).toUpperCase(), 0);
        btnView.setTextColor(Theme.getColor("windowBackgroundWhiteRedText"));
        // The lambda captures the builder and all eight widgets, so applyReplacements reads their
        // state at the moment OK is pressed.
        btnView.setOnClickListener((View vi) -> applyReplacements(editBox, mentionsBox, tagsBox, tgLinksBox, otherTGL, ids, tags, tg, other, vi));
        ll.addView(btnView, LayoutHelper.createLinear(-1, 48));

        scrollView.addView(ll);
        editBox.setCustomView(scrollView);
        presentFragment(editBox.create());
        // The open keyboard is closed after the sheet is presented.
        if (enterView.isKeyboardVisible()) {
            enterView.closeKeyboard();
        }
    }

    /**
     * The sheet is dismissed first. Flags are stored whether or not they are checked. Replacement
     * strings are stored only for the checked options.
     */
    public void applyReplacements(BottomSheet.Builder editBox, CheckBoxCell mentionsBox, CheckBoxCell tagsBox, CheckBoxCell tgLinksBox, CheckBoxCell otherLinksBox, ReplaceField mentionsInput, ReplaceField tagsInput, ReplaceField tgLinkInput, ReplaceField otherLinkInput, View v) {
        // The flags are saved before the replacements run, so a sheet reopened later shows the
        // same checkbox states.
        editBox.getDismissRunnable().run();
        String replacement = "";
        prefs.edit().putBoolean("FPRO_REPLACE_IDS", mentionsBox.isChecked()).apply();
        prefs.edit().putBoolean("FPRO_REPLACE_TAGS", tagsBox.isChecked()).apply();
        prefs.edit().putBoolean("FPRO_REPLACE_TGLINKS", tgLinksBox.isChecked()).apply();
        prefs.edit().putBoolean("FPRO_REPLACE_OTHER_TGLINKS", otherLinksBox.isChecked()).apply();
        // The steps run in the order mentions, tags, links, and each step works on the previous
        // step's output. For example, "@ab hi" with mention replacement "#x" and tags replacement
        // "Y" becomes "#x hi", then "Y hi".
        if (mentionsBox.isChecked()) {
            replacement = mentionsInput.getTextView().getText() != null ? mentionsInput.getTextView().getText().toString() : "";
            prefs.edit().putString("FPRO_REPLACE_IDS_STR", replacement).apply();
            text = replaceMentions(text, replacement);
        }
        if (tagsBox.isChecked()) {
            replacement = tagsInput.getTextView().getText() != null ? tagsInput.getTextView().getText().toString() : "";
            prefs.edit().putString("FPRO_REPLACE_TAGS_STR", replacement).apply();
            text = replaceHashtags(text, replacement);
        }
        // For links, both replacement strings are stored when either link box is checked, and
        // replaceLinks then applies only the branches whose flags are set.
        if (tgLinksBox.isChecked() || otherLinksBox.isChecked()) {
            replacement = tgLinkInput.getTextView().getText() != null ? tgLinkInput.getTextView().getText().toString() : "";
            prefs.edit().putString("FPRO_REPLACE_TG_LINKS_STR", replacement).apply();
            String otherReplacement = otherLinkInput.getTextView().getText() != null ? otherLinkInput.getTextView().getText().toString() : "";
            prefs.edit().putString("FPRO_REPLACE_OTHER_LINKS_STR", otherReplacement).apply();
            text = replaceLinks(tgLinksBox.isChecked(), otherLinksBox.isChecked(), text, replacement, otherReplacement);
        }


        if (text == null) {
            text = "";
        }
        // The result is written over the editor content. Because text is not updated by typing,
        // manual edits made since the last apply are replaced by the stored text plus these
        // replacements.
        enterView.getMessageEditText().setText(text);
    }

    /**
     * Opens the text entry dialog for the tapped field. The view argument is not used.
     */
    public void openTextInput(ReplaceField field, Context context, View vi) {
        showTextInputDialog(field, context);
    }

    /**
     * Called after each toggle of the replace sheet's tags checkbox. The body is empty, so the
     * toggle has no further effect.
     */
    public void onTagsToggled(CheckBoxCell tagsBox, Context context) {
    }

    /**
     * Builds the remove sheet with four checkboxes and no text fields. Their flags live under
     * FPRO_REMOVE_* and FPRO_OTHER_TGLINKS, which are separate keys from the replace sheet's
     * flags.
     */
    private void showRemoveOptions(Context context) {
        BottomSheet.Builder editBox = new BottomSheet.Builder(context);
        editBox.setTitle(LocaleController.getString("RemoveIds", R.string.RemoveIds));
        editBox.setApplyTopPadding(false);
        editBox.setApplyBottomPadding(false);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        CheckBoxCell checkTgLinks = new CheckBoxCell(context, 1);
        checkTgLinks.setTextColor(Theme.getColor("dialogTextGray2"));
        // The checkbox starts from FPRO_REMOVE_TGLINKS, which applyRemovals saves under the same
        // key.
        checkTgLinks.setText(LocaleController.getString("RemoveTgLinks", R.string.RemoveTgLinks), null, prefs.getBoolean("FPRO_REMOVE_TGLINKS", false), true);
        checkTgLinks.setOnClickListener(vi -> checkTgLinks.setChecked(!checkTgLinks.isChecked(), true));
        ll.addView(checkTgLinks, LayoutHelper.createLinear(-1, -2, 0, 0, 0, 0, 0));

        CheckBoxCell mentionsBox = new CheckBoxCell(context, 1);
        mentionsBox.setTextColor(Theme.getColor("dialogTextGray2"));
        mentionsBox.setText(LocaleController.getString("RemoveJustIds", R.string.RemoveJustIds), null, prefs.getBoolean("FPRO_REMOVE_IDS", false), true);
        mentionsBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mentionsBox.setChecked(!mentionsBox.isChecked(), true);
            }
        });
        ll.addView(mentionsBox, LayoutHelper.createLinear(-1, -2, 0, 0, 5, 0, 0));
        CheckBoxCell tagsBox = new CheckBoxCell(context, 1);
        tagsBox.setTextColor(Theme.getColor("dialogTextGray2"));
        tagsBox.setText(LocaleController.getString("RemoveTags", R.string.RemoveTags), null, prefs.getBoolean("FPRO_REMOVE_TAGS", false), true);
        tagsBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tagsBox.setChecked(!tagsBox.isChecked(), true);
            }
        });
        ll.addView(tagsBox, LayoutHelper.createLinear(-1, -2, 0, 0, 5, 0, 0));

        CheckBoxCell otherTgLinks = new CheckBoxCell(context, 1);
        otherTgLinks.setTextColor(Theme.getColor("dialogTextGray2"));
        // This flag is read and written as FPRO_OTHER_TGLINKS, without the REMOVE_ part. Both
        // sides must use the same key for the state to carry over.
        otherTgLinks.setText(LocaleController.getString("RemoveOtherLinks", R.string.RemoveOtherLinks), null, prefs.getBoolean("FPRO_OTHER_TGLINKS", false), true);
        otherTgLinks.setOnClickListener(vi -> otherTgLinks.setChecked(!otherTgLinks.isChecked(), true));
        ll.addView(otherTgLinks, LayoutHelper.createLinear(-1, -2, 0, 0, 5, 0, 0));

        BottomSheet.ButtonView btnView = new BottomSheet.ButtonView(getParentActivity(), 1);
        btnView.setBackgroundDrawable(Theme.getSelectorDrawable(false));
        btnView.setTextAndIcon(LocaleController.getString("OK", R.string.OK).toUpperCase(), 0);
        btnView.setTextColor(Theme.getColor("windowBackgroundWhiteRedText"));
        // OK dismisses the sheet and runs applyRemovals with the four checkboxes' current states.
        btnView.setOnClickListener((View vi) -> applyRemovals(editBox, mentionsBox, tagsBox, checkTgLinks, otherTgLinks, vi));
        ll.addView(btnView, LayoutHelper.createLinear(-1, 48));


        editBox.setCustomView(ll);
        presentFragment(editBox.create());
        if (enterView.isKeyboardVisible()) {
            enterView.closeKeyboard();
        }
    }

    /**
     * The steps run in the same order as in applyReplacements.
     */
    public void applyRemovals(BottomSheet.Builder editBox, CheckBoxCell mentionsBox, CheckBoxCell tagsBox, CheckBoxCell tgLinksBox, CheckBoxCell otherLinksBox, View v) {
        editBox.getDismissRunnable().run();
        prefs.edit().putBoolean("FPRO_REMOVE_IDS", mentionsBox.isChecked()).apply();
        prefs.edit().putBoolean("FPRO_REMOVE_TAGS", tagsBox.isChecked()).apply();
        prefs.edit().putBoolean("FPRO_REMOVE_TGLINKS", tgLinksBox.isChecked()).apply();
        prefs.edit().putBoolean("FPRO_OTHER_TGLINKS", otherLinksBox.isChecked()).apply();
        if (mentionsBox.isChecked()) {
            text = replaceMentions(text, "");
        }
        if (tagsBox.isChecked()) {
            text = replaceHashtags(text, "");
        }
        // Both link flags are passed through, so only the checked kind of link is removed.
        if (tgLinksBox.isChecked() || otherLinksBox.isChecked()) {
            text = replaceLinks(tgLinksBox.isChecked(), otherLinksBox.isChecked(), text, "", "");
        }
        if (text == null) {
            text = "";
        }
        // As in applyReplacements, the result overwrites whatever is currently in the editor.
        enterView.getMessageEditText().setText(text);
    }

    /**
     * The editor starts from the field's current text. An empty entry stores "" in the field.
     */
    private void showTextInputDialog(ReplaceField field, Context context) {
        // A plain EditText inside an alert dialog. Only the positive button changes the field, so
        // dismissing the dialog leaves it as it was.
        AlertDialogs.Builder builder = new AlertDialogs.Builder(context);
        builder.setTitle(LocaleController.getString("ReplaceHint", R.string.ReplaceHint));
        EditText editText = new EditText(context);
        // An empty or null field leaves the editor blank, so the hint-like placeholder is not
        // copied into it.
        if (field.getTextView().getText() != null && field.getTextView().getText().length() > 0) {
            editText.setText(field.getTextView().getText());
        }

        builder.setView(editText);
        builder.setPositiveButton(LocaleController.getString("OK", R.string.OK), (dialog, whichButton) -> {
            // Passes false as the second argument here, while the sheets pass true when they
            // preset fields from prefs.
            field.setText(editText.getText() != null && editText.getText().length() > 0 ? editText.getText().toString() : "", false);
        });
        builder.show();
    }
}
