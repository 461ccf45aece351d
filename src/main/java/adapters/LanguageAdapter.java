package adapters;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBarLayout;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.tools.model.Lan;

/**
 * One row per language with its name; a tap makes it the app's language, closes the language
 * screen and rebuilds the presented screens in it.
 */
public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final ArrayList<Lan> languages;
    private final ActionBarLayout parentLayout;
    private final BaseFragment fragment;

    public LanguageAdapter(Activity activity, ArrayList<Lan> languages, ActionBarLayout parentLayout, BaseFragment fragment) {
        this.activity = activity;
        this.languages = languages;
        this.parentLayout = parentLayout;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is the same plain text row, so the list has one view type.
        return ServerAdapter.createRow(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Lan lan = languages.get(position);
        ((TextView) holder.itemView).setText(lan.getName());
        // The listener is set again on each bind, so a recycled row acts for the language it now
        // shows.
        holder.itemView.setOnClickListener(v -> {
            // The language is applied before the rebuild below, so the rebuilt screens take its
            // strings.
            LocaleController.applyLanguage(lan.getCode());
            fragment.finishFragment();
            parentLayout.rebuildAllFragmentViews(false, false);
        });
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }
}
