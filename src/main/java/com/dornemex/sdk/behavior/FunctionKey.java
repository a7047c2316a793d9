/*
 * Plain holder for a key, value and label, used inside BehaviorGroup.
 */
package com.dornemex.sdk.behavior;

public class FunctionKey {
	private String key;
	private String value;
	private String label;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	/**
	 * Shows only key, under the label FFunctionKey, so value and label never appear in this text.
	 */
	@Override
	public String toString() {
		return "[FFunctionKey=" + key + "]";
	}
}
