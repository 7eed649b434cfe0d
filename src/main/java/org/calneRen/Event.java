/*
 * Holds input and display state in public fields for other code to read and write, together with
 * the context and progress dialog given at construction. infoEnabled starts at 0, and the other
 * numeric and boolean fields start at 0 or false.
 */
package org.calneRen;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Event
{
	public int Mode, Bg, Key, Progress, Action, ActivePointer1, ActivePointer2, infoEnabled;
	public float X, Y, X1 = 0.0f, Y1 = 0.0f;
	public boolean l_R = false;
	Context context;
	ProgressDialog progressDialog;
	public Event(Context context, ProgressDialog progressDialog)
	{
		this.context = context;
		this.progressDialog = progressDialog;
		infoEnabled = 0;
	}
	public void cancelDialogCallback()
	{
		
	}
	public void errorCallback()
	{
		String msg = "Saved.";  
		Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG).show();
		Log.i("calneRen","Saved.");
	}
}
