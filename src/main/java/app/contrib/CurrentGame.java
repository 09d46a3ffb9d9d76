/*
 * Holds one shared current Game; setCurrent creates the holder on its first call and swaps the
 * game after that.
 */
package app.contrib;

import objects.Game;

public class CurrentGame {

	private Game game;
	private static CurrentGame instance;

	public CurrentGame(Game _game) {
		game = _game;
	}

	public static void setCurrent(Game game) {
		if (instance == null) 
			instance = new CurrentGame(game);
		else
            instance.game = game;
	}
	
	/**
	 * instance starts as null, so setCurrent must run before this is called.
	 */
	public static Game getCurrent() {
		return instance.game;
	}
}
