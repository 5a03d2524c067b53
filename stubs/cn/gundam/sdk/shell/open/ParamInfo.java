/*
 * Stand-in for the UC game SDK (a sign-in and billing service, not served by any registry): no UI, no network.
 */
package cn.gundam.sdk.shell.open;

/** The game's parameters for SDK init. */
public class ParamInfo {

    private int gameId;
    private UCOrientation orientation;

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public UCOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(UCOrientation orientation) {
        this.orientation = orientation;
    }
}
