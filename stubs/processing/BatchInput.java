/* Stand-in for the input type of one CameraX image-capture operation (renamed), a type only. */
package processing;

public class BatchInput {
}
