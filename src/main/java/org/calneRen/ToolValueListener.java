package org.calneRen;

public interface ToolValueListener {
  /**
   * selection is a spinner position; ScaleInputListener passes the clamped scale.
   */
  void onValueChanged(int selection, float new_value);
}
