/*
 * List adapter over a list of product items that it keeps by reference. add appends to that list
 * and release empties it, and each then notifies the list view. Each row shows its title and loads
 * its image through the shared image loader.
 */
package com.elmevia.tyyd.dz.m1my1.adapters.product;

import android.view.*;
import android.widget.*;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.http.ProductItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
	private final List<ProductItem> items;

	public ProductAdapter(List<ProductItem> items) {
		this.items = items;
	}

	public void add(List<ProductItem> more) {
		items.addAll(more);
		notifyDataSetChanged();
	}

	public void release() {
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Out-of-range positions return null instead of throwing; with two items, position 2
		// returns null.
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		// Reuses a recycled row when one is passed in; only a null row is inflated.
		if (row == null) {
			row = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false);
		}
		((TextView) row.findViewById(R.id.text_1)).setText(items.get(position).title);
		ImageLoader.getInstance().displayImage(items.get(position).imageUrl, (ImageView) row.findViewById(R.id.item_image));
		return row;
	}
}
