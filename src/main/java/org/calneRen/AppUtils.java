/*
 * Declares an empty final class that has no fields or methods.
 */
package org.calneRen;

public final class AppUtils {

}
