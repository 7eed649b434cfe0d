package org.calneRen;

public interface ToolValueListener {
  /**
   * selection is a spinner position; ToolsConfirmListener passes the clamped value.
   */
  void onValueChanged(int selection, float new_value);
}
