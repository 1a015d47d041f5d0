package graphics;

/** Shape model that a ShapeDrawableState carries and its copies share. */
public class ShapeModel {
}
