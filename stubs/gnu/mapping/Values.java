// Stand-in for Kawa's gnu.mapping.Values, as App Inventor builds with it; served by no registry.
package gnu.mapping;

public class Values
{
  public static final Values empty = new Values();
}
