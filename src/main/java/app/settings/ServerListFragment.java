/*
 * Lists stored servers and lets the user add one. createView inflates a layout, loads
 * ServerModel.serverList, binds it to a RecyclerView through ServerAdapter, and switches between
 * the list and a no-server label. Tapping the add row opens a dialog with domain and password
 * fields. When both are filled, a ServerInfo is built and passed to ServerModel.addServer, the
 * list is loaded again, and a new ServerAdapter replaces the old one. The static serverList is the
 * state shared by the screen, the adapter and the dialog handler.
 */
package app.settings;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.xchattellx.org.R;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.tools.model.ServerModel;

import adapters.ServerAdapter;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ServerListFragment extends BaseFragment {
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("ListServer", R.string.ListServer));
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        fragmentView = new FrameLayout(context);
        ((FrameLayout) fragmentView).setBackgroundColor(Color.WHITE);

        View view = getParentActivity().getLayoutInflater().inflate(R.layout.activity_l_ist_server, null);

        TextView tp = (TextView) view.findViewById(R.id.new_box);
        // The labels here use the rmedium.ttf asset through AndroidUtilities.getTypeface. The
        // header text is set in code rather than from string resources.
        tp.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        tp.setText("\u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u06cc\u06a9 \u0633\u0631\u0648\u0631 \u062c\u062f\u06cc\u062f");
        // Loaded before the size check and before the first adapter is built, so both of them see
        // the stored servers.
        ServerModel.loadServerList();
        TextView noserver =(TextView)view.findViewById(R.id.noserver);
        RecyclerView rc = (RecyclerView) view.findViewById(R.id.rc);
        noserver.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
        // Only the non-empty case changes visibility here; with no servers, rc and noserver keep
        // whatever visibility the inflated layout gives them.
        if(ServerModel.serverList.size()>0) {
            rc.setVisibility(View.VISIBLE);
            noserver.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager =new LinearLayoutManager(getParentActivity());
        rc.setLayoutManager(layoutManager);

        ServerAdapter mAdapter = new ServerAdapter(getParentActivity(),ServerModel.serverList);

        rc.setAdapter(mAdapter);
        // These IDs come from a different R class than the other lookups, and the same add ID is
        // looked up again inside the dialog view.
        RelativeLayout add=(RelativeLayout)view.findViewById(com.batch.android.R.id.add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                View view1 = getParentActivity().getLayoutInflater().inflate(R.layout.login, null);
                builder.setView(view1);

                // Built on every tap of the add row, so each tap gets a fresh dialog with empty
                // fields.
                final AlertDialog login = builder.create();

                TextView title = (TextView)view1.findViewById(com.batch.android.R.id.top);
                TextView rt = (TextView)view1.findViewById(com.batch.android.R.id.add);
                final EditText domain = (EditText)view1.findViewById(R.id.domain);
                final EditText password = (EditText)view1.findViewById(R.id.password);
                RelativeLayout bt = (RelativeLayout)view1.findViewById(R.id.send);

                domain.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
                password.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
                title.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));
                rt.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"));

                bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The domain is checked before the password. Only text exactly equal to
                        // the empty string is rejected, so an entry of only spaces passes.
                        if(domain.getText().toString().equals("")) {
                            Toast.makeText(getParentActivity(),"\u062f\u0627\u0645\u0646\u0647 \u062e\u0627\u0644\u06cc \u0627\u0633\u062a.",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if(password.getText().toString().equals("")) {
                            Toast.makeText(getParentActivity(),"\u067e\u0633\u0648\u0631\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a.",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The dialog is dismissed before the server is saved.
                        login.dismiss();
                        // Constructed with empty strings and false, then address, password and
                        // number are overwritten; number is set to "0" for every server added
                        // here.
                        ServerModel.ServerInfo s = new ServerModel.ServerInfo("","","",false);
                        s.address = domain.getText().toString();
                        s.password = password.getText().toString();
                        s.number = "0";
                        ServerModel.addServer(s);
                        // The list is loaded again after addServer, and a new ServerAdapter over
                        // ServerModel.serverList replaces the old one instead of the old one being
                        // notified. The list is then shown and the empty label hidden, without any
                        // size check.
                        ServerModel.loadServerList();
                        ServerAdapter mAdapter = new ServerAdapter(getParentActivity(),ServerModel.serverList);
                        rc.setAdapter(mAdapter);
                        rc.setVisibility(View.VISIBLE);
                        noserver.setVisibility(View.GONE);
                    }
                });

                login.show();
            }
        });
        ((FrameLayout) fragmentView).addView(view);

        return fragmentView;
    }

    /**
     * These lifecycle overrides only call the BaseFragment versions.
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
