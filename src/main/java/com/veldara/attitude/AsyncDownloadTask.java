/*
 * Posts form-encoded parameters to a URL on a background thread and hands the response body to a
 * RemoteCallListener. A caller builds the task, which shows a progress dialog at once, then adds
 * params and headers, sets the URL with SetMethod and executes it. doInBackground reads the whole
 * body into the result field and the static response field. onPostExecute dismisses the dialog and
 * gives the listener a two-element list holding the body and then the URL.
 */
package com.veldara.attitude;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class AsyncDownloadTask extends AsyncTask<String, Void, String>{
	ProgressDialog pd;
	HttpResponse httpResponse;

	private String url;
	/**
	 * Static, so every instance shares it and it holds the body from whichever instance last
	 * finished reading.
	 */
	private static String response;
	String result = "";
	private ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
	private ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();


	RemoteCallListener listener = null;
	Context context;

	/**
	 * The dialog is shown here, not in onPreExecute, so the task must be built on the UI thread
	 * with a Context that can host a dialog; it stays up until onPostExecute.
	 */
	public AsyncDownloadTask(RemoteCallListener listener, Context context) {
		this.context = context;
		pd = ProgressDialog.show(this.context, "Indian Fashion", "Loading. Please Wait...", true);
		pd.show();

		this.listener = listener;
	}

	/**
	 * The body that the last call read.
	 */
	public String getResponse() {
		return response;
	}

	public void AddParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}

	public void AddHeader(String name, String value) {
		headers.add(new BasicNameValuePair(name, value));
	}

	public void SetMethod(String url) {
		this.url = url;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(String... params) {

		HttpClient client = new DefaultHttpClient();
		// url must be set with SetMethod before execute; the strings passed to execute are not
		// used, since the loop and entity use the fields.
		HttpPost httppost = new HttpPost(url);

		httppost.setHeader("Content-Type", "application/x-www-form-urlencoded");
		for (NameValuePair header : headers)
			httppost.addHeader(header.getName(), header.getValue());
		try {
			// Params from AddParam go in the body; headers from AddHeader are set above.
			httppost.setEntity(new UrlEncodedFormEntity(this.params));
			httpResponse = client.execute(httppost);
			String httpResponseString = httpResponse.toString();
			Log.e("httpResponse Received", "httpResponseReceived");
			Log.e("httpResponseString", ""+httpResponseString);

			HttpEntity entity = httpResponse.getEntity();

			try {
				InputStream inputStream = entity.getContent();
				Log.e("content", "content"+inputStream);

				BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
				String line;
				// Lines are joined with no separator, so line breaks are dropped: a body of "<a>"
				// newline "<b>" becomes "<a><b>".
				result="";
				while ((line = reader.readLine()) != null)
					result+=line;
				reader.close();
				response = result;

				Log.e("result", "result"+result);
			} catch(Exception ex){
				Log.e("Exception in onPostExecute", "Exception in onPostExecute"+ex.getMessage());
			}

		} catch(Exception ex){
			Log.e("Exception in Do in Background", "Exception"+ex.getMessage());
		}
		// Runs whether or not the request failed, because both catch blocks only log.
		client.getConnectionManager().shutdown();

		// The body reaches onPostExecute through the result field, not through this return value.
		return null;
	}

	@Override
	protected void onProgressUpdate(Void... values) {
		super.onProgressUpdate(values);
	}

	@Override
	protected void onPostExecute(String result1) {
		pd.dismiss();

		Log.e("arrayList entered", "arrayList entered");
		ArrayList<String> arrayList = new ArrayList<String>();
		// Index 0 is the body, or "" if nothing was read. Index 1 is the URL, so the listener can
		// tell which call finished.
		arrayList.add(result);
		Log.e("array list result added", "arraylist result added");
		arrayList.add(url);
		Log.e("array list url added", "arraylist url added");

		listener.onRemoteCallComplete(arrayList);
		super.onPostExecute(result);
	}


}
