/*
 * Builds a form for setting an app lock password: two labelled password fields, a save button and
 * a description line, stacked in a vertical LinearLayout inside a white FrameLayout. On save, the
 * two entries must match, be non-empty and each be at least seven characters long. Only then is
 * the first entry stored under "lockApp" in the "plusconfig" preferences and the fragment closed.
 * Each failed check shows a localized message and leaves the form open.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xchattellx.org.R;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.l30;

public class PasswordFragment extends BaseFragment {
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("PasswordManager", R.string.PasswordManager));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Color.WHITE);
        l30 font = new l30();
        font.l(2, false);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText pass = new EditText(context);
        EditText pass2 = new EditText(context);
        TextView tv = new TextView(context);
        TextView tv2 = new TextView(context);
        tv.setText(LocaleController.getString("NewPassword",R.string.NewPassword));
        tv2.setText(LocaleController.getString("NewPasswordRepeat",R.string.NewPasswordRepeat));
        Theme.q(tv);
        Theme.q(tv2);
        // The sizes -1 and -2 equal Android's MATCH_PARENT and WRAP_CONTENT. Labels get a top
        // margin of 10 and fields a top margin of 0, so each label sits directly above its own
        // field.
        layout.addView(tv, LayoutHelper.createFrame(-1, -2, Gravity.TOP | Gravity.RIGHT, 10, 10, 10, 10));
        layout.addView(pass, LayoutHelper.createFrame(-1, -2, Gravity.TOP | Gravity.RIGHT, 10, 0, 10, 10));
        layout.addView(tv2, LayoutHelper.createFrame(-1, -2, Gravity.TOP | Gravity.RIGHT, 10, 10, 10, 10));
        layout.addView(pass2, LayoutHelper.createFrame(-1, -2, Gravity.TOP | Gravity.RIGHT, 10, 0, 10, 10));

        Button save = new Button(context);
        save.setText(LocaleController.getString("Save",R.string.Save));
        save.setTextColor(Color.WHITE);
        @SuppressWarnings("deprecation")
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        getParentActivity().getResources().getDrawable(R.drawable.dex_drawable_ed_bg).setColorFilter(Theme.getColor("actionBarDefault"), mode);
        save.setBackgroundColor(Theme.getColor("actionBarDefault"));
        // Added before the description text, so the final order is label, field, label, field,
        // button, description.
        layout.addView(save, LayoutHelper.createFrame(-1, -2, Gravity.BOTTOM, 10, 0, 10, 10));
        Theme.q(save);

        ((FrameLayout) fragmentView).addView(layout, LayoutHelper.createFrame(-1, -2, Gravity.TOP, 10, 10, 10, 10));

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mismatch test runs first, so two differing entries report NoMatch even when
                // one of them is empty or short.
                if (!pass.getText().toString().equals(pass2.getText().toString())) {
                    Theme.p(getParentActivity(), LocaleController.getString("NoMatch", R.string.NoMatch));
                    return;
                }
                // Past the match test both texts are equal, so each pair of checks below tests the
                // same value. For example, "abc123" entered twice passes the match test but fails
                // the seven-character minimum, because its length is 6.
                if (!pass.getText().toString().equals("") && !pass2.getText().toString().equals("")) {
                    if(!(pass.getText().toString().length() >= 7 && pass2.getText().toString().length() >= 7)){
                        Theme.p(getParentActivity(), LocaleController.getString("EnterAt", R.string.EnterAt));
                        return;
                    }
                    // Uses the same plusconfig preferences file that the font picker writes to.
                    SharedPreferences p = org.telegram.messenger.ApplicationLoader.applicationContext.getSharedPreferences("plusconfig", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor e = p.edit();
                    e.putString("lockApp", pass.getText().toString());
                    // apply writes asynchronously, and the fragment closes without waiting for the
                    // write.
                    e.apply();Theme.O3();
                    PasswordFragment.this.finishFragment();
                } else {
                    Theme.p(getParentActivity(), LocaleController.getString("PLeaseFill", R.string.PLeaseFill));
                }
            }
        });

        // Built after the click listener is set but added last, so it appears below the save
        // button.
        TextView des = new TextView(context);
        des.setText(LocaleController.getString("desLockActivity",R.string.desLockActivity));
        layout.addView(des, LayoutHelper.createFrame(-1, -2, Gravity.TOP | Gravity.RIGHT, 10, 10, 10, 10));
        Theme.q(des);

        return fragmentView;
    }
}
