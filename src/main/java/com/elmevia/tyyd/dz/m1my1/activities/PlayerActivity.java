/*
 * Screen that shows the title bar and, on creation, asks the shared player controller to play the
 * book whose id came in the productId extra.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.*;
import android.os.Bundle;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;
import com.elmevia.tyyd.dz.m1my1.play.PlayerController;
import com.elmevia.tyyd.dz.m1my1.play.data.Book;

public class PlayerActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title_bar);
		PlayerController.getInstance().play(this, new Book(getIntent().getStringExtra("productId")));
	}

	@Override
	protected StatInfo getStatInfo() {
		return null;
	}

	/**
	 * Launches this screen with the product id under productId, which onCreate wraps in a new
	 * Book.
	 */
	public static void start(Context context, String productId, int from) {
		context.startActivity(new Intent(context, PlayerActivity.class).putExtra("productId", productId));
	}
}
