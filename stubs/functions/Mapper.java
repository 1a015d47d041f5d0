package functions;

/** Stand-in for CameraX's processing Operation (renamed): maps an input to an output. */
public interface Mapper {
    Object apply(Object input);
}
