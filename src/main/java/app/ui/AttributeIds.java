/*
 * Non-instantiable holder for a fixed table of eight attribute resource ids, shared as one int
 * array.
 */
package app.ui;

public abstract class AttributeIds {
   public static final int[] attributeIds = new int[] {
      2130772244, 2130773041, 2130773042, 2130773043, 2130773044, 2130773045, 2130773148, 2130773149
   };
}
