package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.download.DownloadManager;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;
import com.elmevia.tyyd.dz.m1my1.play.data.Book;

public class DownloadSelectionActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		Book book = (Book) getIntent().getSerializableExtra("book");
		setTitle(book.id);
		findViewById(R.id.button).setOnClickListener(v -> DownloadManager.download(this, book));
	}

	@Override
	protected StatInfo getStatInfo() {
		return null;
	}

	public static void start(Context context, Book book) {
		context.startActivity(new Intent(context, DownloadSelectionActivity.class).putExtra("book", book));
	}
}
