/*
 * Declares the app's custom permission names as string constants, each prefixed with the
 * application package name.
 */
package net.selnolin.speedservice;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "net.selnolin.speedservice.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "net.selnolin.speedservice.permission.JPUSH_MESSAGE";
    public static final String MIPUSH_RECEIVE = "net.selnolin.speedservice.permission.MIPUSH_RECEIVE";
  }
}
