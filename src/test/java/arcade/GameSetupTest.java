/*
 * JUnit tests that drive the plug-in through Console lines and check the exact chat, menu,
 * teleport and world lines it prints. They cover help, the op and range checks on create, the
 * create menu's slots, the join announcement setting, the games menu, passwords, join limits,
 * editing, and closing a game on cancel. Each test builds a new Console, and Console(null) leaves
 * any config.yml already in plugins/Arcade in place. A step's checks see only what its last run or
 * ticks call printed, since each call moves the mark.
 */
package arcade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.junit.jupiter.api.Test;

/** Creating, joining and editing a game. */
class GameSetupTest {
	/**
	 * The rounds item in slot 15 as the menu prints it for a game of 3 rounds.
	 */
	private static final String ROUNDS_3 = "[A]   15: WATCH:0 \"Runden\" [Runden: 3]";

	@Test
	void helpListsTheCommands() throws Exception {
		// A is not an operator, so help needs no permission.
		Console c = new Console(null).run("join A", "A: /arcade help");
		assertTrue(c.saw("[A] [Arcade] /arcade join <Spieler> - Betritt das Spiel eines Spielers."));
		assertTrue(c.saw("[A] [Arcade] /start [Zeit|break] - Startet den Countdown oder bricht ihn ab."));
	}

	@Test
	void createOpensTheMenuForOneToTwentyRounds() throws Exception {
		// Without op the create command is refused; once op, 25 lies outside the allowed 1 to 20
		// rounds.
		Console c = new Console(null).run("join A", "A: /arcade create");
		assertTrue(c.saw("[A] Du hast nicht die Berechtigung dazu!"));
		c.run("op A", "A: /arcade create 25");
		assertTrue(c.saw("[A] [Arcade] Die Rundenanzahl darf nur von 1 - 20 sein!"));
		c.run("A: /arcade create 3");
		assertTrue(c.saw("[A] inventory \"Erstelle ein Spiel\"") && c.saw(ROUNDS_3));
		// The player count item starts at 10.
		assertTrue(c.saw("[A]   11: SKULL_ITEM:3 \"Spieleranzahl\" [Spieleranzahl: 10]"));
		c.run("click A 26", "A: /arcade create");
		assertTrue(c.saw("[A] [Arcade] Du bist bereits in einem Spiel!"));
	}

	@Test
	void menuButtonsWrapCancelDropsAndStartBuildsTheLobby() throws Exception {
		// Slot 18 cancels the menu before any game exists, so B then finds no game to join.
		Console c = new Console(null).run("join B", "join A", "op A", "op B", "A: /arcade create", "click A 18", "B: /arcade join A");
		assertTrue(c.saw("[A] [Arcade] Du hast die Runde abgebrochen.") && c.saw("[B] [Arcade] Dieses Spiel gibt es nicht!"));
		// Slot 6 raises the rounds by one and 20 wraps round to 1.
		c.run("A: /arcade create 20", "click A 6");
		assertTrue(c.saw("[A]   15: WATCH:0 \"Runden\" [Runden: 1]"));
		// Slot 24 takes 1 back round to 20.
		c.run("click A 24");
		assertTrue(c.saw("[A]   15: WATCH:0 \"Runden\" [Runden: 20]"));
		// Nine clicks on slot 20 take the player count from its default 10 to 20; slot 2 then
		// shows 2.
		for (int i = 0; i < 9; i++) {
			c.run("click A 20");
		}
		assertTrue(c.saw("[A]   11: SKULL_ITEM:3 \"Spieleranzahl\" [Spieleranzahl: 20]"));
		c.run("click A 2");
		assertTrue(c.saw("[A]   11: SKULL_ITEM:3 \"Spieleranzahl\" [Spieleranzahl: 2]"));
		// Slot 26 builds the game: a flat world named after the host, an announcement to others
		// and a teleport for the host.
		c.run("click A 26");
		assertTrue(c.saw("World created: A-Lobby (FLAT)") && c.saw("[B] [Arcade] A hat eine Arcade Runde erstellt."));
		assertTrue(c.saw("[A] teleport A-Lobby -29.0 57.0 20.0"));
		assertEquals(Material.STONE, c.server.getWorld("A-Lobby").getBlockAt(0, 50, 0).getType());
	}

	@Test
	void announcementOnlyInTheHostsWorldWhenSoSet() throws Exception {
		// B's own game moves B out of the main world, so with JoinMsgOnlyInWorld set only C, still
		// beside A, hears A's announcement.
		Console c = new Console("JoinMsgOnlyInWorld: true\n").run("join A", "op A", "join B", "op B", "join C",
				"B: /arcade create", "click B 26", "A: /arcade create", "click A 26");
		assertTrue(c.saw("[C] [Arcade] A hat eine Arcade Runde erstellt."));
		assertFalse(c.saw("[B] [Arcade] A hat eine Arcade Runde erstellt."));
	}

