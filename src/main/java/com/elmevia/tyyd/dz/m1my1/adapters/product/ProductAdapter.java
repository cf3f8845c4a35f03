package com.elmevia.tyyd.dz.m1my1.adapters.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.http.ProductItem;

import java.util.List;

public class ProductAdapter extends BaseAdapter {
	private final Context context;
	private final List<ProductItem> items;

	public ProductAdapter(Context context, List<ProductItem> items) {
		this.context = context;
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

	// Null outside the list, as for the footer.
	@Override
	public Object getItem(int position) {
		return position >= 0 && position < items.size() ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View row, ViewGroup parent) {
		if (row == null) {
			row = LayoutInflater.from(context).inflate(R.layout.product_item, parent, false);
		}
		((TextView) row.findViewById(R.id.text_1)).setText(items.get(position).title);
		com.a.a.b.f.a().displayImage(items.get(position).imageUrl, (ImageView) row.findViewById(R.id.item_image));
		return row;
	}
}
