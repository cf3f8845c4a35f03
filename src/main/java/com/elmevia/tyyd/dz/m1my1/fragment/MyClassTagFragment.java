/*
 * List fragment whose refresh fetches the tags of the class named by the host activity's ClassID
 * extra and shows them as plain text rows. The id is URI-encoded into the request path. The
 * reply's tags array is copied into a string list on the main thread, where the request manager
 * posts onSuccess.
 */
package com.elmevia.tyyd.dz.m1my1.fragment;

import android.net.Uri;
import android.support.v4.app.ListFragment;
import android.widget.ArrayAdapter;

import com.elmevia.tyyd.dz.m1my1.http.*;

import org.json.JSONArray;

import java.util.ArrayList;

public class MyClassTagFragment extends ListFragment {
	public void refresh() {
		String classId = getActivity().getIntent().getStringExtra("ClassID");
		Request request = new Request("tags/" + Uri.encode(classId), null);
		RequestManager.getInstance().execute(new RequestCallback<Request>(getActivity(), request) {
			@Override
			protected void onSuccess() {
				JSONArray names = request.reply.optJSONArray("tags");
				ArrayList<String> tags = new ArrayList<>();
				for (int i = 0; i < names.length(); i++) {
					tags.add(names.optString(i));
				}
				setListAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, tags));
			}
		});
	}
}
