// Stand-in for the messenger base: the stack of presented screens; the last one is shown.
package org.telegram.ui.ActionBar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionBarLayout extends FrameLayout {

    public final ArrayList<BaseFragment> fragmentsStack = new ArrayList<>();
    private final HashMap<BaseFragment, LinearLayout> containers = new HashMap<>();

    public ActionBarLayout(Context context) {
        super(context);
    }

    public boolean presentFragment(BaseFragment fragment) {
        fragment.parentLayout = this;
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        if (!fragmentsStack.isEmpty()) {
            fragmentsStack.get(fragmentsStack.size() - 1).onPause();
        }
        fragmentsStack.add(fragment);
        showLastFragment();
        return true;
    }

    /** The fragment's bar is made before its view; a screen whose views were dropped gets both anew. */
    private void showLastFragment() {
        removeAllViews();
        if (fragmentsStack.isEmpty()) {
            return;
        }
        BaseFragment fragment = fragmentsStack.get(fragmentsStack.size() - 1);
        if (fragment.fragmentView == null) {
            fragment.actionBar = new ActionBar(getContext());
            View view = fragment.createView(getContext());
            LinearLayout container = new LinearLayout(getContext());
            container.setOrientation(LinearLayout.VERTICAL);
            container.addView(fragment.actionBar, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            if (view != null) {
                container.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            }
            fragment.fragmentView = view;
            containers.put(fragment, container);
        }
        addView(containers.get(fragment), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fragment.onResume();
    }

    public void removeFragment(BaseFragment fragment) {
        boolean last = !fragmentsStack.isEmpty() && fragmentsStack.get(fragmentsStack.size() - 1) == fragment;
        if (!fragmentsStack.remove(fragment)) {
            return;
        }
        if (last) {
            fragment.onPause();
        }
        fragment.onFragmentDestroy();
        containers.remove(fragment);
        if (last) {
            showLastFragment();
        }
    }

    public boolean onBackPressed() {
        if (fragmentsStack.isEmpty()) {
            return false;
        }
        BaseFragment fragment = fragmentsStack.get(fragmentsStack.size() - 1);
        if (fragment.onBackPressed()) {
            removeFragment(fragment);
        }
        return true;
    }

    /** Drops the views of every presented screen and makes the shown one's again. */
    public void rebuildAllFragmentViews(boolean last, boolean showLastAfter) {
        // Both flags are ignored here, so even the shown screen's views are dropped and rebuilt.
        // In the messenger, the flags decide whether the last screen is rebuilt too.
        for (BaseFragment fragment : fragmentsStack) {
            fragment.fragmentView = null;
        }
        containers.clear();
        if (!fragmentsStack.isEmpty()) {
            fragmentsStack.get(fragmentsStack.size() - 1).onPause();
        }
        showLastFragment();
    }
}
