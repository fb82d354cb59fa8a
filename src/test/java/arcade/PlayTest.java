/*
 * JUnit tests that play whole games through Console: the start countdown and its player check, an
 * Items round scored by distinct items, MobCounting rounds scored by the closest guess, lobby and
 * arena rules, and the ways a game ends. FAST shortens Items rounds and MobCounting's round count
 * so that a game fits in a few hundred ticks. Tests chain run and ticks calls and check only what
 * the latest call printed.
 */
package arcade;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.bukkit.World;
import org.bukkit.entity.Pig;
import org.junit.jupiter.api.Test;

/** Playing a game. Menu clicks "13 10 0" leave Items alone, "13 16 0" MobCounting. */
class PlayTest {
	/**
	 * Two-line YAML that sets RoundLength for Items and Rounds for MobCounting.
	 */
	private static final String FAST = "Items:\n  RoundLength: 2\nMobCounting:\n  Rounds: 2\n";

	@Test
	void startCountsDownStopsAndNeedsTwoPlayers() throws Exception {
		// /start 0 shows level 0 at once and, 25 ticks later, fails for want of a second player.
		Console c = Console.lobby(FAST, "1", "13 10 0").run("A: /start 0");
		assertTrue(c.saw("[A] level 0") && c.ticks(25).saw("[A] [Arcade] Nicht genug Spieler in der Runde!"));
		c.run("join B", "op B", "B: /arcade join A", "B: /start");
		assertTrue(c.saw("[B] [Arcade] Das ist nicht dein Spiel!"));
		// A plain /start counts down from 10, shown both in chat and as the player's level.
		c.run("A: /start");
		assertTrue(c.saw("[B] level 10") && c.saw("[B] [Arcade] Das Spiel startet in 10 Sekunde(n)."));
		c.run("A: /start break");
		assertTrue(c.saw("[A] [Arcade] Der Countdown wurde abgebrochen.") && c.saw("[B] level 0"));
		// After break, 300 ticks pass with nothing printed, so the countdown has stopped.
		c.ticks(300);
		assertTrue(c.printed().isEmpty());
		c.run("A: /start 0").ticks(25);
		assertTrue(c.saw("[B] [Arcade] Nächstes Spiel: Items"));
		c.run("join C", "op C", "C: /arcade join A");
		assertTrue(c.saw("[C] [Arcade] Dieses Spiel hat bereits gestartet!"));
	}

	@Test
	void itemsRoundScoresDifferentItemsAndTheLobbyShowsStandings() throws Exception {
		// After 325 ticks both players stand in the Items arena; A holds 96 dirt, a single kind,
		// while B holds dirt and stone.
		Console c = Console.lobby(FAST, "2", "13 10 0", "B").run("A: /start 0").ticks(325);
		assertTrue(c.saw("World created: A-Items (NORMAL)") && c.saw("[B] teleport A-Items 0.0 40.0 0.0"));
		c.run("give A DIRT 64", "give A DIRT 32", "give B DIRT", "give B STONE", "damage A", "hunger A", "break A");
		assertTrue(c.saw("[A] damage in A-Items: cancelled true") && c.saw("[A] hunger in A-Items: cancelled true"));
		assertTrue(c.saw("[A] break in A-Items: cancelled false"));
		// B wins the round with two kinds, the arena unloads, and the lobby sidebar shows B 1 to A
		// 0.
		c.ticks(60);
		assertTrue(c.saw("[A] [Arcade] GEWINNER: B") && c.saw("World unloaded: A-Items"));
		assertTrue(c.saw("[A] sidebar A | B 1, A 0") && c.saw("[B] sidebar A | B 1, A 0"));
	}