	@Test
	void gamesMenuTogglesKeepsTheLastGameAndGoesBack() throws Exception {
		// Slot 13 opens the games menu; slot 16 turns its game off.
		Console c = new Console(null).run("join A", "op A", "A: /arcade create 3", "click A 13");
		assertTrue(c.saw("[A] inventory \"Games\"") && c.saw("[A]   11: BARRIER:0 \"Bald Verfügbar\""));
		c.run("click A 16");
		assertTrue(c.saw("[A]   16: INK_SACK:8 \"Deaktiviert\""));
		// With only slot 10's game left on, clicking it changes nothing, and a click outside the
		// window (-999) prints nothing either.
		c.run("click A 10", "click A -999");
		assertTrue(c.printed().isEmpty());
		c.run("click A 16");
		assertTrue(c.saw("[A]   16: INK_SACK:10 \"Aktiviert\""));
		// Slot 0 goes back to the create menu, which still holds 3 rounds.
		c.run("click A 0");
		assertTrue(c.saw(ROUNDS_3));
	}

	@Test
	void passwordIsSetRemovedAskedForAndChecked() throws Exception {
		// Clicking slot 31 and typing in chat sets a password; clicking it again removes it,
		// leaving the sign without lore.
		Console c = new Console(null).run("join A", "op A", "join B", "op B", "A: /arcade create", "click A 31", "A: alt", "click A 31");
		assertTrue(c.saw("[A]   31: SIGN:0 \"Passwort\""));
		c.run("click A 31", "A: geheim");
		assertTrue(c.saw("[A]   31: SIGN:0 \"Passwort\" [geheim]"));
		c.run("click A 26", "B: /arcade join A");
		assertTrue(c.saw("[B] [Arcade] Bitte gib das Passwort der Runde im Chat ein."));
		// A wrong password gives B one line only, so the typed text is not sent as chat.
		c.run("B: falsch");
		assertTrue(c.saw("[B] [Arcade] Das Passwort ist falsch!") && c.printed().size() == 1);
		// Once the attempt is over, B's chat reaches other players again.
		c.run("B: hallo", "A: hallo");
		assertTrue(c.saw("[A] <B> hallo") && c.saw("[B] <A> hallo"));
		c.run("B: /arcade join A", "B: geheim");
		assertTrue(c.saw("[A] ➤ B hat die Runde betreten."));
		// C's pending password request ends when A leaves, so C's later line is plain chat, three
		// lines in all.
		c.run("join C", "op C", "C: /arcade join A", "A: /arcade leave").run("C: geheim");
		assertTrue(c.saw("[C] <C> geheim") && c.printed().size() == 3);
	}

	@Test
	void joinNeedsAGameWithRoomAndNoOtherGame() throws Exception {
		// Eight clicks on slot 20 leave a player limit that A and B already fill.
		Console c = Console.lobby(null, "1", "20 20 20 20 20 20 20 20", "B");
		assertTrue(c.saw("[A] ➤ B hat die Runde betreten."));
		c.run("join C", "op C", "C: /arcade join A", "C: /arcade join X", "B: /arcade join A");
		assertTrue(c.saw("[C] [Arcade] Die maximale Anzahl an zugelassenen Spielern wurde bereits erreicht!"));
		assertTrue(c.saw("[C] [Arcade] Dieses Spiel gibt es nicht!"));
		assertTrue(c.saw("[B] [Arcade] Du bist bereits in einem anderen Spiel!"));
	}

	@Test
	void editShowsAndSavesTheGameWithTheHostOnce() throws Exception {
		// The edit menu shows the saved rounds and password; raising rounds to 4 keeps the
		// password.
		Console c = new Console(null).run("join A", "op A", "A: /arcade create 3", "click A 31", "A: geheim", "click A 26", "A: /arcade edit");
		assertTrue(c.saw(ROUNDS_3) && c.saw("[A]   31: SIGN:0 \"Passwort\" [geheim]"));
		c.run("click A 6", "click A 26", "A: /arcade edit");
		assertTrue(c.saw("[A]   15: WATCH:0 \"Runden\" [Runden: 4]") && c.saw("[A]   31: SIGN:0 \"Passwort\" [geheim]"));
		// With only the host present the start fails, so the edit did not add the host a second
		// time.
		c.run("click A 26", "A: /start 0").ticks(30);
		assertTrue(c.saw("[A] [Arcade] Nicht genug Spieler in der Runde!"));
		// Leaving as the only player sends the host to the main world spawn and unloads the lobby.
		c.run("A: /arcade leave");
		assertTrue(c.saw("[A] teleport world 0.0 64.0 0.0") && c.saw("World unloaded: A-Lobby"));
	}

	@Test
	void cancellingAnEditClosesTheGameForAll() throws Exception {
		Console c = Console.lobby(null, "1", "", "B").run("B: /arcade edit");
		assertTrue(c.saw("[B] [Arcade] Das ist nicht dein Spiel!"));
		// The host cancelling an edit with slot 18 closes the game and sends the guest back.
		c.run("A: /arcade edit", "click A 18");
		assertTrue(c.saw("[B] [Arcade] Die Runde wurde abgebrochen, da der Host die Runde verlassen hat."));
		assertTrue(c.saw("[B] teleport world 0.0 64.0 0.0") && c.saw("World unloaded: A-Lobby"));
	}
}
