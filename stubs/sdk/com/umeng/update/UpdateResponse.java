// Stand-in for the Umeng SDK class of this name (not the vendor's code): the update answer,
// whether there is an update and which version it names.
package com.umeng.update;

public class UpdateResponse {
	public final boolean hasUpdate;

	public final String version;

	public UpdateResponse(boolean hasUpdate, String version) {
		this.hasUpdate = hasUpdate;
		this.version = version;
	}
}
