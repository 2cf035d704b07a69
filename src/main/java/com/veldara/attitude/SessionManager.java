/*
 * Reads and writes strings in one private preferences file. SetValue uses commit, which writes
 * synchronously, so the value can be read back as soon as the call returns.
 */
package com.veldara.attitude;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps string values in the app's shared preferences.
 */
public class SessionManager {
	private static final String PREF_NAME = "NameAttitude";
	SharedPreferences pref;

	public SessionManager(Context context) {
		pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}

	public String GetValue(String key, String defaultValue) {
		return pref.getString(key, defaultValue);
	}

	public void SetValue(String key, String value) {
		pref.edit().putString(key, value).commit();
	}
}
