/*
 * Stand-in for dkplayer's player-ijk IjkPlayerFactory (not served; the real one wraps ijkplayer's native
 * libraries): hands on to dkplayer's own AndroidMediaPlayerFactory, so players are Android MediaPlayers.
 */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    private final AndroidMediaPlayerFactory delegate = AndroidMediaPlayerFactory.create();

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return delegate.createPlayer(context);
    }
}
