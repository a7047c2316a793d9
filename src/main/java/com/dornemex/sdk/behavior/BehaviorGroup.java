/*
 * A named group of FunctionKey entries; UserBehaviorBody holds these in its operationDays array.
 */
package com.dornemex.sdk.behavior;

public class BehaviorGroup {
	private String name;
	private FunctionKey[] keys;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public FunctionKey[] getKeys() {
		return keys;
	}
	public void setKeys(FunctionKey[] keys) {
		this.keys = keys;
	}
}
