package graphics;

import corners.CornerBase;

/** Corner rounded by a quarter circle. */
public class RoundedCornerTreatment extends CornerBase {
}
