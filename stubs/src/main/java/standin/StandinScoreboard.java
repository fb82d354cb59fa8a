/* Stand-in server (not a real Minecraft server): a scoreboard with objectives and their scores. */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

public class StandinScoreboard implements Scoreboard {
	private final List<StandinObjective> objectives = new ArrayList<>();

	public Objective registerNewObjective(String name, String criteria) {
		StandinObjective objective = new StandinObjective();
		objectives.add(objective);
		return objective;
	}

	/** The sidebar as a player sees it, highest score first; null where there is none. */
	String sidebar() {
		for (StandinObjective objective : objectives) {
			if (objective.slot == DisplaySlot.SIDEBAR) {
				return objective.displayName + " | " + objective.scores.entrySet().stream()
						.sorted((a, b) -> b.getValue() - a.getValue()).map(e -> e.getKey() + " " + e.getValue())
						.collect(Collectors.joining(", "));
			}
		}
		return null;
	}

	static class StandinObjective implements Objective {
		String displayName = "";
		DisplaySlot slot;
		final Map<String, Integer> scores = new LinkedHashMap<>();

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public void setDisplaySlot(DisplaySlot slot) {
			this.slot = slot;
		}

		public Score getScore(String entry) {
			return score -> scores.put(entry, score);
		}
	}
}
