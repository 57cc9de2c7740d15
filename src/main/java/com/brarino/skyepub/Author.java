/*
 * Holds an author's name, uri and email, and passes a header and each labelled field to
 * Debug.print.
 */
package com.brarino.skyepub;

class Author
{
	String name;
	String uri;
	String email;

	public void print() {
		Debug.print("Author ==============================================");
		Debug.print("name", name);
		Debug.print("uri", uri);
		Debug.print("email", email);
	}
}
