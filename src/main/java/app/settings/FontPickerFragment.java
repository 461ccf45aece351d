/*
 * Shows a fixed list of seven font display names and, when one is tapped, saves that name plus a
 * matching font asset path to the "plusconfig" preferences. It then reapplies the theme, posts
 * interface-refresh notifications, rebuilds the fragment views and closes itself. createView fills
 * fontNames before it builds the adapter. FontListAdapter reads fontNames directly for its count
 * and row labels, so a list position and a fontNames index are the same thing. The click handler
 * relies on that to look up the chosen name by position.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.xchattellx.org.R;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;

import cells.FontItemView;
import adapters.BaseItemAdapter;

public class FontPickerFragment extends BaseFragment {

    private ListView listView;
    private BaseItemAdapter adapter;
    /**
     * Shared by the click handler and FontListAdapter; row i of the ListView shows
     * fontNames.get(i).
     */
    private ArrayList<String> fontNames=new ArrayList<>();

    @Override
    public View createView(final Context context) {

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("Font", R.string.Font));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        // Clearing first keeps the list at exactly seven entries if createView runs again on the
        // same fragment instance.
        fontNames.clear();
        // The order of these adds fixes each row's position. The first entry pairs with
        // fonts/rmedium.ttf in the click handler, and the rest pair with the other assets under
        // fonts/.
        fontNames.add("\u067e\u06cc\u0634 \u0641\u0631\u0636 \u062a\u0644\u06af\u0631\u0627\u0645");
        fontNames.add("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633");
        fontNames.add("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u0633\u06cc\u0627\u0647");
        fontNames.add("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u0636\u062e\u06cc\u0645");
        fontNames.add("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u0645\u0639\u0645\u0648\u0644\u06cc");
        fontNames.add("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u0645\u062a\u0648\u0633\u0637");
        fontNames.add("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u062e\u06cc\u0644\u06cc \u0628\u0627\u0631\u06cc\u06a9");

        adapter = new FontListAdapter(context);

        fragmentView = new FrameLayout(context);
        LinearLayout linearLayout;

        // This full-size, invisible vertical layout is registered below as the list's empty view.
        // Its touch listener returns true, so touches that land on it are consumed instead of
        // reaching the views beneath.
        linearLayout = new LinearLayout(context);
        ((FrameLayout) fragmentView).addView(linearLayout);
        // addView without explicit params gives the child FrameLayout.LayoutParams, so this cast
        // holds. The params are edited and set back to apply match-parent size and top gravity.
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        linearLayout.setVisibility(View.INVISIBLE);
        layoutParams3.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams3.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams3.gravity = Gravity.TOP;
        linearLayout.setLayoutParams(layoutParams3);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Dividers are removed both by setting a null drawable and by setting zero divider height.
        listView = new ListView(context);
        listView.setEmptyView(linearLayout);
        listView.setVerticalScrollBarEnabled(false);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);
        ((FrameLayout) fragmentView).addView(listView);
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) listView.getLayoutParams();
        layoutParams2.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams2.height = FrameLayout.LayoutParams.MATCH_PARENT;
        listView.setLayoutParams(layoutParams2);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes fontNames directly; for example, tapping the third row stores
                // the third name.
                String fontName = fontNames.get(position);

                SharedPreferences p = ApplicationLoader.applicationContext.getSharedPreferences("plusconfig",Activity.MODE_PRIVATE);
                SharedPreferences.Editor e =  p.edit();
                // The display name is saved unchanged. The asset path is chosen below by comparing
                // that same name against each of the seven literals.
                e.putString("font_main",fontName);
                // Each fontNames entry has its own branch here, so one asset path is written per
                // tap. A name added in createView needs a matching branch, or font_main_asset
                // keeps its old value while font_main changes.
                if(fontNames.get(position).equals("\u067e\u06cc\u0634 \u0641\u0631\u0636 \u062a\u0644\u06af\u0631\u0627\u0645")) {
                    e.putString("font_main_asset", "fonts/rmedium.ttf");
                } else if(fontNames.get(position).equals("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633")) {
                    e.putString("font_main_asset", "fonts/IRANSansMobile.ttf");
                } else if(fontNames.get(position).equals("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u0633\u06cc\u0627\u0647")) {
                    e.putString("font_main_asset", "fonts/IRANSansMobile_Black.ttf");
                } else if(fontNames.get(position).equals("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u0636\u062e\u06cc\u0645")) {
                    e.putString("font_main_asset", "fonts/IRANSansMobile_Bold.ttf");
                } else if(fontNames.get(position).equals("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u0645\u0639\u0645\u0648\u0644\u06cc")) {
                    e.putString("font_main_asset", "fonts/IRANSansMobile_Light.ttf");
                } else if(fontNames.get(position).equals("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u0645\u062a\u0648\u0633\u0637")) {
                    e.putString("font_main_asset", "fonts/IRANSansMobile_Medium.ttf");
                } else if(fontNames.get(position).equals("\u0627\u06cc\u0631\u0627\u0646 \u0633\u0627\u0646\u0633 \u062e\u06cc\u0644\u06cc \u0628\u0627\u0631\u06cc\u06a9")) {
                    e.putString("font_main_asset", "fonts/IRANSansMobile_UltraLight.ttf");
                }

                // commit writes synchronously before it returns, so the new values are stored
                // before the theme and view refresh steps run.
                e.commit();
                // The refresh runs in this order: theme reapply, resource reload, four global
                // notifications, a rebuild of the fragment views in the parent layout, a
                // LaunchActivity refresh, and only then closing this fragment.
                Theme.applyCurrentTheme(context);
                Theme.reloadThemeResources(context,false);
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.reloadInterface);
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.updateInterfaces);
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.dialogsNeedReload);
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.didApplyNewTheme);
                parentLayout.rebuildAllFragmentViews(false,false);
                LaunchActivity.instance.refreshViews();
                FontPickerFragment.this.finishFragment();

            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Hides the soft keyboard once the user starts dragging the list; other scroll
                // states are ignored.
                if (i == SCROLL_STATE_TOUCH_SCROLL) {
                    AndroidUtilities.hideKeyboard(getParentActivity().getCurrentFocus());
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is assigned only in createView, so this guard avoids a null dereference if
        // resume happens before any view was created.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Backs the ListView straight from the outer fontNames list, with a single view type, every
     * row enabled, and ids equal to positions.
     */
    private class FontListAdapter extends BaseItemAdapter {

        private Context context;

        public FontListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return fontNames.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows are built from fontNames inside getView, so no item object is needed here.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A FontItemView is created only when no recycled view is passed in; a recycled row
            // just gets its text replaced.
            if (view == null) {
                view = new FontItemView(context, i);
            }
            FontItemView fontPickItemView = (FontItemView) view;
            String item = fontNames.get(i);
            fontPickItemView.setText(item, true);
            return view;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return true;
        }

        @Override
        public boolean isEnabled(int i) {
            return true;
        }

        @Override
        public int getItemViewType(int i) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            // Reports non-empty regardless of how many entries fontNames holds.
            return false;
        }

    }
}
