/*
 * Stand-in for the ads SDK's request configuration, under the name GlobalVal's inlined start-up
 * uses: the two tags, -1 while unspecified.
 */
package ads;

public final class RequestConfig {
    public int primaryTag = -1;
    public int secondaryTag = -1;
}
