/*
 * Exposes one permission name as a string constant inside a nested permission class.
 */
package com.veltemex.service;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.veltemex.servicer.permission.C2D_MESSAGE";
  }
}
