package com.veldara.attitude;

import java.util.ArrayList;

/**
 * Told by AsyncDownloadTask when a call is done: index 0 is the body, index 1 the url.
 */
public interface RemoteCallListener {
	void onRemoteCallComplete(ArrayList<String> arrayList);
}
