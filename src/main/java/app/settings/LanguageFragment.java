/*
 * Shows a language picker. A fixed list of eighteen Lan entries, each a display name paired with a
 * short language code, is handed to LanguageAdapter together with the parent layout and this
 * fragment. The adapter is bound to a RecyclerView inside an inflated layout resource. What
 * happens when a language is picked is left entirely to LanguageAdapter.
 */
package app.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xchattellx.org.R;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.tools.model.Lan;

import adapters.LanguageAdapter;

public class LanguageFragment extends BaseFragment {
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("Language", R.string.Language));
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

        // Inflated with no parent and added to the white FrameLayout at the end of createView. The
        // RecyclerView is looked up inside it by R.id.rc.
        View view = getParentActivity().getLayoutInflater().inflate(R.layout.activity_ziba_nevis, null);
        RecyclerView rc = (RecyclerView) view.findViewById(R.id.rc);
        ArrayList<Lan>lan = new ArrayList<>();
        // The order here is the display order. The second argument is the code that travels with
        // each entry; for example, English goes with en.
        lan.add(new Lan("English","en"));
        lan.add(new Lan("\u0641\u0627\u0631\u0633\u06cc","fa"));
        lan.add(new Lan("\u0627\u0644\u0639\u0631\u0628\u064a\u0629","ar"));
        lan.add(new Lan("Italiano","it"));
        lan.add(new Lan("Türk","tr"));
        lan.add(new Lan("O'zbekiston","uz"));
        lan.add(new Lan("Español","es"));
        lan.add(new Lan("Deutsch","de"));
        lan.add(new Lan("\u0440\u0443\u0441\u0441\u043a\u0438\u0439","ru"));
        lan.add(new Lan("Português (Brasil)","pt"));
        lan.add(new Lan("한국어","ko"));
        lan.add(new Lan("Polskie","pl"));
        lan.add(new Lan("bahasa Indonesia","in"));
        lan.add(new Lan("हिन्दी","hi"));
        lan.add(new Lan("français","fr"));
        lan.add(new Lan("Беларуская","be"));
        lan.add(new Lan("中国人","zh"));
        lan.add(new Lan("\u0627\u0631\u062f\u0648","ur"));

        LinearLayoutManager layoutManager =new LinearLayoutManager(getParentActivity());
        rc.setLayoutManager(layoutManager);

        // Besides the list, the adapter receives the parent layout and this fragment.
        LanguageAdapter mAdapter = new LanguageAdapter(getParentActivity(),lan,parentLayout,this);

        rc.setAdapter(mAdapter);
        ((FrameLayout) fragmentView).addView(view);
        return fragmentView;
    }

    /**
     * onBackPressed, onPause and onResume only delegate to BaseFragment.
     */
    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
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
