package common;

/** Stand-in for an object that a Play ads provider builds anew on each call (renamed; its use is unknown). */
public class Holder {
}
