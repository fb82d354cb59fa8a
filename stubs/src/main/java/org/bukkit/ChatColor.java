/* Stand-in for the Bukkit 1.8.8 API: only what the Arcade plug-in calls. */
package org.bukkit;

public enum ChatColor {
	;

	/** Turns altColorChar followed by a colour or format code into the § form. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && "0123456789abcdefklmnor".indexOf(Character.toLowerCase(chars[i + 1])) > -1) {
				chars[i] = '\u00a7';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
