// Stand-in for the messenger base: a screen, presented in an ActionBarLayout under its own ActionBar.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import org.telegram.messenger.UserConfig;

import java.util.ArrayList;

public abstract class BaseFragment {

    protected View fragmentView;
    protected ActionBar actionBar;
    protected ActionBarLayout parentLayout;
    protected int currentAccount = UserConfig.selectedAccount;

    public View createView(Context context) {
        return null;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** True lets the back key close the screen. */
    public boolean onBackPressed() {
        return true;
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.removeFragment(this);
        }
    }

    public Activity getParentActivity() {
        return parentLayout != null ? (Activity) parentLayout.getContext() : null;
    }

    public boolean presentFragment(BaseFragment fragment) {
        return parentLayout != null && parentLayout.presentFragment(fragment);
    }

    /** Shows a dialog over this screen. */
    public Dialog presentFragment(Dialog dialog) {
        dialog.show();
        return dialog;
    }

    public ArrayList<ThemeDescription> getThemeDescriptions() {
        return new ArrayList<>();
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public View getFragmentView() {
        return fragmentView;
    }
}
