/*
 * Immutable holder for three strings, stored in constructor order as valueA, valueB and valueC.
 */
package unnamed;

public final class StringTriple {
  public final String valueA;
  public final String valueB;
  public final String valueC;
  public StringTriple(String str1, String str2, String str3) {
    this.valueA = str1;
    this.valueB = str2;
    this.valueC = str3;
  }
}
