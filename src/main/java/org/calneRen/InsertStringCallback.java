/*
 * Forwards each chosen path, unchanged, to the callback held by its Insert object.
 */
package org.calneRen;

class InsertStringCallback implements StringCallback
{

	final Insert insert;

	InsertStringCallback(Insert insert) 
	{
		this.insert = insert;
	}

	public void onStringSelected(String path) {
		insert.callback.onStringSelected(path);
	}
}
