// Stand-in for the Umeng SDK enum of this name (not the vendor's code). Only SOCIAL is used
// here; UMServiceFactory accepts it and otherwise ignores it.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
