/*
 * Serializable so it can travel in intent extras; only the id is fixed at construction.
 */
package com.elmevia.tyyd.dz.m1my1.play.data;

import java.io.Serializable;

public class Book implements Serializable {
	public final String id;
	public String title;
	public String imageUrl;

	public Book(String id) {
		this.id = id;
	}
}
