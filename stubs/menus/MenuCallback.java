/* Stand-in for AppCompat's MenuPresenter.Callback (renamed): menu closed and sub-menu opened. */
package menus;

public interface MenuCallback {
    void onEvent(MenuData menu, boolean allMenusAreClosing);

    boolean isSupported(MenuData subMenu);
}
