/* Stand-in for CameraX's processing Operation (renamed): maps an input to an output. */
package functions;

public interface Mapper {
    Object apply(Object input);
}
