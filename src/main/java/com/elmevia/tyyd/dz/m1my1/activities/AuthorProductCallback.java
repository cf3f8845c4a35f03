/*
 * Applies one page of an author's product list to the author screen. Page 1 builds the adapter, a
 * progress-bar footer and the list's listeners, and later pages append to that adapter. Either way
 * it records the page, clears the loading flag and stores the reported total. A failure clears the
 * flag and shows the network error.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.Context;
import android.widget.ProgressBar;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.adapters.product.ProductAdapter;
import com.elmevia.tyyd.dz.m1my1.http.*;

public class AuthorProductCallback extends RequestCallback<AuthorProductRequest> {
	private final AuthorSeriesProductActivity screen;
	private final int page;

	public AuthorProductCallback(AuthorSeriesProductActivity screen, Context context,
			AuthorProductRequest request, int page) {
		super(context, request);
		this.screen = screen;
		this.page = page;
	}

	@Override
	protected void onSuccess() {
		// Page 1 must arrive first, because later pages call add on the adapter created here.
		if (page == 1) {
			screen.adapter = new ProductAdapter(request.items);
			screen.footerView = new ProgressBar(context);
			screen.listView.addFooterView(screen.footerView, null, false);
			screen.listView.setAdapter(screen.adapter);
			screen.listView.setOnScrollListener(screen);
			screen.listView.setOnItemClickListener(screen);
			screen.listView.setItemActionListener(screen, R.id.more_detail, R.id.more_download,
					R.id.more_share, R.id.more_favorite, R.id.item_image);
		} else {
			screen.adapter.add(request.items);
		}
		screen.page = page;
		screen.loading = false;
		screen.loadThreshold = request.total;
	}

	@Override
	protected void onError() {
		screen.loading = false;
		screen.showNetworkError();
	}
}
