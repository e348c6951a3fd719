// Stand-in for the game's sign edit screen.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.font.TextFieldHelper;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.*;

public abstract class AbstractSignEditScreen extends Screen {
	private String[] messages;
	private int line;
	private TextFieldHelper signField;

	public AbstractSignEditScreen(String[] messages) {
		super(null);
		this.messages = messages;
	}

	public void init() { signField = new TextFieldHelper(() -> messages[line], text -> messages[line] = text); }

	public boolean charTyped(CharacterEvent event) {
		signField.insert(Character.toString(event.codepoint()));
		return true;
	}

	public boolean keyPressed(KeyEvent event) {
		if (event.key() != 259) return false;
		signField.deleteBackwards();
		return true;
	}
}
