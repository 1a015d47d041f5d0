/* Stands in for a state-set array in Material's RippleUtils under the renamed name. */
package ripple;

public final class RippleStates {
    public static final int[] states = {android.R.attr.state_pressed};

    private RippleStates() {}
}
