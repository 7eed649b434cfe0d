/*
 * A single-method callback for a chosen path; InsertStringCallback implements it by forwarding.
 */
package org.calneRen;

public interface StringCallback {
  void onStringSelected(String new_path);
}
