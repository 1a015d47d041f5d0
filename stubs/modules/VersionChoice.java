package modules;

/** Stand-in for Play services' DynamiteModule.VersionPolicy.SelectionResult (renamed). */
public class VersionChoice {
    public int localVersion;
    public int remoteVersion;
    public int selected;
}
