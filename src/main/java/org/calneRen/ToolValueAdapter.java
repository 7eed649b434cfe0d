/*
 * Forwards each value change unchanged to the static Tools.listener, not through the Tools
 * instance it holds.
 */
package org.calneRen;

class ToolValueAdapter implements ToolValueListener {

	final Tools tools;

	ToolValueAdapter(Tools tools) {
		this.tools = tools;
	}

	public void onValueChanged(int selection, float value) {
		Tools.listener.onValueChanged(selection, value);
	}
}
