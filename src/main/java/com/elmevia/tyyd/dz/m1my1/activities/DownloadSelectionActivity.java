/*
 * Screen whose only content is one button labelled with the download text and the book id; tapping
 * it starts a background download of that book. The screen returns no stat info.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.*;
import android.os.Bundle;
import android.widget.Button;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.download.DownloadManager;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;
import com.elmevia.tyyd.dz.m1my1.play.data.Book;

public class DownloadSelectionActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires the "book" extra that start puts in the intent.
		Book book = (Book) getIntent().getSerializableExtra("book");
		Button download = new Button(this);
		download.setText(getString(R.string.download) + " " + book.id);
		download.setOnClickListener(v -> DownloadManager.download(this, book));
		setContentView(download);
	}

	@Override
	protected StatInfo getStatInfo() {
		return null;
	}

	/**
	 * Launches this screen with the book as a serializable extra.
	 */
	public static void start(Context context, Book book) {
		context.startActivity(new Intent(context, DownloadSelectionActivity.class).putExtra("book", book));
	}
}
