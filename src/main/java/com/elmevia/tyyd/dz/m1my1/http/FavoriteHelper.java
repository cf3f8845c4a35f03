/*
 * Posts the product id as the body to the favorite path in the background, then shows a short
 * toast on the main thread: the favorite-added text on success, a failure text on any error.
 */
package com.elmevia.tyyd.dz.m1my1.http;

import android.content.Context;
import android.widget.Toast;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.widgets.MessageToast;

public final class FavoriteHelper {
	public static void addFavorite(Context context, String productId) {
		RequestManager.getInstance().execute(new RequestCallback<Request>(context, new Request("favorite", productId)) {
			@Override
			protected void onSuccess() {
				MessageToast.makeText(context, R.string.favorite_added, Toast.LENGTH_SHORT).show();
			}

			@Override
			protected void onError() {
				MessageToast.makeText(context, R.string.data_err_failed, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
