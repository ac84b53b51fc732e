/*
 * Declares an empty class with no members or explicit superclass.
 */
package payment.ril.com.widget;

public class PesdkEditText {
}
