/*
 * Shows the about page. A version row holds the launcher icon and the app name with its version,
 * and then an about request is handed to the shared request manager. showLicense fills one of
 * three fixed license rows and stores that row's URL in its tag. onClick sends a license row tap
 * to the web view activity with that URL, and sends an update-button tap to a toast plus an update
 * check.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.utils.AppUtils;
import com.elmevia.tyyd.dz.m1my1.utils.UpdateHelper;
import com.elmevia.tyyd.dz.m1my1.http.AboutRequest;
import com.elmevia.tyyd.dz.m1my1.http.LicenseItem;
import com.elmevia.tyyd.dz.m1my1.http.RequestManager;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;
import com.elmevia.tyyd.dz.m1my1.widgets.MessageToast;

import java.util.ArrayList;

public class AboutUsActivity extends BaseActivity implements
		OnClickListener {

	ArrayList items;

	@Override
	protected final StatInfo getStatInfo() {
		final StatInfo statInfo = new StatInfo();
		// The statistics page key that BaseActivity reports for this screen.
		statInfo.page = "abt";
		return statInfo;
	}

	// Shows the license entry in the given slot (0..2)
	void showLicense(int index, LicenseItem item) {
		// An index outside 0..2 throws ArrayIndexOutOfBoundsException before any row is touched.
		View license = findViewById((new int[] { R.id.license1,
				R.id.license2, R.id.license3 })[index]);
		license.setVisibility(View.VISIBLE);
		((TextView) license.findViewById(R.id.text_1)).setText(item.title);
		((TextView) license.findViewById(R.id.text_2))
				.setText(item.description);
		// The row opens its URL through onClick.
		license.setTag(item.url);
		// onClick tells license rows apart by view id, so any of the three ids leads to the same
		// URL-opening branch.
		license.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_about_us);
		setTitle(R.string.settings_about_us);
		View version = findViewById(R.id.version);
		ImageView icon = (ImageView) version
				.findViewById(R.id.listitem_image);
		icon.setImageResource(R.drawable.ic_launcher);
		TextView tv = (TextView) version
				.findViewById(R.id.button);
		tv.setOnClickListener(this);
		tv.setText(R.string.check_update);
		// The update button gets its listener and label, but it starts hidden.
		tv.setVisibility(View.GONE);
		TextView versionText = (TextView) version
				.findViewById(R.id.listitem_text);
		versionText
				.setText(getString(R.string.app_name) + " " + AppUtils.getVersionName(this));
		// The callback gets this activity as both of its first two arguments, together with a new
		// AboutRequest.
		RequestManager.getInstance().execute(
				new AboutRequestCallback(this,this, new AboutRequest()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.license1:
		case R.id.license2:
		case R.id.license3:
			// The tag read here is the URL that showLicense stored for this row.
			WebViewActivity.start(this, (String) v
					.getTag());
			break;
		case R.id.button:
			MessageToast.makeText(this, R.string.latest_version, Toast.LENGTH_SHORT)
			.show();
			UpdateHelper.checkUpdate(this);
			break;

		default:
			break;
		}
	}

}