	@Test
	void mobCountingScoresTheClosestGuessOfEachRound() throws Exception {
		Console c = Console.lobby(FAST, "1", "13 16 0", "B").run("A: /start 0").ticks(325);
		World arena = c.server.getWorld("A-MobCounting");
		// B guesses the exact pig count and A guesses 50 too many.
		long pigs = arena.getEntities().stream().filter(e -> e instanceof Pig).count();
		c.run("B: " + pigs, "A: " + (pigs + 50), "break A", "hunger A");
		assertTrue(c.saw("[B] [Arcade] Deine Eingabe wurde gespeichert. (" + pigs + ")"));
		assertTrue(c.saw("[A] break in A-MobCounting: cancelled true") && c.saw("[A] hunger in A-MobCounting: cancelled true"));
		c.ticks(300);
		// The closest guess wins and each guess is listed with its player.
		assertTrue(c.saw("[A] [Arcade] GEWONNEN hat: B") && c.saw("[A] B: " + pigs));
		// In the second round only A guesses, exactly, and B's old guess is no longer listed, so
		// guesses are cleared each round.
		long next = arena.getEntities().stream().filter(e -> e instanceof Pig).count();
		c.run("A: " + next).ticks(300);
		assertTrue(c.saw("[A] [Arcade] Es waren " + next + " Mob(s)."));
		assertTrue(c.saw("[A] [Arcade] GEWONNEN hat: A") && !c.saw("[A] B: " + pigs));
	}

	@Test
	void lobbyRulesHoldForTheGamesPlayersOnly() throws Exception {
		// C is in no game and in the main world, so its break and damage stay allowed.
		Console c = Console.lobby(null, "1", "").run("join C", "break A", "place A", "hunger A", "damage A", "break C", "damage C");
		assertTrue(c.saw("[A] break in A-Lobby: cancelled true") && c.saw("[A] place in A-Lobby: cancelled true"));
		assertTrue(c.saw("[A] hunger in A-Lobby: cancelled true") && c.saw("[A] damage in A-Lobby: cancelled true"));
		assertTrue(c.saw("[C] break in world: cancelled false") && c.saw("[C] damage in world: cancelled false"));
	}

	@Test
	void hostLeavingBeforeTheStartClosesTheGame() throws Exception {
		Console c = Console.lobby(null, "1", "", "B").run("A: /start", "A: /arcade leave");
		assertTrue(c.saw("[B] [Arcade] Die Runde wurde abgebrochen, da der Host die Runde verlassen hat."));
		assertTrue(c.saw("[B] teleport world 0.0 64.0 0.0") && c.saw("World unloaded: A-Lobby"));
		// 40 quiet ticks show the countdown stopped with the game.
		assertTrue(c.ticks(40).printed().isEmpty());
		c.run("B: /arcade leave");
		assertTrue(c.saw("[B] [Arcade] Du bist in keinem Spiel!"));
	}

	@Test
	void aStartedGameGoesOnUntilOnePlayerIsLeft() throws Exception {
		// With three players, C leaving after the start leaves two, so the game goes on without a
		// winner.
		Console c = Console.lobby(FAST, "1", "13 10 0", "B", "C").run("A: /start 0").ticks(25).run("C: /arcade leave");
		assertTrue(c.saw("[A] [Arcade] ✘ C hat die Runde verlassen.") && c.saw("[C] teleport world 0.0 64.0 0.0"));
		assertFalse(c.saw("[A] [Arcade] GEWINNER: A, (0 Punkt(e))"));
		// B quitting leaves only A, who wins with 0 points; no later tick moves A into the Items
		// arena.
		c.run("quit B");
		assertTrue(c.saw("[A] [Arcade] GEWINNER: A, (0 Punkt(e))") && c.saw("[A] teleport world 0.0 64.0 0.0"));
		assertFalse(c.ticks(400).saw("[A] teleport A-Items 0.0 40.0 0.0"));
	}

	@Test
	void gameEndAnnouncesSendsBackAndRemovesTheWorlds() throws Exception {
		// After 400 ticks the single round ends with no items for either player, so both share the
		// win at 0 points.
		Console c = Console.lobby(FAST, "1", "13 10 0", "B").run("A: /start 0").ticks(400);
		assertTrue(c.saw("[A] [Arcade] Gleichstand") && c.saw("[B] [Arcade] GEWINNER: A, B, (0 Punkt(e))"));
		assertTrue(c.saw("[A] teleport world 0.0 64.0 0.0") && c.saw("[B] teleport world 0.0 64.0 0.0"));
		// Both game world folders are gone and the host can create a new game.
		assertTrue(c.saw("World unloaded: A-Lobby") && !new File("A-Lobby").exists() && !new File("A-Items").exists());
		c.run("A: /arcade create");
		assertTrue(c.saw("[A] inventory \"Erstelle ein Spiel\""));
	}
}
