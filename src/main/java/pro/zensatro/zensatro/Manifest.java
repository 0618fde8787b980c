/*
 * Exposes the app's C2D_MESSAGE permission name as a constant nested under permission.
 */
package pro.zensatro.zensatro;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "pro.zensatro.avangard.permission.C2D_MESSAGE";
  }
}
