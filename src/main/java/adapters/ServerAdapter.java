package adapters;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.tools.model.ServerModel;

/**
 * One row per server, showing its address.
 */
public class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    private final ArrayList<ServerModel.ServerInfo> servers;

    public ServerAdapter(Activity activity, ArrayList<ServerModel.ServerInfo> servers) {
        this.activity = activity;
        this.servers = servers;
    }

    /** A full-width text row, as the lists of the settings screens show their items. */
    public static RecyclerView.ViewHolder createRow(Context context) {
        TextView row = new TextView(context);
        // Sized in dp, not sp, so the text ignores the user's font scale.
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        row.setTextColor(Theme.getColor("windowBackgroundWhiteBlackText"));
        row.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(14), AndroidUtilities.dp(20), AndroidUtilities.dp(14));
        // The row is made without a parent, so its list layout params are set here. It fills the
        // list's width, and its height follows the text and padding.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRow(activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(servers.get(position).address);
    }

    @Override
    public int getItemCount() {
        // The constructor's list is kept, not copied, so changes to it show after a notify call.
        return servers.size();
    }
}
