/*
 * Shows a list of bundled font files for one font slot (normal, bold, mono or italic). Each row
 * previews the font in its own typeface, and a check marks the path currently saved for that slot.
 * onFragmentCreate fills the list through addFonts before createView attaches the adapter, and
 * each FontItem reads the fragment's fontFamily while it is built. Tapping a row saves its path
 * through FontFamilyManager, drops cached typefaces, reapplies the theme, posts interface reload
 * notifications, rebuilds open fragment views and closes the screen. getFontTitle maps a saved
 * path back to its localized title.
 */
package org.telegram.ui.tools.activty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xchattellx.org.R;

import java.util.ArrayList;

import widget.FontTextView;
import settings.FontFamilyManager;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.ThemeDescription;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.LaunchActivity;

public class FontFamilyFragment extends BaseFragment {

    private RecyclerListView recyclerView;
    private FontListAdapter fontAdapter;
    /**
     * Null until onFragmentCreate runs addFonts; after that the adapter reads rows from it by
     * position, and list order is display order.
     */
    private ArrayList<FontItem> fonts;
    /**
     * Set once by the constructor. It picks the action bar title, the saved setting compared for
     * the check mark and the setting written when a row is tapped.
     */
    private FontFamily fontFamily;

    /**
     * The slot values are mapped one to one onto FontFamilyManager.FontFamily in both FontItem and
     * applyFontFamily, and createView picks a title for each. A new value needs a case in all
     * three places.
     */
    enum FontFamily {
        NORMAL, BOLD, MONO, ITALIC
    }

    /**
     * Inner, not static, because its constructor reads the enclosing fragment's fontFamily, so
     * items can only be built once the fragment has its slot.
     */
    public class FontItem {
        public String name;
        public String path;
        /**
         * Worked out once in the constructor and never recomputed, so rebinding a row shows the
         * state captured when the list was built.
         */
        public boolean selected;

        public FontItem(String name, String path) {
            this.name = name;
            this.path = path;
            // Marked as selected when it is the font currently saved for this family
            FontFamilyManager.FontFamily familyEnum = switch (fontFamily) {
                case NORMAL -> FontFamilyManager.FontFamily.FontFamilyNormal;
                case BOLD -> FontFamilyManager.FontFamily.FontFamilyBold;
                case MONO -> FontFamilyManager.FontFamily.FontFamilyMono;
                case ITALIC -> FontFamilyManager.FontFamily.FontFamilyItalic;
                default -> null;
            };
            if (familyEnum != null) {
                // A plain string comparison against the stored path. The "default" entry is
                // checked only when the stored value is exactly "default".
                this.selected = FontFamilyManager.getFontPath(familyEnum).equals(path);
            }
        }
    }

    /**
     * The slot must be set here, before onFragmentCreate builds FontItems that read it.
     */
    public FontFamilyFragment(FontFamily fontFamily) {
        super();
        this.fontFamily = fontFamily;
    }

