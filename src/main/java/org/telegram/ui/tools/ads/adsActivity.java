/*
 * Full-screen ad screen. onCreate inflates the layout, finds the views and sets their fonts once,
 * then passes its launch intent to onNewIntent. onNewIntent fills the title, description, button
 * text and image from intent extras. The views must be found first because onNewIntent writes to
 * them. Tapping the button opens the link extra in a browser and closes the screen.
 */
package org.telegram.ui.tools.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.xchattellx.org.R;

import adstate.AdClickFlag;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.ui.ActionBar.Theme;

public class adsActivity extends Activity {
	TextView tv;
	TextView des;
	Button bt;
	ImageView im;
	RelativeLayout layout_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);




		setContentView(R.layout.full_screen_ads);

		tv = (TextView) findViewById(com.batch.android.R.id.title);
		layout_title = (RelativeLayout) findViewById(R.id.ly_title);
		des = (TextView) findViewById(R.id.des);
		bt = (Button) findViewById(R.id.bt);
		im = (ImageView) findViewById(R.id.img);
		tv.setTypeface(ApplicationLoader.typeFaceBold);
		des.setTypeface(ApplicationLoader.typeFaceLight);
		bt.setTypeface(ApplicationLoader.typeFaceBold);
		onNewIntent(getIntent());

	}
	@Override
	public void onNewIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		// Without extras, the views keep whatever text they already had.
		if (extras == null) {
			return;
		}
		tv.setText(extras.getString("title"));
		// The title bar, description and button all take the current theme's action bar colour.
		layout_title.setBackgroundColor(Theme.getColor("actionBarDefault"));
		des.setBackgroundColor(Theme.getColor("actionBarDefault"));
		bt.setBackgroundColor(Theme.getColor("actionBarDefault"));
		des.setText(extras.getString("des"));
		bt.setText(extras.getString("bt"));
		// Picasso loads the URL from the "img" extra in the background and sets the result on the
		// image view.
		Picasso.get().load(extras.getString("img")).into(im);

		bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception here, including a missing link extra, is swallowed, and the screen
				// stays open.
				try{
					String url = extras.getString("link");
					if (!extras.getString("link").startsWith("http://") && !extras.getString("link").startsWith("https://"))
						url = "http://" + extras.getString("link");
					// The flag is raised before the launch, so it is already true if startActivity
					// then throws.
					AdClickFlag.clicked = true;
					Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					i.addCategory(Intent.CATEGORY_BROWSABLE);
					i.setComponent(null);
					i.setSelector(null);
					startActivity(i);
					finish();
				}catch (Exception e)
				{
				}
			}
		});

	}

}
