/*
 * Exposes the app's declared custom permission name as a constant.
 */
package com.dranevia;

public final class Manifest {
  public static final class permission {
    public static final String dranevia = "getui.permission.GetuiService.com.dranevia";
  }
}
