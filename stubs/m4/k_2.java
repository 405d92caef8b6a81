// Stand-in for the Mobile Ads SDK (a native ad's media content).
package m4;

public final class k_2 {
    private final o videoController = new o();

    public o getVideoController() {
        return videoController;
    }
}
