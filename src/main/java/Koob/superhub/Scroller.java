package Koob.superhub;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling window over colour-coded text: each next() moves it one character on. Codes are
 * colourChar or § followed by 0-9, a-f, k-o or r; each frame starts with the codes in force at its
 * first character, written with §.
 */
public class Scroller {
	private final List<Character> chars = new ArrayList<Character>();
	private final List<String> colours = new ArrayList<String>(); // the codes in force at each char
	private final int width;
	private int position = 0;

	public Scroller(String text, int width, int spaceBetween, char colourChar) {
		this.width = width;
		String colour = "";
		if (text == null) text = "";
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c == colourChar || c == '\u00a7') && i + 1 < text.length()
					&& "0123456789abcdefklmnor".indexOf(Character.toLowerCase(text.charAt(i + 1))) > -1) {
				char code = Character.toLowerCase(text.charAt(++i));
				// A colour or reset ends the formats before it; a format adds to the colour.
				colour = code == 'r' ? "" : (code <= 'f' ? "" : colour) + '\u00a7' + code;
				continue;
			}
			chars.add(c);
			colours.add(colour);
		}
		for (int i = 0; i < spaceBetween; i++) {
			chars.add(' ');
			colours.add(colour);
		}
	}

	/**
	 * The next frame: the characters from the current position on, going round to the start, with
	 * their codes, at most width characters in all (a scoreboard team suffix holds 16).
	 */
	public String next() {
		if (chars.isEmpty()) return "";
		StringBuilder frame = new StringBuilder(colours.get(position));
		for (int i = 0; i < width; i++) {
			int at = (position + i) % chars.size();
			int before = (at + chars.size() - 1) % chars.size();
			String code = i == 0 || colours.get(at).equals(colours.get(before)) ? ""
					: colours.get(at).isEmpty() ? "\u00a7r" : colours.get(at);
			if (frame.length() + code.length() + 1 > width) break;
			frame.append(code).append(chars.get(at));
		}
		position = (position + 1) % chars.size();
		return frame.toString();
	}
}
