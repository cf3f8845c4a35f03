/*
 * One parsed product: id, display title and cover image address.
 */
package com.elmevia.tyyd.dz.m1my1.http;

public class ProductItem {
	public String id;
	public String title;
	public String imageUrl;
}
