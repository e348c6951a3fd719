// Stand-in for the game's text editor: edits the text it gets and sets at its cursor.
package net.minecraft.client.gui.font;

import java.util.function.*;

public class TextFieldHelper {
	private final Supplier<String> getText;
	private final Consumer<String> setText;
	private int cursor;

	public TextFieldHelper(Supplier<String> getText, Consumer<String> setText) {
		this.getText = getText;
		this.setText = setText;
	}

	/**
	 * There is no validity check here, unlike the game's helper, which rejects text that its
	 * predicate refuses.
	 */
	public void insert(String text) {
		String current = getText.get();
		setText.accept(current.substring(0, cursor) + text + current.substring(cursor));
		cursor += text.length();
	}

	public void deleteBackwards() {
		if (cursor == 0) return;
		String current = getText.get();
		setText.accept(current.substring(0, cursor - 1) + current.substring(cursor));
		cursor--;
	}

	public void setCursorToEnd() { cursor = getText.get().length(); }

	public int getCursorPos() { return cursor; }
}
