package menus;

/** Stand-in for AppCompat's MenuBuilder (renamed), a type only. */
public class MenuData {
}
