/*
 * Contract for a host that can show a progress dialog or a message dialog with a title.
 */
package com.elmevia.tyyd.dz.m1my1.fragment;

public interface ProgressDialogHost {
	void showProgressDialog();

	void showMessageDialog(String title, String desc);
}
