/*
 * Attribute id array for ExpandableTextView; animation_duration is read at index 0.
 */
package app.res;

public final class ResourceIds {
  public static final int[] ExpandableTextView = { 0x7f040029 };

  public static final int ExpandableTextView_animation_duration = 0;
}
