/* Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult (renamed). */
package modules;

public class VersionChoice {
    public int localVersion;
    public int remoteVersion;
    public int selected;
}
