package app.ui;

/**
 * Eight resource attribute ids, held in one shared static array.
 */
public abstract class AttributeIds {
   public static final int[] attributeIds = new int[] {
      2130968852, 2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969756, 2130969757
   };
}
