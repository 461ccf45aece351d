/*
 * Shows today's Persian calendar date together with the titles of any events recorded for that
 * day. createView sets up the action bar and inflates a layout, then tints and re-fonts its views
 * and fills in the date from PersianDateHelper. It then scans the event list parsed from a raw
 * resource for entries matching today's month and day. The matched titles fill the description,
 * and the copy row puts them on the clipboard with a short toast. The back, pause and resume
 * overrides only call the base class.
 */
package app.settings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.xchattellx.org.R;

import app.utils.PersianDateHelper;
import app.utils.RawResourceLoader;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.tools.model.Root;

public class LocalDateFragment extends BaseFragment {

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public View createView(Context context) {

        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("LocalDate", R.string.LocalDate));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // Only item id -1 is acted on, and any other menu id is ignored.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        FrameLayout parent = new FrameLayout(context);
        parent.setBackgroundColor(Color.WHITE);

        // This is assigned before the content is built, so createView returns the same container
        // that the inflated layout is added to later.
        fragmentView = parent;

        // The layout is inflated with a null root, so the XML root's layout params are dropped and
        // addView later gives it the FrameLayout defaults.
        View v = getParentActivity().getLayoutInflater().inflate(R.layout.activity_date, null);
        RelativeLayout rlText = v.findViewById(R.id.ly_select_02);
        TextView copyTxt = v.findViewById(R.id.copy_txt);
        TextView title = v.findViewById(R.id.des_title);
        TextView dateTxt = v.findViewById(R.id.date);
        ImageView img = v.findViewById(R.id.img_copy);


        // The icon and copy label are tinted with the action bar theme color, so they follow the
        // current theme.
        img.setColorFilter(new PorterDuffColorFilter(Theme.getColor("actionBarDefault"), PorterDuff.Mode.MULTIPLY));
        copyTxt.setTextColor(Theme.getColor("actionBarDefault"));

        TextView des = v.findViewById(R.id.des);
        dateTxt.setText(PersianDateHelper.getTodayString());
        // Fonts are loaded from assets on each createView, and a missing file makes
        // createFromAsset throw.
        Typeface iransans = Typeface.createFromAsset(getParentActivity().getAssets(), "fonts/IRANSansMobile.ttf");
        Typeface iransansBold = Typeface.createFromAsset(getParentActivity().getAssets(), "fonts/IRANSansMobile_Bold.ttf");
        dateTxt.setTypeface(iransans);
        des.setTypeface(iransans);
        copyTxt.setTypeface(iransansBold);
        title.setTypeface(iransansBold);
        // Day and month come back as strings, and parseInt throws NumberFormatException if either
        // is not a plain integer.
        int date = Integer.parseInt(PersianDateHelper.getDayString());
        int month = Integer.parseInt(PersianDateHelper.getMonthString());
        // Each call re-reads and parses the events resource, so every createView rebuilds the
        // event list.
        RawResourceLoader resourceLoader = new RawResourceLoader(getParentActivity().getResources(), R.raw.events);
        Root root = resourceLoader.parse(Root.class);
        // Collect the titles of all calendar events that fall on today's day and month
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < root.getPersianCalendar().size(); i++) {
            // A match needs both month and day. For example, on month 1 day 1, two matching events
            // titled A and B give "A\nB\n", with a trailing newline.
            if (root.getPersianCalendar().get(i).getMonth() == month && root.getPersianCalendar().get(i).getDay() == date) {
                if (root.getPersianCalendar().get(i).getHoliday()) {
                    // One holiday among the matches turns the whole description red, and nothing
                    // resets the color otherwise.
                    des.setTextColor(Color.parseColor("#F44336"));
                }
                builder.append(root.getPersianCalendar().get(i).getTitle() + "\n");

            } else {
                builder.append("");
            }

        }
        // An empty builder means no event matched, so the fixed placeholder text is shown instead.
        if (builder.toString().equals("")) {
            des.setText("بدون مناسبت");
        } else {
            des.setText(builder.toString());
        }

        rlText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.content.ClipboardManager clipboardManager = (android.content.ClipboardManager) getParentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // This copies the collected titles rather than the placeholder, so when no event
                // matched the clipboard gets empty text.
                android.content.ClipData clipData = android.content.ClipData.newPlainText("xxx", builder.toString());
                clipboardManager.setPrimaryClip(clipData);
                Toast.makeText(getParentActivity(), " کپی شد.", Toast.LENGTH_SHORT).show();
            }
        });

        parent.addView(v);

        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
