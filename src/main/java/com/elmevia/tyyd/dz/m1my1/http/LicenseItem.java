/*
 * One parsed license entry: display title, description and link address.
 */
package com.elmevia.tyyd.dz.m1my1.http;

public class LicenseItem {
	public String title;
	public String description;
	public String url;
}
