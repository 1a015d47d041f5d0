/* Stand-in for an object that a Play ads provider builds anew on each call (renamed; its use is unknown). */
package common;

public class Holder {
}