    /**
     * Builds 17 entries in display order. "default" is a key rather than a file, and the other
     * paths are passed to AndroidUtilities.getTypeface for previews and stored as the setting.
     * Titles here and the cases in getFontTitle use the same paths and string keys, so they must
     * change together.
     */
    private void addFonts() {
        fonts = new ArrayList<>();
        fonts.add(new FontItem(LocaleController.getString("SuperFontDefault", R.string.SuperFontDefault), "default"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontIranSans1", R.string.SuperFontIranSans1), "fonts/custom/ravan-sans-1.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontIranSans2", R.string.SuperFontIranSans2), "fonts/custom/ravan-sans-2.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontIranSans3", R.string.SuperFontIranSans3), "fonts/custom/ravan-sans-3.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontIranSans4", R.string.SuperFontIranSans4), "fonts/custom/ravan-sans-4.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontIranSans5", R.string.SuperFontIranSans5), "fonts/custom/ravan-sans-5.ttf"));

        fonts.add(new FontItem(LocaleController.getString("SuperFontDastSans1", R.string.SuperFontDastSans1), "fonts/custom/dast-sans-1.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontDastSans2", R.string.SuperFontDastSans2), "fonts/custom/dast-sans-2.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontDastSans3", R.string.SuperFontDastSans3), "fonts/custom/dast-sans-3.ttf"));

        fonts.add(new FontItem(LocaleController.getString("SuperFontYekan1", R.string.SuperFontYekan1), "fonts/custom/yekan-1.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontYekan2", R.string.SuperFontYekan2), "fonts/custom/yekan-2.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontYekan3", R.string.SuperFontYekan3), "fonts/custom/yekan-3.ttf"));

        fonts.add(new FontItem(LocaleController.getString("SuperFontHoma", R.string.SuperFontHoma), "fonts/custom/homa.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontDavat", R.string.SuperFontDavat), "fonts/custom/davat.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontVazir", R.string.SuperFontVazir), "fonts/custom/vazir.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontElham", R.string.SuperFontElham), "fonts/custom/elham.ttf"));
        fonts.add(new FontItem(LocaleController.getString("SuperFontMorvarid", R.string.SuperFontMorvarid), "fonts/custom/morvarid.ttf"));
    }

    /**
     * Reverse lookup from a stored path to its title. For example, "fonts/custom/homa.ttf" returns
     * the SuperFontHoma string. A null path throws NullPointerException, because the switch is on
     * a String.
     */
    public static String getFontTitle(String fontPath) {
        return switch (fontPath) {
            case "fonts/custom/ravan-sans-1.ttf" ->
                    LocaleController.getString("SuperFontIranSans1", R.string.SuperFontIranSans1);
            case "fonts/custom/ravan-sans-2.ttf" ->
                    LocaleController.getString("SuperFontIranSans2", R.string.SuperFontIranSans2);
            case "fonts/custom/ravan-sans-3.ttf" ->
                    LocaleController.getString("SuperFontIranSans3", R.string.SuperFontIranSans3);
            case "fonts/custom/ravan-sans-4.ttf" ->
                    LocaleController.getString("SuperFontIranSans4", R.string.SuperFontIranSans4);
            case "fonts/custom/ravan-sans-5.ttf" ->
                    LocaleController.getString("SuperFontIranSans5", R.string.SuperFontIranSans5);
            case "fonts/custom/dast-sans-1.ttf" ->
                    LocaleController.getString("SuperFontDastSans1", R.string.SuperFontDastSans1);
            case "fonts/custom/dast-sans-2.ttf" ->
                    LocaleController.getString("SuperFontDastSans2", R.string.SuperFontDastSans2);
            case "fonts/custom/dast-sans-3.ttf" ->
                    LocaleController.getString("SuperFontDastSans3", R.string.SuperFontDastSans3);
            case "fonts/custom/yekan-1.ttf" ->
                    LocaleController.getString("SuperFontYekan1", R.string.SuperFontYekan1);
            case "fonts/custom/yekan-2.ttf" ->
                    LocaleController.getString("SuperFontYekan2", R.string.SuperFontYekan2);
            case "fonts/custom/yekan-3.ttf" ->
                    LocaleController.getString("SuperFontYekan3", R.string.SuperFontYekan3);
            case "fonts/custom/homa.ttf" -> LocaleController.getString("SuperFontHoma", R.string.SuperFontHoma);
            case "fonts/custom/davat.ttf" -> LocaleController.getString("SuperFontDavat", R.string.SuperFontDavat);
            case "fonts/custom/vazir.ttf" -> LocaleController.getString("SuperFontVazir", R.string.SuperFontVazir);
            case "fonts/custom/elham.ttf" -> LocaleController.getString("SuperFontElham", R.string.SuperFontElham);
            case "fonts/custom/morvarid.ttf" ->
                    LocaleController.getString("SuperFontMorvarid", R.string.SuperFontMorvarid);
            default ->
                // Unknown paths and "default" map to the default font title
                    LocaleController.getString("SuperFontDefault", R.string.SuperFontDefault);
        };
    }

    /**
     * The position argument is not used; the tapped font comes from the FontItem the cell was last
     * bound to. The method returns early when the fragment has no activity or parent layout, or
     * when the view is not a preview cell.
     */
    private void onFontClicked(Context context, View view, int position) {
        if (getParentActivity() == null || parentLayout == null || !(view instanceof FontPreviewCell)) {
            return;
        }

        FontPreviewCell cell = (FontPreviewCell) view;
        FontItem clickedFont = cell.getFont();

        // Saved first, so that the theme reload and view rebuild below pick up the new path.
        applyFontFamily(clickedFont.path);
        // Cleared before the theme is reapplied and views are rebuilt, so typefaces loaded under
        // the old setting are not handed out again.
        AndroidUtilities.typefaceCache.clear();
        Theme.applyCurrentTheme(context);
        Theme.reloadThemeResources(context, false);

        // Four global notifications let every registered listener redraw with the new font and
        // theme.
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.reloadInterface);
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.updateInterfaces);
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
        NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.didApplyNewTheme);

        // Rebuilds the views of fragments already in the stack, so screens built earlier also show
        // the new font.
        parentLayout.rebuildAllFragmentViews(false, false);

        LaunchActivity.instance.refreshViews();

        // The screen closes right after applying, so the stale check marks in this list are never
        // shown.
        this.finishFragment();
    }

    private void applyFontFamily(String fontPath) {
        FontFamilyManager.FontFamily familyEnum = switch (fontFamily) {
            case NORMAL -> FontFamilyManager.FontFamily.FontFamilyNormal;
            case BOLD -> FontFamilyManager.FontFamily.FontFamilyBold;
            case MONO -> FontFamilyManager.FontFamily.FontFamilyMono;
            case ITALIC -> FontFamilyManager.FontFamily.FontFamilyItalic;
            default -> null;
        };

        // All four slot values are mapped above, so this return only guards the default branch.
        if (familyEnum == null) return;
        FontFamilyManager.setFontPath(familyEnum, fontPath);
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        // Title per slot. A slot without a case here keeps the action bar's previous title.
        switch (fontFamily) {
            case NORMAL:
                actionBar.setTitle(LocaleController.getString("SuperSettingsFontFamilyNormal", R.string.SuperSettingsFontFamilyNormal));
                break;
            case BOLD:
                actionBar.setTitle(LocaleController.getString("SuperSettingsFontFamilyBold", R.string.SuperSettingsFontFamilyBold));
                break;
            case MONO:
                actionBar.setTitle(LocaleController.getString("SuperSettingsFontFamilyMono", R.string.SuperSettingsFontFamilyMono));
                break;
            case ITALIC:
                actionBar.setTitle(LocaleController.getString("SuperSettingsFontFamilyItalic", R.string.SuperSettingsFontFamilyItalic));
                break;
        }


        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the back button id set up above, which closes the screen without changing
                // anything.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // The adapter is created here but reads fonts, which onFragmentCreate has already filled
        // by the time createView runs.
        fontAdapter = new FontListAdapter(context);
        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        recyclerView = new RecyclerListView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setAdapter(fontAdapter);
        // -1, -1 fills the frame in both directions.
        frameLayout.addView(recyclerView, LayoutHelper.createFrame(-1, -1));
        recyclerView.setOnItemClickListener((view, position) -> {
            onFontClicked(context, view, position);
        });

        return fragmentView;
    }

    @Override
    public boolean onFragmentCreate() {
        // The list must exist before createView builds the adapter over it.
        addFonts();
        return super.onFragmentCreate();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null when the view has not been created yet. A rebind redraws rows with
        // the selected values captured when the items were built.
        if (fontAdapter != null) {
            fontAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        ArrayList<ThemeDescription> themeDescriptions = new ArrayList<>();
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.FLAG_CELLBACKGROUNDCOLOR, new Class[]{FontPreviewCell.class}, null, null, null, "windowBackgroundWhite"));
        themeDescriptions.add(new ThemeDescription(fragmentView, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "windowBackgroundGray"));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_BACKGROUND, null, null, null, null, "actionBarDefault"));
        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.FLAG_LISTGLOWCOLOR, null, null, null, null, "actionBarDefault"));

        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_ITEMSCOLOR, null, null, null, null, "actionBarDefaultIcon"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_TITLECOLOR, null, null, null, null, "actionBarDefaultTitle"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_SELECTORCOLOR, null, null, null, null, "actionBarDefaultSelector"));
        themeDescriptions.add(new ThemeDescription(actionBar, ThemeDescription.FLAG_AB_SEARCHPLACEHOLDER, null, null, null, null, "actionBarDefaultSearchPlaceholder"));

        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.FLAG_SELECTOR, null, null, null, null, "listSelectorSDK21"));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{View.class}, Theme.dividerPaint, null, null, "divider"));

        themeDescriptions.add(new ThemeDescription(recyclerView, ThemeDescription.FLAG_BACKGROUNDFILTER, new Class[]{ShadowSectionCell.class}, null, null, null, "windowBackgroundGrayShadow"));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{FontFamilyFragment.FontPreviewCell.class}, new String[]{"nameView"}, null, null, null, "windowBackgroundWhiteBlackText"));

        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{FontFamilyFragment.FontPreviewCell.class}, new String[]{"persianTextView"}, null, null, null, "windowBackgroundWhiteGrayText3"));
        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{FontFamilyFragment.FontPreviewCell.class}, new String[]{"englishTextView"}, null, null, null, "windowBackgroundWhiteGrayText3"));

        themeDescriptions.add(new ThemeDescription(recyclerView, 0, new Class[]{FontFamilyFragment.FontPreviewCell.class}, new String[]{"checkImage"}, null, null, null, "featuredStickers_addedIcon"));
        return themeDescriptions;
    }

    /**
     * One list row: the font's name, two fixed sample lines and a check icon, with the three text
     * lines drawn in the row's own typeface.
     */
    public class FontPreviewCell extends FrameLayout {
        private TextView persianTextView;
        private TextView englishTextView;
        private TextView nameView;
        private ImageView checkImage;
        private boolean drawDivider;
        private FontItem font;

        public FontPreviewCell(Context context) {
            super(context);
            // FrameLayout skips onDraw by default, and the divider is drawn there.
            setWillNotDraw(false);

            nameView = new FontTextView(context);
            nameView.setTextColor(Theme.getColor("dialogTextBlack"));
            nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            nameView.setLines(1);
            nameView.setMaxLines(1);
            nameView.setSingleLine(true);
            nameView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
            nameView.setEllipsize(TextUtils.TruncateAt.END);
            nameView.setGravity(Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT));
            AndroidUtilities.setNormalTypeface(nameView);
            // Margins are 23dp on the start side and 71dp on the end side, leaving room for the
            // check icon. Top offsets of 3, 30 and 52dp stack the name and the two sample lines
            // within the 94dp row.
            addView(nameView, LayoutHelper.createFrameWithMargins(-1, -1, Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT), LocaleController.isRTL ? 71 : 23, 3, LocaleController.isRTL ? 23 : 71, 0));

            persianTextView = new FontTextView(context);
            persianTextView.setTextColor(Theme.getColor("dialogTextGray3"));
            persianTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            persianTextView.setLines(1);
            persianTextView.setMaxLines(1);
            persianTextView.setSingleLine(true);
            persianTextView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
            persianTextView.setEllipsize(TextUtils.TruncateAt.END);
            persianTextView.setGravity(Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT));
            addView(persianTextView, LayoutHelper.createFrameWithMargins(-1, -1, Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT), LocaleController.isRTL ? 71 : 23, 30, LocaleController.isRTL ? 23 : 71, 0));

            englishTextView = new FontTextView(context);
            englishTextView.setTextColor(Theme.getColor("dialogTextGray3"));
            englishTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            englishTextView.setLines(1);
            englishTextView.setMaxLines(1);
            englishTextView.setSingleLine(true);
            englishTextView.setPadding(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
            englishTextView.setEllipsize(TextUtils.TruncateAt.END);
            englishTextView.setGravity(Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT));
            addView(englishTextView, LayoutHelper.createFrameWithMargins(-1, -1, Gravity.TOP | (LocaleController.isRTL ? Gravity.RIGHT : Gravity.LEFT), LocaleController.isRTL ? 71 : 23, 52, LocaleController.isRTL ? 23 : 71, 0));

            checkImage = new ImageView(context);
            checkImage.setColorFilter(new PorterDuffColorFilter(Theme.getColor("featuredStickers_addedIcon"), PorterDuff.Mode.MULTIPLY));
            checkImage.setImageResource(R.drawable.sticker_added);
            // A 19 by 14dp check on the end side (right in LTR, left in RTL), centered vertically
            // with 23dp side margins.
            addView(checkImage, LayoutHelper.createFrameWithMargins(19, 14, (LocaleController.isRTL ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL, 23, 0, 23, 0));
        }

        /**
         * Stores the item so taps can read it back through getFont. Each of the three views gets
         * the typeface for font.path, and the divider flag is kept for onMeasure and onDraw.
         */
        public void bind(FontItem font, boolean divider) {
            this.font = font; // Store the font item
            nameView.setText(font.name);
            // Fixed sample text shown in every row; only its typeface changes.
            persianTextView.setText("\u0633\u0644\u0627\u0645 \u0627\u06cc\u0646 \u06cc\u06a9 \u0645\u062a\u0646 \u0622\u0632\u0645\u0627\u06cc\u0634\u06cc \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u0641\u0648\u0646\u062a \u0627\u0633\u062a.");
            englishTextView.setText("Hello this is a test text for this font.");
            nameView.setTypeface(AndroidUtilities.getTypeface(font.path));
            persianTextView.setTypeface(AndroidUtilities.getTypeface(font.path));
            englishTextView.setTypeface(AndroidUtilities.getTypeface(font.path));

            drawDivider = divider;
        }

        public FontItem getFont() {
            return font;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (drawDivider) {
                // A line one pixel above the bottom edge, inset 20dp on the start side. In LTR it
                // runs from x = dp(20) to the full width; in RTL it runs from 0 to width - dp(20).
                canvas.drawLine(LocaleController.isRTL ? 0 : AndroidUtilities.dp(20), getMeasuredHeight() - 1, getMeasuredWidth() - (LocaleController.isRTL ? AndroidUtilities.dp(20) : 0), getMeasuredHeight() - 1, Theme.dividerPaint);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Height is fixed rather than measured from content: 94dp plus one pixel for the
            // divider. At density 2 a row with a divider is 188 + 1 = 189px, and the last row is
            // 188px. Width takes the parent's size exactly.
            super.onMeasure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(AndroidUtilities.dp(94) + (drawDivider ? 1 : 0), MeasureSpec.EXACTLY));
        }

        public void setFontSelected(boolean selected) {
            // INVISIBLE rather than GONE keeps the icon's space, so text layout does not shift
            // between checked and unchecked rows.
            checkImage.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    private class FontListAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        public FontListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row is a tappable font choice.
            return true;
        }

        @Override
        public int getItemCount() {
            return fonts.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FontPreviewCell cell = (FontPreviewCell) holder.itemView;
            // Every row but the last gets a divider. With 17 fonts, positions 0 to 15 draw one and
            // position 16 does not.
            cell.bind(fonts.get(position), position != fonts.size() - 1);
            // Set on every bind because cells are recycled and would otherwise keep another row's
            // check state.
            cell.setFontSelected(fonts.get(position).selected);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FontPreviewCell cell = new FontPreviewCell(context);
            // Background is set once per created cell; getThemeDescriptions recolors it later.
            cell.setBackgroundColor(Theme.getColor("windowBackgroundWhite"));
            return new RecyclerListView.ViewHolder(cell);
        }
    }
}
