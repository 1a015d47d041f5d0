/* Stand-in for AppCompat's MenuBuilder (renamed), a type only. */
package menus;

public class MenuData {
}
